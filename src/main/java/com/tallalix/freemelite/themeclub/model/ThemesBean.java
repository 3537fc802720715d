/*
 * Plain serializable holder for one theme. Fields named as in the server's JSON are filled by
 * parsing, two more carry screen state, and the nested HostFileBean types describe the theme's
 * images. Every nested bean and the SubjectsBean are Serializable too, so a whole theme can be
 * passed as one Serializable value. A nested type that was not Serializable would make serializing
 * the theme throw.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;
import java.util.List;

/**
 * A theme of the theme store, as the server's JSON names its fields (Gson). themeState and
 * subjectsBean are not sent by the server: the screens set them (download/install state, and the
 * subject an entry of the recommend list stands for).
 */
public class ThemesBean implements Serializable {
    /**
     * id is an int, so the JSON value has to fit in 32 bits to be parsed into it.
     */
    private int id;
    private int subjectId;
    private String subjectNameZh;
    private String subjectNameEn;
    private String name;
    private String author;
    private String intro;
    private String fileType;
    private int downloadNumber;
    private String fileMD5;
    /**
     * fileSize is kept as the String that was sent, unlike HostFileBean.size, which is an int. It
     * has to be converted before it can be used for any byte arithmetic.
     */
    private String fileSize;
    private String packageName;
    private String fileName;
    private String downloadUrl;
    private String iconUrl;
    private String sourceLogoUrl;
    private PreviewBean preview;
    /**
     * Each list entry is its own HostFileBean-shaped object with its own name, size and URL, so a
     * theme can carry any number of screenshots, including none or a null list.
     */
    private List<ScreenshotListBean> screenshotList;
    /**
     * preview, screenshotList and thumb all share the three HostFileBean fields; their subtypes
     * only tell the images apart.
     */
    private ThumbBean thumb;
    /**
     * showAd is an int flag stored as sent; this class gives its values no meaning.
     */
    private int showAd;
    /**
     * Reads 0 until setThemeState is called, because parsing never fills it.
     */
    private int themeState;
    /**
     * Null unless setSubjectsBean is called.
     */
    private SubjectsBean subjectsBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSourceLogoUrl() {
        return sourceLogoUrl;
    }

    public void setSourceLogoUrl(String sourceLogoUrl) {
        this.sourceLogoUrl = sourceLogoUrl;
    }

    public PreviewBean getPreview() {
        return preview;
    }

    public void setPreview(PreviewBean preview) {
        this.preview = preview;
    }

    public List<ScreenshotListBean> getScreenshotList() {
        return screenshotList;
    }

    public void setScreenshotList(List<ScreenshotListBean> screenshotList) {
        this.screenshotList = screenshotList;
    }

    public ThumbBean getThumb() {
        return thumb;
    }

    public void setThumb(ThumbBean thumb) {
        this.thumb = thumb;
    }

    public int getShowAd() {
        return showAd;
    }

    public void setShowAd(int showAd) {
        this.showAd = showAd;
    }

    public int getThemeState() {
        return themeState;
    }

    /**
     * The only writer of themeState here; any screen that shows download or install state relies
     * on calling it.
     */
    public void setThemeState(int themeState) {
        this.themeState = themeState;
    }

    public SubjectsBean getSubjectsBean() {
        return subjectsBean;
    }

    public void setSubjectsBean(SubjectsBean subjectsBean) {
        this.subjectsBean = subjectsBean;
    }

    /** A file on the images host: name, byte size and URL. */
    public static class HostFileBean implements Serializable {
        private String name;
        /**
         * An int can't hold byte counts above Integer.MAX_VALUE, which is about 2 GB.
         */
        private int size;
        private String downloadUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * This URL belongs to the image file, separate from the theme's own downloadUrl.
         */
        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }

    /** The banner image of a theme. */
    public static class PreviewBean extends HostFileBean {
    }

    /** One preview screenshot of a theme. */
    public static class ScreenshotListBean extends HostFileBean {
    }

    /** The small list image of a theme. */
    public static class ThumbBean extends HostFileBean {
    }
}
