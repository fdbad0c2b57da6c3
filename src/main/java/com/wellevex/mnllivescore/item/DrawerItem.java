/*
 * An immutable value read by the drawer adapter and by ActivityMain.displayView.
 */
package com.wellevex.mnllivescore.item;

/**
 * One drawer or favourite row: its title, its icon's drawable id and, for a league, the category
 * serialNo it opens.
 */
public class DrawerItem {
    private final String title;
    private final int icon;
    /**
     * ActivityMain gives 0 to its two fixed rows, which never read it back.
     */
    private final int serialNo;

    public DrawerItem(String title, int icon, int serialNo) {
        this.title = title;
        this.icon = icon;
        this.serialNo = serialNo;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getSerialNo() {
        return serialNo;
    }
}
