package com.vallenix.engine.render.base;

public abstract class AbsRender {

}
