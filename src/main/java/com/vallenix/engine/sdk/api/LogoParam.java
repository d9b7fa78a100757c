package com.vallenix.engine.sdk.api;

public class LogoParam {

}
