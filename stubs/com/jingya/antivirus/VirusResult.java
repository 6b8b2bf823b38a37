package com.jingya.antivirus;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the antivirus SDK (not served by any registry): the report on one file hash.
 * response_code 1 = the hash is known and scans holds each engine's verdict; 0 = unknown hash.
 */
public class VirusResult implements Serializable {

    int response_code;
    String verbose_msg;
    String resource;
    Map<String, Scan> scans;

    public int getResponse_code() {
        return response_code;
    }

    public String getVerbose_msg() {
        return verbose_msg;
    }

    public String getResource() {
        return resource;
    }

    public Map<String, Scan> getScans() {
        return scans;
    }
}
