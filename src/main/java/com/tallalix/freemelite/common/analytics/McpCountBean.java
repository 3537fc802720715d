/*
 * Holds one analytics event for JSON serialization. active carries the event-specific fields,
 * source tags the kind of event, extra is free text, and Base gathers device and app identity.
 * Base is an inner class, so it can only be created through an existing bean, as in mp.new
 * Base(context).
 */
package com.tallalix.freemelite.common.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.tallalix.freemelite.common.http.HttpEncryptUtils;
import com.tallalix.freemelite.common.util.CommonUUID;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;

import java.io.Serializable;

public class McpCountBean implements Serializable {
    public Object active;
    public Base base;
    public String extra;
    public String source;


    public void setActive(Object active) {
        this.active = active;
    }


    public void setBase(Base base) {
        this.base = base;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public class Base implements Serializable {

        private String chipid;
        private String imei;
        private String custorm;
        private String model;
        private int version = 0;
        private int sdkVersion;
        private int encryption_flag = 1; //1:IMEI&CHIPID加密
        private String channel;

        /**
         * Gathers identity at construction. The device UUID and the IMEI pass through
         * HttpEncryptUtils before being stored, and version stays 0 if the package lookup throws.
         * sdkVersion is the running Android API level.
         */
        public Base(Context mContext) {
            chipid = HttpEncryptUtils.encryptChipId(CommonUUID.getDeviceUUID(mContext));
            channel = DeviceInfoUtil.getChannel(mContext);
            custorm =  DeviceInfoUtil.getCustomer(mContext);
            model = DeviceInfoUtil.getPhoneModel();
            try {
                PackageInfo mPackageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                version = mPackageInfo.versionCode;
            } catch (Exception ignored) {
            }
            sdkVersion = Build.VERSION.SDK_INT;
            String internalImei = DeviceInfoUtil.getImei(mContext);
            imei = HttpEncryptUtils.encryptImeiMeid(internalImei);
        }
    }
}
