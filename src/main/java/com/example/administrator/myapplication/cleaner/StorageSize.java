package com.example.administrator.myapplication.cleaner;

/**
 * 存储大小对象，包含两层单位的存储大小，可用于计算机用户数据大小表示
 */

public class StorageSize {
    /**
     * 存储值
     */
    public float value;

    /**
     * 后缀
     */
    public String suffix;

}
