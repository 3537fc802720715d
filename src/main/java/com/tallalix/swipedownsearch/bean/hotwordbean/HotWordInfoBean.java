/*
 * Holds one hot search word from a feed: label, link, cluster id, an int click count, an icon and
 * a badge number kept as text. It also implements Comparator over its own type, so any instance
 * can be handed to a sort to order beans by click_cnt.
 */
package com.tallalix.swipedownsearch.bean.hotwordbean;

import java.io.Serializable;
import java.util.Comparator;

public class HotWordInfoBean implements Serializable, Comparator<HotWordInfoBean> {
    private String label;
    private String link;
    private String cluster_id;
    /**
     * The numeric count that compare sorts on; clickCount below is a separate String.
     */
    private int click_cnt;
    private String label_icon; //热搜词图标
    private String clickCount; //角标样式数字

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public int getClick_cnt() {
        return click_cnt;
    }

    public void setClick_cnt(int click_cnt) {
        this.click_cnt = click_cnt;
    }

    public String getCluster_id() {
        return cluster_id;
    }

    public void setCluster_id(String cluster_id) {
        this.cluster_id = cluster_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel_icon() {
        return label_icon;
    }

    public void setLabel_icon(String label_icon) {
        this.label_icon = label_icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Orders ascending by click_cnt and never reads this instance's own fields; for counts 5 and 9
     * the result is negative, so 5 sorts first.
     */
    @Override
    public int compare(HotWordInfoBean bean1, HotWordInfoBean bean2) {
        return Integer.compare(bean1.getClick_cnt(), bean2.getClick_cnt());
    }

}
