/*
 * Holds one HTTP header as a name and value pair, set only in the constructor, with no setters.
 */
package com.vallenix.engine.client.http;

public class HttpHeader {
    private String name;
    private String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
