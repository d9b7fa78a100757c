package com.vallenix.engine.render.base;

public class FakeFrame extends Frame {

}
