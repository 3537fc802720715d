/*
 * Maps one row of the theme table for Room. Room reads and writes each private field through its
 * getter and setter, and packageName is the primary key. Fields without @ColumnInfo are stored
 * under their own names, so renaming such a field renames its column and breaks the SQL in
 * ThemeDao that uses it, such as isInstall or name. The class is Serializable, so a whole row,
 * thumb bytes included, can be written through Java serialization.
 */
package com.tallalix.freemelite.themeclub.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A row of the theme table (schema in ThemeClubDatabase_Impl): an installed theme package (flag 1
 * system, 2 other; isInstall 1) or a theme of the store (isInstall 2 until installed). thumb is a
 * JPEG of the theme's thumbnail; PreviewUrl is the APK path of an installed theme or the thumbnail
 * URL of a store theme.
 */
@Entity(tableName = "theme")
public class ThemeEntity implements Serializable {
    /**
     * A plain column, not the key; nothing here generates or checks it.
     */
    private int id;
    private int subjectId;
    private String subjectNameZh;
    private String subjectNameEn;
    private String name;
    private String source;
    private String sourceLogoUrl;
    private String author;
    private String intro;
    private String fileType;
    /**
     * An int, while fileSize and previewSize are Strings and screenshotSize is an int; converters
     * must follow each field's own type.
     */
    private int downloadNumber;
    private String googlePlayUrl;
    private String iconUrl;
    private String fileMD5;
    private String fileSize;
    /**
     * Room requires a non-null primary key, and ThemeDao's REPLACE insert and its deletes and
     * updates find rows by it.
     */
    @PrimaryKey
    @NonNull
    private String packageName;
    private String fileName;
    private String downloadUrl;
    @ColumnInfo(name = "PreviewName")
    private String previewName;
    @ColumnInfo(name = "PreviewSize")
    private String previewSize;
    @ColumnInfo(name = "PreviewUrl")
    private String previewUrl;
    @ColumnInfo(name = "ScreenshotName")
    private String screenshotName;
    @ColumnInfo(name = "ScreenshotSize")
    private int screenshotSize;
    /**
     * Exactly three screenshot URL columns exist, suffixed _0 to _2; a fourth screenshot would
     * need a new field and column.
     */
    @ColumnInfo(name = "ScreenshotUrl_0")
    private String screenshotUrl_0;
    @ColumnInfo(name = "ScreenshotUrl_1")
    private String screenshotUrl_1;
    @ColumnInfo(name = "ScreenshotUrl_2")
    private String screenshotUrl_2;
    /**
     * Read against numeric codes; see the class comment for the values.
     */
    private int flag;
    /**
     * Stored by Room as a BLOB.
     */
    private byte[] thumb;
    /**
     * ThemeDao filters and updates rows by this value, through getAllTheme(int) and
     * updataIsInstallBypg.
     */
    private int isInstall;
    private String defaultTheme;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceLogoUrl() {
        return sourceLogoUrl;
    }

    public void setSourceLogoUrl(String sourceLogoUrl) {
        this.sourceLogoUrl = sourceLogoUrl;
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

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    /**
     * The key column: changing it on a loaded row and saving it makes REPLACE write a new row
     * instead of updating the old one.
     */
    public void setPackageName(@NonNull String packageName) {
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

    public String getPreviewName() {
        return previewName;
    }

    public void setPreviewName(String previewName) {
        this.previewName = previewName;
    }

    public String getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(String previewSize) {
        this.previewSize = previewSize;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getScreenshotName() {
        return screenshotName;
    }

    public void setScreenshotName(String screenshotName) {
        this.screenshotName = screenshotName;
    }

    public int getScreenshotSize() {
        return screenshotSize;
    }

    public void setScreenshotSize(int screenshotSize) {
        this.screenshotSize = screenshotSize;
    }

    public String getScreenshotUrl_0() {
        return screenshotUrl_0;
    }

    public void setScreenshotUrl_0(String screenshotUrl_0) {
        this.screenshotUrl_0 = screenshotUrl_0;
    }

    public String getScreenshotUrl_1() {
        return screenshotUrl_1;
    }

    public void setScreenshotUrl_1(String screenshotUrl_1) {
        this.screenshotUrl_1 = screenshotUrl_1;
    }

    public String getScreenshotUrl_2() {
        return screenshotUrl_2;
    }

    public void setScreenshotUrl_2(String screenshotUrl_2) {
        this.screenshotUrl_2 = screenshotUrl_2;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this entity.
     */
    public byte[] getThumb() {
        return thumb;
    }

    /**
     * Keeps the caller's array as is; later changes to it show up in this entity.
     */
    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }

    public int getIsInstall() {
        return isInstall;
    }

    /**
     * Only the in-memory value changes; the row changes when the entity is saved or
     * updataIsInstallBypg runs.
     */
    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }

    public String getDefaultTheme() {
        return defaultTheme;
    }

    public void setDefaultTheme(String defaultTheme) {
        this.defaultTheme = defaultTheme;
    }
}
