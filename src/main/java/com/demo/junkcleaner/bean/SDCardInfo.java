/*
 * Holds total and free storage amounts as two plain longs.
 */
package com.demo.junkcleaner.bean;

/**
 * sd卡容量
 */

public class SDCardInfo {
    public long total;
    public long free;
}
