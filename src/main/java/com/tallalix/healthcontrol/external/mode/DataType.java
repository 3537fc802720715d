package com.tallalix.healthcontrol.external.mode;

/**
 * Kinds of health control data a client can request or observe; the code is sent as
 * key_request_type to the health control app.
 */
public enum DataType {
    TYPE_FORBIND_APP(0),
    TYPE_NEGATIVE_SCREEN(1),
    TYPE_TIMEOUT_APP(2),
    TYPE_WEB_URI(3),
    TYPE_WHITELIST_APP(4),
    TYPE_CONTACT(5),
    TYPE_DEVICE_BOUND(6),
    TYPE_GLOBAL_SEARCH(7),
    TYPE_INSTALL_APP(8),
    TYPE_TEEN_MODE(9),
    TYPE_UNINSTALL_APP(10);

    private final int value;

    DataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this code, or null for an unknown code. */
    public static DataType getByCode(int code) {
        for (DataType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        return null;
    }
}
