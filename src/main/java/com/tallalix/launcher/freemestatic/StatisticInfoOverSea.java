/*
 * Builds one snapshot of device and build identifiers for a statistics upload as soon as it is
 * constructed, filling the public string fields and dataMap with the same fifteen values under
 * keys that match the field names. Most values come from TallalixStaticUploadObjectUtil, which
 * reads system properties, secure settings and the current configuration; the rest come from
 * Build. Nothing is refreshed after construction, so a new instance is needed to get current
 * values.
 */
package com.tallalix.launcher.freemestatic;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.Serializable;
import java.util.HashMap;

/**
 *
 *       1、	GAID（谷歌 ID）
 *       2、	AID（Android ID）
 *       3、	RC_NO（渠道商 ID）
 *       4、	CU_BR（客户分支）
 *       5、	CU_NO（客户编码）
 *       6、	SDK_INT（手机系统版本号）
 *       7、	VER（OS版本号）
 *       8、	UTC_CODE（ROM 生成编译时间）
 *       9、	Brand（品牌厂家名）
 *       10、Product_Model（机型名）
 *       11、Locale（国家+语言）
 *       12、生成类型（C_CODE）
 *       13、Manufacturer（制造商）
 *       14、Luncher（桌面包名）
 *       15、Isfirst（是否首次启动）
 *
 */
public class StatisticInfoOverSea implements Serializable {

	/**
	 * Left empty when the advertising ID lookup throws for any reason.
	 */
	public String gaid;
	public String aid;
	public String rofchno;
	public String rofcusbr;
	public String rofcusno;
	public String sdk_int;
	public String ver;
	public String utc_code;
	public String brand;
	public String product_model;
	public String locale;
	public String c_code;
	public String manufacturer;
	public String luncher;
	public String isfirst;

	/**
	 * Filled only after every field has been computed, so it stays empty if any earlier step
	 * throws into the outer catch.
	 */
	public HashMap dataMap = new HashMap();

	public StatisticInfoOverSea() {

		try {

			final Application application = Utils.getApp();

			try {
				gaid = AdvertisingIdClient.getAdvertisingIdInfo(application).getId();
			} catch (Exception e) {
				gaid = "";
			}

			rofchno = TallalixStaticUploadObjectUtil.getRofchno();
			rofcusno = TallalixStaticUploadObjectUtil.getRofcusno();
			rofcusbr = TallalixStaticUploadObjectUtil.getRofcusbr();
			// Each partner value falls back to the literal "DDU" when its property is unset,
			// because getProperties returns an empty string rather than null in that case.
			if (TextUtils.isEmpty(rofchno)) {
				rofchno = "DDU";
			}

			if (TextUtils.isEmpty(rofcusno)) {
				rofcusno = "DDU";
			}

			if (TextUtils.isEmpty(rofcusbr)) {
				rofcusbr = "DDU";
			}
			ver = TallalixStaticUploadObjectUtil.getVer();
			utc_code = TallalixStaticUploadObjectUtil.getProperties("ro.build.date.utc");
			product_model = Build.MODEL;
			sdk_int = String.valueOf(Build.VERSION.SDK_INT);
			locale = TallalixStaticUploadObjectUtil.getLanguage(application);
			luncher = TallalixStaticUploadObjectUtil.getHomeLauncher(application);
			brand = Build.BRAND;
			manufacturer = Build.MANUFACTURER;

			// The Android ID is cached under a custom secure-settings key: the first read copies
			// ANDROID_ID there, and later constructions use the cached copy. If the write fails it
			// is only logged, so the next construction reads ANDROID_ID again.
			String setingAid = TallalixStaticUploadObjectUtil.getAndoidIdFromSetting(application);
			if (TextUtils.isEmpty(setingAid)) {
				aid = TallalixStaticUploadObjectUtil.getAndroidId(application);
				TallalixStaticUploadObjectUtil.putAndoidIdToSetting(application, aid);
			} else {
				aid = setingAid;
			}

			c_code = "";
			// isfirst is "1" while the first-start key holds no value and "0" once anything is
			// stored there; this constructor only reads the key and never writes it.
			String settingFirstFlag = TallalixStaticUploadObjectUtil.getIsFirstFromSetting(application);

			if (TextUtils.isEmpty(settingFirstFlag)) {
				isfirst = "1";
			} else {
				isfirst = "0";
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
