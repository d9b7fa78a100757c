package com.vallenix.engine.render.common;

public class GlUtils {

}
