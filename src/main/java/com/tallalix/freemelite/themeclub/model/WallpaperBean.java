/*
 * Describes one wallpaper as a serializable record: plain fields for identity, album names,
 * author, download count and timestamps, plus a nested BigImageBean and SmallImageBean that each
 * carry an image's name, size, width, height and download URL. Instances are filled through
 * setters and read through getters, and toString prints every field, with the image records
 * printed through their own toString. The class is also a Comparator of its own type that orders
 * wallpapers by lastModified from oldest to newest, so any instance can be handed to a sort to
 * order a list of them.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Because the comparison reads only its two arguments, the instance used as the comparator can be
 * any bean, even one with no fields set.
 */
public class WallpaperBean implements Serializable, Comparator <WallpaperBean> {

    private String albumFlag;
    private String author;
    private BigImageBean bigImage;
    private String createTime;//时间戳
    private int downloadNum;
    private int id;
    /**
     * Boxed Long, so it stays null until set; compare unboxes it, so every bean being sorted must
     * have it set or the comparison throws NullPointerException.
     */
    private Long lastModified; //到毫秒的时间戳 排序规则字段
    private String name;
    private boolean scrollFlag;
    private SmallImageBean smallImage;
    private int subjectId;
    private String subjectNameEn;
    private String subjectNameZh;  //专辑中文名字
    private String waterMarker;

    /**
     * Defaults to false; it is written through setSystemWallpaper and read through
     * isSystemWallpaper.
     */
    private boolean isSystemWallpaper;
    public String getAlbumFlag() {
        return albumFlag;
    }

    public String getAuthor() {
        return author;
    }

    public BigImageBean getBigImage() {
        return bigImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public int getId() {
        return id;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public SmallImageBean getSmallImage() {
        return smallImage;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectNameEn() {
        return subjectNameEn;
    }

    public String getSubjectNameZh() {
        return subjectNameZh;
    }

    public String getWaterMarker() {
        return waterMarker;
    }

    public boolean isScrollFlag() {
        return scrollFlag;
    }

    public boolean isSystemWallpaper() {
        return isSystemWallpaper;
    }

    public void setAlbumFlag(String albumFlag) {
        this.albumFlag = albumFlag;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBigImage(BigImageBean bigImage) {
        this.bigImage = bigImage;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScrollFlag(boolean scrollFlag) {
        this.scrollFlag = scrollFlag;
    }

    public void setSmallImage(SmallImageBean smallImage) {
        this.smallImage = smallImage;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectNameEn(String subjectNameEn) {
        this.subjectNameEn = subjectNameEn;
    }

    public void setSubjectNameZh(String subjectNameZh) {
        this.subjectNameZh = subjectNameZh;
    }

    public void setSystemWallpaper(boolean systemWallpaper) {
        isSystemWallpaper = systemWallpaper;
    }

    public void setWaterMarker(String waterMarker) {
        this.waterMarker = waterMarker;
    }

    @Override
    public String toString() {
        // String fields are quoted, so an unset one prints as 'null' in quotes, while an unset
        // image record prints as a bare null.
        return "WallpaperBean{" +
                "id=" + id +
                ", subjectId=" + subjectId +
                ", subjectNameZh='" + subjectNameZh + '\'' +
                ", subjectNameEn='" + subjectNameEn + '\'' +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                ", downloadNum=" + downloadNum +
                ", createTime='" + createTime + '\'' +
                ", bigImage=" + bigImage +
                ", smallImage=" + smallImage +
                ", scrollFlag=" + scrollFlag +
                ", lastModified=" + lastModified +
                ", albumFlag='" + albumFlag + '\'' +
                ", isSystemWallpaper=" + isSystemWallpaper +
                ", waterMarker='" + waterMarker + '\'' +
                '}';
    }

    /**
     * Orders by lastModified ascending: for o1 = 1500 and o2 = 1200 the first test holds and 1 is
     * returned, so o2 sorts before o1.
     */
    @Override
    public int compare(WallpaperBean o1, WallpaperBean o2) {
        // Both Long values are unboxed for each test, so the comparison is numeric rather than by
        // object identity.
        if (o1.getLastModified() > o2.getLastModified()) {
            return 1;
        } else if (o1.getLastModified() < o2.getLastModified()) {
            return -1;
        }
        // Reached only when neither value is larger, so equal timestamps keep their relative order
        // under a stable sort.
        return 0;

    }

    /**
     * Has to be Serializable, because WallpaperBean holds it in a field and Java serialization of
     * the outer bean fails on a field that cannot be serialized.
     */
    public static class BigImageBean implements Serializable {

        private String downloadUrl;
        private int height;
        private String name;
        private int size;
        private int width;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getHeight() {
            return height;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            // Prints the name first and the URL last, which is not the order the fields are
            // declared in.
            return "BigImageBean{" +
                    "name='" + name + '\'' +
                    ", size=" + size +
                    ", width=" + width +
                    ", height=" + height +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    '}';
        }
    }

    /**
     * Has the same five fields as BigImageBean but is a separate type, so callers choose one
     * variant through getBigImage or getSmallImage and cannot assign one to the other.
     */
    public static class SmallImageBean implements Serializable {

        private String downloadUrl;
        private int height;
        private String name;
        private int size;
        private int width;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getHeight() {
            return height;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            return "SmallImageBean{" +
                    "name='" + name + '\'' +
                    ", size=" + size +
                    ", width=" + width +
                    ", height=" + height +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    '}';
        }
    }
}
