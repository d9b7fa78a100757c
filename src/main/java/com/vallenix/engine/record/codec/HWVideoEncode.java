package com.vallenix.engine.record.codec;

public class HWVideoEncode {

}
