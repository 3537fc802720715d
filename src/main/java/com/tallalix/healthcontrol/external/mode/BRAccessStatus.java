package com.tallalix.healthcontrol.external.mode;

/**
 * Kind of a web url filter rule, compared with the "type" column of web_url_filter.
 */
public enum BRAccessStatus {
    WHITE_LIST(0),
    BLACK_LIST(1),
    UNKNOW(-1);

    private final int value;

    BRAccessStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
