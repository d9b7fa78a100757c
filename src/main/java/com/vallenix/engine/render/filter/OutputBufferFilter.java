package com.vallenix.engine.render.filter;

public class OutputBufferFilter extends BaseFilter {

}
