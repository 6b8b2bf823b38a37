package com.jingya.antivirus;

import java.io.Serializable;

/**
 * Stand-in for the antivirus SDK (not served by any registry): one engine's verdict in a report.
 * key is the engine name, set by the caller from the report's map key.
 */
public class Scan implements Serializable {

    private boolean detected;
    private String result;
    private String key;

    public boolean isDetected() {
        return detected;
    }

    public String getResult() {
        return result;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
