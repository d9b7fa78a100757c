/*
 * Holds an HTTP result as body text, headers and status code, and converts it to and from JSON
 * with Gson.
 */
package com.vallenix.engine.client.http;

import com.google.gson.Gson;

import java.util.List;

public class HttpResponse {
	private String body;
	private List<HttpHeader> headers;
	private int statusCode;

	public static HttpResponse fromJson(String json) {
		return new Gson().fromJson(json, HttpResponse.class);
	}

	/**
	 * Gson uses the field names body, headers and statusCode as JSON keys, so renaming a field
	 * changes the format that HttpExecutor passes to native code.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}

	public String getBody() {
		return body;
	}

	public List<HttpHeader> getHeaders() {
		return headers;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setHeaders(List<HttpHeader> headers) {
		this.headers = headers;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
