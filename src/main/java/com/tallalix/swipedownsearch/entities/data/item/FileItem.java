/*
 * Holds one file's row id, path string, title, media and MIME type strings, file name, and a
 * coarse MIME_TYPE category that defaults to OTHERS. The snake_case accessors read and write the
 * camelCase fields. The category is set separately from the mimeType string, so nothing here keeps
 * the two consistent.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import com.tallalix.swipedownsearch.entities.data.BaseItem;

public class FileItem extends BaseItem {
    public long _id;// id of the file
    public String _data;
    public String title;
    public String mediaType;
    public String mimeType;
    public String fileName;
    /**
     * Starting at OTHERS means getType never returns null unless setType(null) is called.
     */
    public MIME_TYPE type = MIME_TYPE.OTHERS;

    public long get_id() {
        return _id;
    }

    public MIME_TYPE getType() {
        return type;
    }

    public String get_data() {
        return _data;
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return 文件媒体类型
     */
    public String getMedia_type() {
        return mediaType;
    }

    /**
     * @return mime type
     */
    public String getMime_type() {
        return mimeType;
    }

    /**
     * @return 文件名称
     */
    public String getFile_name() {
        return fileName;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public void set_data(String _data) {
        this._data = _data;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setType(MIME_TYPE type) {
        this.type = type;
    }

    public void setMedia_type(String mediaType) {
        this.mediaType = mediaType;
    }


    public void setMime_type(String mimeType) {
        this.mimeType = mimeType;
    }


    public void setFile_name(String fileName) {
        this.fileName = fileName;
    }


    /**
     * Omits the MIME_TYPE category, so type never appears in this text.
     */
    @Override
    public String toString() {
        return "FileItem{" +
                "_id=" + _id +
                ", _data='" + _data + '\'' +
                ", title='" + title + '\'' +
                ", media_type='" + mediaType + '\'' +
                ", mime_type='" + mimeType + '\'' +
                ", file_name='" + fileName + '\'' +
                '}';
    }

    public enum MIME_TYPE {
        DOC, EXCEL, PDF, PPT, TXT, ZIP, VIDEO, AUDIO, OTHERS;


        /**
         * Builds a new array on each call, in declaration order like values(). A caller can
         * therefore change the returned array without affecting other callers.
         */
        public static MIME_TYPE[] getAll() {
            return new MIME_TYPE[]{
                    DOC, EXCEL, PDF, PPT, TXT, ZIP, VIDEO, AUDIO, OTHERS
            };
        }
    }
}
