/*
 * Event carrying a public, mutable tag string and time value.
 */
package com.example.administrator.myapplication.cleaner;

import com.cyvirel.base_module.base_class.BaseEvent;

public class CodeEvent extends BaseEvent {

    public String tag;
    public long time;

    public CodeEvent(String tag, long time) {
        this.tag = tag;
        this.time = time;
    }
}
