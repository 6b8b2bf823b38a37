package com.demo.junkcleaner.bean;

/**
 * Figures of one running process read from /proc: resident memory in bytes, CPU time in clock
 * ticks, state letter and thread count. Zero or null when the process is not found.
 */
public class ProcessInfo {
    public long memory;
    public long cpu;
    public String status;
    public int threadsCount;
}
