package com.vallenix.engine.sdk.impl;

public class LocalEngineCallbackImpl {

}
