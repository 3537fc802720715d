/*
 * Pairs a display title with an integer type code for one row.
 */
package com.tallalix.launcher.rightscreen.bean;

//每条数据
public class AutoCollectSelectBean {
    public String content;//标题
    public int type;//类型

    public AutoCollectSelectBean(String content, int type){
        this.content = content;
        this.type = type;
    }
}
