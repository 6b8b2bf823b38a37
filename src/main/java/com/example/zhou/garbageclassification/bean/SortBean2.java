/*
 * Plain getter and setter holder with a nested ResultBean that wraps a list of strings. Nothing
 * here parses or checks a value, and every field stays null until it is set.
 */
package com.example.zhou.garbageclassification.bean;

import java.util.List;

/**
 * The category answer: state "0" on success; result is a JSON array string of ResultBean.
 */
public class SortBean2 {

    private String state;
    private String result;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
