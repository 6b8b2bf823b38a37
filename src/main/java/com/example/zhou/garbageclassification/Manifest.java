/*
 * Exposes an Android permission name string as a constant for code to use.
 */
package com.example.zhou.garbageclassification;

public final class Manifest {

    public static final class permission {
        public static final String PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";
    }
}
