package com.vallenix.engine.record;

public class MovieReader {

}
