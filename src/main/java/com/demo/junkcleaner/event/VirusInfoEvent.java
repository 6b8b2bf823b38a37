package com.demo.junkcleaner.event;

import com.cyvirel.base_module.base_class.BaseEvent;
import com.demo.junkcleaner.entity.VirusEntity;

/**
 * A tap on the infected row at position pos of the virus list.
 */
public class VirusInfoEvent extends BaseEvent {

    private int pos;
    private VirusEntity entity;

    public VirusInfoEvent(int pos, VirusEntity entity) {
        this.pos = pos;
        this.entity = entity;
    }

    public int getPos() {
        return pos;
    }

    public VirusEntity getEntity() {
        return entity;
    }
}
