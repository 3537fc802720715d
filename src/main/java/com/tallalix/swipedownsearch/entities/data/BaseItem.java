/*
 * Base for data items, holding a single public classType string with plain accessors.
 */
package com.tallalix.swipedownsearch.entities.data;

public class BaseItem {
    public String classType;

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
