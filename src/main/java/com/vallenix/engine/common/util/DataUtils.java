package com.vallenix.engine.common.util;

public class DataUtils {

}
