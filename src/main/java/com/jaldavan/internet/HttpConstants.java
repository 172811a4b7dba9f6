/*
 * String constants holding lowercase HTTP header names.
 */
package com.jaldavan.internet;

public class HttpConstants {
    public static final String CACHE_CONTROL = "cache-control";
    public static final String COOKIE = "cookie";
    public static final String EXPIRES = "expires";
}
