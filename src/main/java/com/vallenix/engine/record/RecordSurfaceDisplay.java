package com.vallenix.engine.record;

public class RecordSurfaceDisplay {

}
