/*
 * A settings list entry holding a title resource id, an image resource id and a type; the
 * constructor sets the inherited style to 1.
 */
package org.yy.special.exam.bean;

import unnamed.ListItem;

public class SettingItem extends ListItem {
    public int titleRes;
    public int imgRes;
    public int type;

    public SettingItem(int titleRes, int imgRes, int type) {
        this.titleRes = titleRes;
        this.imgRes = imgRes;
        this.type = type;
        this.style = 1;
    }
}
