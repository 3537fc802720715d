/*
 * Collects one snapshot of device, build and identity values when constructed, and exposes it as
 * public fields and as a dataMap keyed by the same field names. Values come from Google Play
 * services' advertising ID, Build constants and the StaticUploadObjectUtil helpers. The first time
 * no Android ID is stored, the constructor also writes a generated one into Settings.Secure.
 * Failures inside the constructor are printed rather than thrown, so a caller can receive a partly
 * filled object.
 */
package com.tallalix.statistic.info;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.Serializable;
import java.util.HashMap;

public class StatisticInfoOverSea implements Serializable {
    public String gaid; // 广告ID
    public String rofchno; // 渠道号：ro.build.partner.channel_no
    public String rofcusbr; // 客户品牌代码：ro.build.partner.customer_br
    public String rofcusno; // 客户号：ro.build.partner.customer_no
    public String product_model; // 产品型号：Build.MODEL
    public String sdk_int; // 安卓版本：Build.VERSION.SDK_INT
    public String brand; // 品牌:Build.BRAND
    public String manufacturer; // 厂商：Build.MANUFACTURER
    public String locale; // 语言：context.getResources().getConfiguration().locale.getLanguage() +
    // "-"+	Locale.getDefault().getCountry()
    public String aid; // 安卓id
    public String c_code;
    public String luncher;
    public String isfirst;
    public String ver; // 版本信息：Build.DISPLAY
    public String utc_code; // 构建时间：ro.build.date.utc
    /**
     * Raw HashMap that the end of the constructor fills with String values under keys matching the
     * field names; it stays empty or partly filled if an earlier step throws.
     */
    public HashMap dataMap = new HashMap<>();

    public StatisticInfoOverSea(Context mContext) {
        try {
            try {
                // getAdvertisingIdInfo blocks, and it throws when called on the main thread or
                // when Play services are unavailable; any such failure leaves gaid as the empty
                // string.
                AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                gaid = idInfo.getId();
            } catch (Exception e) {
                gaid = "";
            }
            rofchno = StaticUploadObjectUtil.getRofchno();
            rofcusno = StaticUploadObjectUtil.getRofcusno();
            rofcusbr = StaticUploadObjectUtil.getRofcusbr();
            ver = StaticUploadObjectUtil.getVer();

            utc_code = StaticUploadObjectUtil.getProperties("ro.build.date.utc", "0");
            product_model = Build.MODEL;
            sdk_int = String.valueOf(Build.VERSION.SDK_INT);
            locale = StaticUploadObjectUtil.getLanguage(mContext);
            luncher = StaticUploadObjectUtil.getHomeLauncher(mContext);

            brand = Build.BRAND;
            manufacturer = Build.MANUFACTURER;
            String android_id = StaticUploadObjectUtil.getAndoidIdFromSetting(mContext);

            // A stored ID takes priority. Otherwise ANDROID_ID, or a random UUID if that is empty,
            // is used and written back, so later instances report the same value once the write
            // succeeds.
            if (TextUtils.isEmpty(android_id)) {
                aid = StaticUploadObjectUtil.getAndroidId(mContext);
                StaticUploadObjectUtil.putAndoidIdToSetting(mContext, aid);
            } else {
                aid = android_id;
            }
            c_code = "";

            String isFirst = StaticUploadObjectUtil.getIsFirstFromSetting(mContext);
            if (TextUtils.isEmpty(isFirst)) {
                // isfirst is "1" when no first-run marker is stored and "0" otherwise; the
                // constructor never writes the marker itself.
                isfirst = 1 + "";

            } else {
                isfirst = 0 + "";
            }
            dataMap.put("gaid", gaid);
            dataMap.put("rofchno", rofchno);
            dataMap.put("rofcusno", rofcusno);
            dataMap.put("rofcusbr", rofcusbr);
            dataMap.put("ver", ver);
            dataMap.put("utc_code", utc_code);
            dataMap.put("product_model", product_model);
            dataMap.put("sdk_int", sdk_int);
            dataMap.put("locale", locale);
            dataMap.put("luncher", luncher);
            dataMap.put("brand", brand);
            dataMap.put("manufacturer", manufacturer);
            dataMap.put("aid", aid);
            dataMap.put("c_code", c_code);
            dataMap.put("isfirst", isfirst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // The label reads StatisticInfoPro, dataMap is left out, and sdk_int is printed without
        // quotes.
        return "StatisticInfoPro{" +
                "gaid='" + gaid + '\'' +
                ", aid='" + aid + '\'' +
                ", rofchno='" + rofchno + '\'' +
                ", rofcusbr='" + rofcusbr + '\'' +
                ", rofcusno='" + rofcusno + '\'' +
                ", sdk_int=" + sdk_int +
                ", ver='" + ver + '\'' +
                ", utc_code='" + utc_code + '\'' +
                ", brand='" + brand + '\'' +
                ", product_model='" + product_model + '\'' +
                ", locale='" + locale + '\'' +
                ", c_code='" + c_code + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", luncher='" + luncher + '\'' +
                ", isfirst='" + isfirst + '\'' +
                '}';
    }
}
