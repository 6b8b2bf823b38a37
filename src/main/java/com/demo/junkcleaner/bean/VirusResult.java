/*
 * Holds a virus-scan response bound through Gson: a status flag, a message and, under the JSON key
 * "data", a list of CheckResult entries, each pairing a resource with a malicious flag and a
 * result string.
 */
package com.demo.junkcleaner.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 病毒扫描结果
 */

public class VirusResult {
    private boolean status;
    private String msg;

    /**
     * Gson reads and writes this list under the key "data"; a response without that key leaves the
     * field null.
     */
    @SerializedName("data") private List<CheckResult> results;

    @Override
    public String toString() {
        // The list prints through each CheckResult's own toString, so one call shows every entry.
        return "VirusResult{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", results=" + results +
                '}';
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CheckResult> getResults() {
        return results;
    }

    public void setResults(List<CheckResult> results) {
        this.results = results;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  单个检查结果： 每次扫描结果，保存了多个 CheckResult 对象。
    ///////////////////////////////////////////////////////////////////////////
    public static class CheckResult {
        private String resource;
        private boolean malicious;
        private String result;

        @Override
        public String toString() {
            return "CheckResult{" +
                    "resource='" + resource + '\'' +
                    ", malicious=" + malicious +
                    ", result=" + result +
                    '}';
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public boolean isMalicious() {
            return malicious;
        }

        public void setMalicious(boolean malicious) {
            this.malicious = malicious;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
