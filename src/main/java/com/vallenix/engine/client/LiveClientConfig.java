package com.vallenix.engine.client;

public class LiveClientConfig {

}
