/*
 * Holds the data for one grid tile; the constructor fixes style, so a list can tell tiles apart
 * from other ListItem rows by that field.
 */
package unnamed;

/**
 * A tile of the main page's grid (style 0): a title, an icon and the type its tap acts on.
 */
public class ActionItem extends ListItem {
    public String title;
    public int icon;
    public int type;

    public ActionItem(String title, int icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.style = 0;
    }
}
