/*
 * Lazily makes one Gson on the first call; synchronized so concurrent first calls still share a
 * single instance.
 */
package com.demo.junkcleaner.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public class GsonUtil {

    private static Gson instance;

    public static synchronized Gson getInstance() {
        if (instance == null) {
            instance = new Gson();
        }
        return instance;
    }
}
