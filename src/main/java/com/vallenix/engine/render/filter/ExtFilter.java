package com.vallenix.engine.render.filter;

public class ExtFilter extends BaseFilter {

}
