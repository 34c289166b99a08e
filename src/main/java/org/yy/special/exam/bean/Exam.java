/*
 * Holds one exam record as plain fields with getters and setters: an id, a time, a duration, a
 * performance value and a level. Nothing links the fields to each other, and each value is
 * returned exactly as it was set.
 */
package org.yy.special.exam.bean;

public class Exam {
    /**
     * Boxed and null by default, so an instance can exist before it has an id, while the primitive
     * fields start at zero.
     */
    public Long id = null;
    public long time;
    public int duration;
    public int performance;
    public int level;
    public Exam(Long id, long time, int duration, int performance, int level) {
        this.id = id;
        this.time = time;
        this.duration = duration;
        this.performance = performance;
        this.level = level;
    }
    public Exam() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getDuration() {
        return this.duration;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public int getPerformance() {
        return this.performance;
    }
    public void setPerformance(int performance) {
        this.performance = performance;
    }
    public int getLevel() {
        return this.level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
}
