/*
 * Base row type whose style field an adapter reads to pick a layout.
 */
package unnamed;

/**
 * A row of a mixed list; style picks the row kind (SettingItem 1, ActionItem 0, Subject 10, Title 11).
 */
public class ListItem {
    public int style;
}
