package com.vallenix.engine.render.filter.byteeffect;

public class ResourceHelper {

}
