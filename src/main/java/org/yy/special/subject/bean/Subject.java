/*
 * List item for a selectable subject, marked with style 10 in its constructor.
 */
package org.yy.special.subject.bean;

import unnamed.ListItem;

public class Subject extends ListItem {
    public String title;
    public int level;

    public Subject(String title, int level) {
        this.title = title;
        this.level = level;
        //类型是专业
        style = 10;
    }
}
