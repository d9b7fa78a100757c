package com.vallenix.engine.playerv2;

public class DisplayConfig {

}
