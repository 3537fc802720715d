/*
 * Classifies the build by BUILD_MODE, a public static field that starts as NONE, and caches facts
 * about the installed package and the device in static fields. The getters for target SDK, version
 * code, version name and product name query their source lazily, store the result and return the
 * stored field afterwards. Each one re-queries only while its field still holds its sentinel (-1,
 * 0 or empty), so a failed lookup is tried again on the next call. getCPUABI leaves a non-null
 * value after every completed call, so its shell command does not run again unless cpuAbi is set
 * back to null.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BuildUtil {
    public static int targetSdkVersion = -1;
    public static boolean DEBUG = false;

    public static Mode BUILD_MODE = Mode.NONE;

    public static String CHANNEL = "";

    //customer 类型
    public static String CUSTOMER = "";

    public static int tallalixVersionCode;
    public static String tallalixVersionName;

    public static String cpuAbi = null;

    public static final boolean ATLEAST_NOUGAT           = true;
    public static final boolean ATLEAST_MARSHMALLOW      = true;
    public static final boolean ATLEAST_LOLLIPOP_MR1     = true;
    public static final boolean ATLEAST_LOLLIPOP         = true;
    public static final boolean ATLEAST_KITKAT           = true;
    public static final boolean ATLEAST_JB_MR1            = true;
    public static final boolean ATLEAST_JB_MR2          = true;
    public static String tallalixProductName;

    /**
     * Each mode other than NONE falls in exactly one region group (HW or CN) and exactly one
     * audience group (PUBLIC or CUSTOMER). NONE satisfies none of the four predicates below.
     */
    public enum Mode {
        NONE, PUBLIC_HW, PUBLIC_CN, CUSTOMER_CN, CUSTOMER_HW;

        public static Mode[] allModes() {
            return new Mode[]{NONE, PUBLIC_HW, PUBLIC_CN, CUSTOMER_CN, CUSTOMER_HW};
        }
    }

    public static boolean isHWBuild() {
        return BUILD_MODE == Mode.PUBLIC_HW || BUILD_MODE == Mode.CUSTOMER_HW;
    }

    public static boolean isCNBuild() {
        return BUILD_MODE == Mode.PUBLIC_CN || BUILD_MODE == Mode.CUSTOMER_CN;
    }

    public static boolean isPublicBuild() {
        return BUILD_MODE == Mode.PUBLIC_CN || BUILD_MODE == Mode.PUBLIC_HW;
    }

    public static boolean isCustomerBuild() {
        return BUILD_MODE == Mode.CUSTOMER_CN || BUILD_MODE == Mode.CUSTOMER_HW;
    }

    /**
     * Example: the first call on an app targeting 30 stores 30 and returns it. A
     * NameNotFoundException leaves -1, which is returned and triggers a fresh lookup next time.
     */
    public static int getTargetSdkVersion(Context context) {
        if (targetSdkVersion != -1) {
            return targetSdkVersion;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return targetSdkVersion;
    }

    public static String getCompileTime(Context context) {
        return CommonUtilities.getMetaString(context, "TALLALIX_BUILD_TIME");
    }

    /**
     * 0 doubles as the not-loaded marker, so a null package info or a real version code of 0 makes
     * the lookup repeat on each call.
     */
    public static int getTallalixVersionCode(Context context) {
        if (tallalixVersionCode == 0) {
            PackageInfo pi = PackageUtil.getSelfPackageInfo(context);
            if (pi != null) {
                tallalixVersionCode = pi.versionCode;
            }
        }

        return tallalixVersionCode;
    }

    public static String getTallalixVersionName(Context context) {
        if (TextUtils.isEmpty(tallalixVersionName)) {
            PackageInfo pi = PackageUtil.getSelfPackageInfo(context);
            if (pi != null) {
                tallalixVersionName = pi.versionName;
            }
        }

        return tallalixVersionName;
    }

    /**
     * Falls back in two steps: first the partner value for product_name, then the bundled string
     * resource. The first non-empty one is cached. If both are empty the field stays empty and
     * both lookups run again on the next call.
     */
    public static String getTallalixProductName(Context context) {
        if (TextUtils.isEmpty(tallalixProductName)) {
            tallalixProductName = Partner.getString(context, "product_name");
        }

        if (TextUtils.isEmpty(tallalixProductName)) {
            tallalixProductName = context.getString(R.string.tallalix_product_name);
        }

        return tallalixProductName;
    }

    /**
     * Runs getprop for the primary ABI and reduces it to one of three values. Any exception yields
     * armeabi, including the one raised when the output has no first line. The finally block
     * closes the reader and destroys the process whether or not reading succeeded.
     */
    public static String getCPUABI() {
        if (cpuAbi == null) {
            Process pro = null;
            BufferedReader in = null;
            try {
                String[] cmd = new String[] {
                        "getprop",
                        "ro.product.cpu.abi"
                };

                pro = Runtime.getRuntime().exec(cmd);
                in = new BufferedReader(new InputStreamReader(pro.getInputStream()));
                String cpuName = in.readLine();
                // x86 is tested first, so x86_64 also maps to x86. arm64-v8a is folded into
                // armeabi-v7a, and anything else, such as mips, becomes armeabi.
                if (cpuName.contains("x86")) {
                    cpuAbi = "x86";
                } else if (cpuName.contains("armeabi-v7a") || cpuName.contains("arm64-v8a")) {
                    cpuAbi = "armeabi-v7a";
                } else {
                    cpuAbi = "armeabi";
                }

            } catch (Exception e) {
                cpuAbi = "armeabi";
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (pro != null) {
                    pro.destroy();
                }
            }
        }

        return cpuAbi;
    }
}
