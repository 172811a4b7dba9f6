/*
 * Holds one response body string, fixed once it is constructed.
 */
package com.jaldavan.internet;

public class HttpResponse {
    private final String responseBody;

    public HttpResponse(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
