package com.vallenix.engine.render.filter;

public class MatrixUtil {

}
