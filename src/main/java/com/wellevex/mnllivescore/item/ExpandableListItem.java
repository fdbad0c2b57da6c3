/*
 * Holds a title, an int image id and a category id for one list entry; four constructors set more
 * or fewer of them, and plain getters and setters read and replace each value without any checks.
 */
package com.wellevex.mnllivescore.item;

public class ExpandableListItem {

    private String mTitle;
    private int mImageId;
    private String categoryId;

    /**
     * Fields a constructor leaves unset keep Java defaults: a null title or category id and an
     * image id of 0.
     */
    public ExpandableListItem() {
    }

    public ExpandableListItem(String _mTitle) {
        this.mTitle = _mTitle;
    }

    public ExpandableListItem(String _mTitle, int _mImageId) {
        this.mTitle = _mTitle;
        this.mImageId = _mImageId;
    }

    public ExpandableListItem(String _mTitle, int _mImageId, String categoryId) {
        this.mTitle = _mTitle;
        this.mImageId = _mImageId;
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getmImageId() {
        return mImageId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setmImageId(int mImageId) {
        this.mImageId = mImageId;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
