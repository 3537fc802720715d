/*
 * Holds one tab's display name plus two int values, an icon and a tag, set through the
 * three-argument constructor or the setters and returned unchanged by the getters.
 */
package com.tallalix.freemelite.themeclub.model;

public class TabModel extends BaseModel {

    private int mTabIcon;
    private int mTabTag;
    private String mTabName;

    /**
     * Leaves the name null and both ints at zero until the setters are called.
     */
    public TabModel() {

    }

    public TabModel(String name, int tabIcon, int tabTag) {
        this.mTabName = name;
        this.mTabIcon = tabIcon;
        this.mTabTag = tabTag;
    }


    public void setTabIcon(int tabIcon) {
        mTabIcon = tabIcon;
    }

    public int getTabIcon() {
        return mTabIcon;
    }

    public void setTabName(String tabName) {
        mTabName = tabName;
    }

    public String getTabName() {
        return mTabName;
    }

    public void setTabTag(int tabTag) {
        mTabTag = tabTag;
    }

    public int getTabTag() {
        return mTabTag;
    }


}
