package com.vallenix.engine.render.filter;

public class CropFilter extends BaseFilter {

}
