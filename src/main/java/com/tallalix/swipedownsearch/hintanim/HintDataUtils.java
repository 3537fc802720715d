/*
 * Gathers the hot-word request body in one pass: package name and version from PackageManager,
 * device brand, model, channel, customer and MAC from the device helpers, then the locale, the SDK
 * level and the number of words wanted.
 */
package com.tallalix.swipedownsearch.hintanim;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tallalix.swipedownsearch.utils.DeviceInfoUtil;
import com.tallalix.swipedownsearch.utils.MacDevice;

import java.util.Locale;

/**
 * Builds the body of the hint hot-word request from this app and device.
 */
public class HintDataUtils {
    /**
     * How many hot words each request asks for; it is copied into the payload's count.
     */
    public static final int HOTWORDS_COUNT = 10;

    public static SearchRequestPayload buildHotwordsRequestbody(Context context) throws PackageManager.NameNotFoundException {
        // Looks up this app's own package; the NameNotFoundException it declares is passed on to
        // the caller rather than caught.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SearchRequestPayload payload = new SearchRequestPayload();
        payload.pkgName = context.getPackageName();
        payload.verName = info.versionName;
        payload.verCode = info.getLongVersionCode();
        payload.brand = DeviceInfoUtil.getBrand();
        payload.model = DeviceInfoUtil.getPhoneModel();
        payload.channel = DeviceInfoUtil.getChannel(context);
        payload.customer = DeviceInfoUtil.getCustomer(context);
        payload.mac = MacDevice.getMacAddress(context);
        // A BCP 47 tag such as "en-US" or "zh-CN", taken from the default locale at the moment of
        // the call.
        payload.language = Locale.getDefault().toLanguageTag();
        payload.sdkVersion = Build.VERSION.SDK_INT;
        payload.count = HOTWORDS_COUNT;
        return payload;
    }
}
