// Stand-in for the push SDK's Address (not the library): the push server to connect to and where reports go.
package com.brinomex.privates.core.api;

public class Address {
    private String defaultHost;
    private int defaultPort;
    private String defaultReportUrl;

    public Address setDefaultHost(String host) {
        defaultHost = host;
        return this;
    }

    public Address setDefaultPort(int port) {
        defaultPort = port;
        return this;
    }

    public Address setDefaultReportUrl(String url) {
        defaultReportUrl = url;
        return this;
    }

    @Override
    public String toString() { return defaultHost + ":" + defaultPort + " report " + defaultReportUrl; }
}
