package com.vallenix.engine.client.http;

public class HttpHeader {

}
