package com.vallenix.engine.render.filter;

public class FPSFilter extends BaseFilter {

}
