package com.vallenix.engine.common.util;

public class LarkV2SerializedEntryNativeBuilder {

}
