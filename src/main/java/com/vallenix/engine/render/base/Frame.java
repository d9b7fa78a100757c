package com.vallenix.engine.render.base;

public class Frame {

}
