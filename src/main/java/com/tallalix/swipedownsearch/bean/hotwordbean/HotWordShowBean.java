/*
 * Pairs a display title with one HotWordInfoBean, both plain fields that stay null until their
 * setters run.
 */
package com.tallalix.swipedownsearch.bean.hotwordbean;

public class HotWordShowBean {
    private String title;
    private HotWordInfoBean bean;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public HotWordInfoBean getBean() {
        return bean;
    }

    public void setBean(HotWordInfoBean bean) {
        this.bean = bean;
    }
}
