/*
 * Getter-and-setter holder for one subject. It is Serializable so that a ThemesBean carrying one
 * as subjectsBean can be serialized whole.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;

/**
 * A subject (topic) of themes or wallpapers. recommendedStrategy 1 shows it with its small image in
 * the topic list, 2 with its big image among the recommended items.
 */
public class SubjectsBean implements Serializable {
    private int subjectId;
    /**
     * Both language names are carried here; which one is shown is up to the caller.
     */
    private String subjectNameZh;
    private String subjectNameEn;
    private String smallImage;
    private String bigImage;
    /**
     * Only the values 1 and 2 have a meaning described for this class.
     */
    private int recommendedStrategy;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectNameZh() {
        return subjectNameZh;
    }

    public void setSubjectNameZh(String subjectNameZh) {
        this.subjectNameZh = subjectNameZh;
    }

    public String getSubjectNameEn() {
        return subjectNameEn;
    }

    public void setSubjectNameEn(String subjectNameEn) {
        this.subjectNameEn = subjectNameEn;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public int getRecommendedStrategy() {
        return recommendedStrategy;
    }

    public void setRecommendedStrategy(int recommendedStrategy) {
        this.recommendedStrategy = recommendedStrategy;
    }
}
