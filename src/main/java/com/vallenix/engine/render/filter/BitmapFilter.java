package com.vallenix.engine.render.filter;

public class BitmapFilter extends BaseFilter {

}
