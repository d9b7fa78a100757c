package com.vallenix.engine.client.http;

import com.google.gson.Gson;

import java.util.List;

/**
 * Plain data class filled by Gson from the JSON that native code supplies. httpMethod is the
 * wire code of HttpMethod (GET 0, POST 1 …).
 */
public class HttpRequest {
	private String body;
	private byte[] byteBody;
	private List<HttpHeader> headers;
	private int httpMethod;
	private String url;

	/**
	 * Field names must match the JSON keys exactly; missing keys leave a field null or 0.
	 */
	public static HttpRequest fromJson(String jsonString) {
		return new Gson().fromJson(jsonString, HttpRequest.class);
	}

	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public String getBody() {
		return body;
	}

	public byte[] getByteBody() {
		return byteBody;
	}

	public List<HttpHeader> getHeaders() {
		return headers;
	}

	public HttpMethod getHttpMethod() {
		// For example, 1 maps to POST; a code with no constant gives UNKNOWN.
		return HttpMethod.fromInt(httpMethod);
	}

	public String getUrl() {
		return url;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setByteBody(byte[] byteBody) {
		this.byteBody = byteBody;
	}

	public void setHeaders(List<HttpHeader> headers) {
		this.headers = headers;
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		// Stored as an int so that the JSON form carries the number, not the enum name.
		this.httpMethod = httpMethod.toInt();
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
