package com.vallenix.engine.render.filter;

public class AddLogoFilter extends BaseFilter {

}
