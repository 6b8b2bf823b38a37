package com.demo.junkcleaner.bean;

/**
 * 存储大小
 * 提供 存储大小 和 存储容量的单位的映射关系。
 */

public class StorageSize {
    /**
     * Meaningful only together with suffix, the unit the value is expressed in.
     */
    public float value;
    public String suffix;
}
