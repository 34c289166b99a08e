/*
 * Heading list item, marked with style 11 so it spans the grid.
 */
package org.yy.special.subject.bean;

import unnamed.ListItem;

public class Title extends ListItem {
    public String title;

    public Title(String title) {
        //类型是标题
        style = 11;
        this.title = title;
    }
}
