package com.vallenix.engine.sdk.impl;

public class BizTypeWrapper {

}
