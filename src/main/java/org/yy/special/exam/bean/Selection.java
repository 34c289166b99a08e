/*
 * Holds a mode number and a list of option strings for a question; the getter returns the stored
 * list itself, not a copy.
 */
package org.yy.special.exam.bean;

import java.util.List;

public class Selection {
    public int mode;
    public List<String> selections;

    public int getMode() {
        return mode;
    }

    public List<String> getSelections() {
        return selections;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelections(List<String> selections) {
        this.selections = selections;
    }
}
