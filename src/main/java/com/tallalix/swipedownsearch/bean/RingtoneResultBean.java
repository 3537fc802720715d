/*
 * Serializable holder for a ringtone search result: a deepLink plus a list of items whose String
 * fields are public and read or written directly.
 */
package com.tallalix.swipedownsearch.bean;

import java.io.Serializable;
import java.util.List;

public class RingtoneResultBean implements Serializable {
    public String deepLink;
    public List<RingtoneItemBean> list;

    public static class RingtoneItemBean implements Serializable {
        public String aword;//歌词
        public String duration;//时长
        public String imgurl;//专辑图片
        public String listencount;
        public String pkg;
        public String singer;//歌手
        public String title;//歌曲名
    }
}
