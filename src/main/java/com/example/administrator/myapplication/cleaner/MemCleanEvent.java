/*
 * Event posted after the clean with free memory after process kills and total memory.
 */
package com.example.administrator.myapplication.cleaner;

public class MemCleanEvent {
    private long availAfterClean;
    private long totalMem;

    public MemCleanEvent(long availAfterClean, long totalMem) {
        this.availAfterClean = availAfterClean;
        this.totalMem = totalMem;
    }

    public long getAvailAfterClean() {
        return availAfterClean;
    }

    public void setAvailAfterClean(long availAfterClean) {
        this.availAfterClean = availAfterClean;
    }

    public long getTotalMem() {
        return totalMem;
    }

    public void setTotalMem(long totalMem) {
        this.totalMem = totalMem;
    }

    /**
     * Float division, e.g. 1000 free of 4000 total gives 0.25. A totalMem of 0 gives Infinity or
     * NaN instead of throwing.
     */
    public float getAvailFraction() {
        return availAfterClean * 1.0F / totalMem;
    }
}
