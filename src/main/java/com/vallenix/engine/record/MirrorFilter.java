package com.vallenix.engine.record;

public class MirrorFilter extends BaseFilter {

}
