/*
 * Collects device facts for statistics: hardware identifiers, telephony ids, screen size, storage,
 * network type, local IPv4 address and parsed version numbers, all through static methods.
 * Identifiers come from platform APIs, from system properties read by reflection, from shell
 * commands and from a binder service looked up by reflection. Most failures are swallowed and
 * yield an empty string or a fallback value. getChipId tries three sources in turn, and
 * getEfuseChipId in turn falls through several more. Two static fields cache the ABI result and
 * the reflected property getter once they are first filled, and identifiers can optionally be
 * hashed to lowercase hex before they are returned.
 */
package com.tallalix.statistic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONObject;

public class CommonDeviceInfo {
    private static final String TAG = "CommonDeviceInfo";
    /**
     * Codes returned by getNetworkType: 0 means no connected Wi-Fi or mobile network, and 5 means
     * a mobile network whose generation could not be told from its subtype.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    public static final int NETWORK_TYPE_UNKNOWN_MOBILE = 5;

    /**
     * Cached result of getCPUABI; null until its first call, and after that it is never
     * recomputed.
     */
    public static String cpuAbi;
    /**
     * Reflected getter filled by getSystemProperty on its first successful lookup and then reused;
     * it stays null while the class or method cannot be found, so the lookup is retried on later
     * calls.
     */
    public static Method systemPropertyGet; // android.os.SystemProperties.get

    /**
     * Renders each byte as two uppercase hex digits, padding single digits with a zero, e.g.
     * {0x0A, 0xFF} gives "0AFF"; the & 0xFF keeps negative bytes from turning into eight-digit
     * hex. An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] src) {
        String stmp;
        String stringData = "";
        for (int i = 0; i < src.length; i++) {
            stmp = (Integer.toHexString(src[i] & 0xFF));
            if (stmp.length() == 1) {
                stringData += ("0" + stmp);
            } else {
                stringData += (stmp);
            }
        }
        return stringData.toUpperCase();
    }

    /**
     * Runs a command and returns its standard output, one '\n'-ended line per line read, leaving
     * out every line that contains "efuse". Output is read fully before waiting for exit; a
     * nonzero exit code or an interruption is only printed, and whatever was read is still
     * returned.
     */
    public static String execShell(String command) throws IOException {
        Process process = Runtime.getRuntime().exec(command);
        InputStream in = process.getInputStream();
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(isr);
        String line = null;
        StringBuilder sb = new StringBuilder("");
        while ((line = br.readLine()) != null) {
            if (line.contains("efuse")) {
                continue;
            }
            sb.append(line).append('\n');
        }
        try {
            if (process.waitFor() != 0) {
                System.err.println("exit value = " + process.exitValue());
            }
        } catch (InterruptedException e) {
            System.err.println(e);
        }
        br.close();
        process.destroy();
        return sb.toString();
    }

    /**
     * Calls the hidden platform property getter through reflection and returns null when the
     * getter cannot be resolved or invoked.
     */
    public static String getSystemProperty(String name) {
        if (systemPropertyGet == null) {
            try {
                systemPropertyGet = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
            }
        }

        if (systemPropertyGet != null) {
            try {
                return (String) systemPropertyGet.invoke(null, name);
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }

        return null;
    }

    /**
     * Reads the primary ABI through getprop once and reduces it to one of three values: anything
     * containing x86 becomes "x86", both armeabi-v7a and arm64-v8a become "armeabi-v7a", and
     * everything else becomes "armeabi". Any exception, including a missing output line, also
     * yields "armeabi".
     */
    public static String getCPUABI() {
        if (cpuAbi == null) {
            try {
                java.lang.Process process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                BufferedReader bis = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String abi = bis.readLine();
                bis.close();
                process.destroy();

                if (abi.contains("x86")) {
                    cpuAbi = "x86";
                } else if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a")) {
                    cpuAbi = "armeabi-v7a";
                } else {
                    cpuAbi = "armeabi";
                }
            } catch (Exception e) {
                cpuAbi = "armeabi";
            }
        }
        return cpuAbi;
    }

    /**
     * Tries the binder service first and runs the shell command only when that returns empty; the
     * command's output bytes are then hex-encoded, and an error or nonzero exit leaves an empty
     * string.
     */
    public static String getRid() {
        String rid = "";
        InputStream is = null;
        rid = readFttService("cat proc/rid");
        if(!TextUtils.isEmpty(rid)){
            return rid;
        }
        try {
            Process proc = Runtime.getRuntime().exec("cat proc/rid");
            int ret = proc.waitFor();
            if (ret == 0) {
                is = proc.getInputStream();
                // The buffer is sized by available() after the process has exited, and a single
                // read fills it.
                byte data[] = new byte[is.available()];
                is.read(data);
                rid = bytesToHex(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rid;
    }

    /**
     * Looks up a binder service by name through the hidden ServiceManager, sends the given string
     * with transaction code 3, and returns every byte array in the reply as uppercase hex joined
     * end to end. It returns "" when the service is absent or the transaction reports failure, and
     * both parcels are recycled in finally.
     */
    public static String readFttService(String in) {
        IBinder service = null;
        Parcel argumentParcel = null;
        Parcel returnParcel = null;
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Object serviceManagerInstance = serviceManager.newInstance();
            service = (IBinder) serviceManager.getMethod("getService", String.class)
                    .invoke(serviceManagerInstance,
                            new String("FttService"));
        } catch (Exception e) {
        }

        if (service == null) {
            return "";
        }
        String ret = "";
        try {
            argumentParcel = Parcel.obtain();
            returnParcel = Parcel.obtain();
            argumentParcel.writeString(in);
            if (service.transact(3, argumentParcel, returnParcel, 0)) {
                while (returnParcel.dataPosition() < returnParcel.dataSize()) {
                    // Peeks at the length prefix, then rewinds so readByteArray consumes that same
                    // prefix with its bytes; a zero length carries no payload, so only the int is
                    // skipped and an empty chunk is appended.
                    int dataPosition = returnParcel.dataPosition();
                    int buff_size = returnParcel.readInt();
                    returnParcel.setDataPosition(dataPosition);
                    byte[] buff_data = new byte[buff_size];
                    if (buff_size != 0) {
                        returnParcel.readByteArray(buff_data);
                    } else {
                        returnParcel.readInt();
                    }
                    ret += (new String(bytesToHex(buff_data)));
                }
            }
        } catch (Throwable e) {
        } finally {
            if (argumentParcel != null) {
                argumentParcel.recycle();
            }
            if (returnParcel != null) {
                returnParcel.recycle();
            }
        }
        return ret;
    }

    /**
     * Reads the SoC serial as a decimal number and returns it as lowercase hex, e.g. "305419896\n"
     * becomes "12345678". Non-numeric text, a nonzero exit or any other error leaves "".
     */
    public static String getSocSerial() {
        String socSerial = "";
        InputStream is = null;
        try {
            Process proc = Runtime.getRuntime().exec("cat /sys/devices/soc0/serial_number");
            int ret = proc.waitFor();
            if (ret == 0) {
                is = proc.getInputStream();
                byte data[] = new byte[is.available()];
                is.read(data);
                socSerial = new String(data, "UTF-8").replace("\n", "");
                socSerial = Long.toHexString(Long.parseLong(socSerial));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return socSerial;
    }

    /**
     * Uses the same transaction and reply walk as readFttService, but each byte array is decoded
     * as text with the platform default charset instead of being hex-encoded.
     */
    public static String readFttServiceString(String in) {
        IBinder service = null;
        Parcel argumentParcel = null;
        Parcel returnParcel = null;
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Object serviceManagerInstance = serviceManager.newInstance();
            service = (IBinder) serviceManager.getMethod("getService", String.class)
                    .invoke(serviceManagerInstance,
                            new String("FttService"));
        } catch (Exception e) {
        }

        if (service == null) {
            return "";
        }
        String ret = "";
        try {
            argumentParcel = Parcel.obtain();
            returnParcel = Parcel.obtain();
            argumentParcel.writeString(in);
            if (service.transact(3, argumentParcel, returnParcel, 0)) {
                while (returnParcel.dataPosition() < returnParcel.dataSize()) {
                    int dataPosition = returnParcel.dataPosition();
                    int buff_size = returnParcel.readInt();
                    returnParcel.setDataPosition(dataPosition);
                    byte[] buff_data = new byte[buff_size];
                    if (buff_size != 0) {
                        returnParcel.readByteArray(buff_data);
                    } else {
                        returnParcel.readInt();
                    }
                    ret += (new String(buff_data));
                }
            }
        } catch (Throwable e) {
        } finally {
            if (argumentParcel != null) {
                argumentParcel.recycle();
            }
            if (returnParcel != null) {
                returnParcel.recycle();
            }
        }
        return ret;
    }

    /**
     * Takes the first non-empty id from getRid, getSocSerial and getEfuseChipId in that order;
     * when isEncrypt is set, the result is passed to StatisticEncryptUtils.encryptChipId even if
     * every source came back empty.
     */
    public static String getChipId(boolean isEncrypt) {
        String chipid = getRid();
        if (TextUtils.isEmpty(chipid)) {
            chipid = getSocSerial();
        }
        if (TextUtils.isEmpty(chipid)) {
            chipid = getEfuseChipId();
        }
        if (isEncrypt) {
            chipid = StatisticEncryptUtils.encryptChipId(chipid);
        }

        return chipid;
    }
    
    /**
     * Returns the Settings.Secure Android ID, or "" if it is null or reading it throws.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            String did = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (did != null) {
                androidId = did;
            }
        } catch (Exception e) {

        }
        return androidId;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static double getDeviceDensity(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    /**
     * Returns the longer screen side in pixels regardless of rotation, so 1080x1920 and 1920x1080
     * both give 1920; getDeviceWidth returns the shorter side the same way.
     */
    public static int getDeviceHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;

        if (w > h) {
            return w;
        }
        return h;
    }

    /**
     * Build.getSerial can throw when the caller lacks permission; that is caught and "" is
     * returned. When hashing, a non-empty serial is uppercased, MD5-hashed and returned as
     * lowercase hex.
     */
    public static String getDeviceSN(Context context, boolean isEncrypt) {
        String sn = "";
        String serialNo = "";
        try {
            serialNo = Build.getSerial();
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(serialNo)) {
            sn = serialNo;
        }
        if (isEncrypt){
            if (!TextUtils.isEmpty(sn)) {
                sn = EncryptUtils.encryptMD5ToString(sn.toUpperCase()).toLowerCase();
            }
        }

        return sn;
    }

    public static int getDeviceWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;

        if (w > h) {
            return h;
        }
        return w;
    }

    /**
     * Java string concatenation turns a null argument into "null", so did is empty only when all
     * four arguments are empty strings, and then fid stays "".
     */
    public static String getFid(Context context, String imei, String sn, String channelNo, String customerBr) {
        String did = imei + sn + channelNo + customerBr;
        String fid = "";
        if (!TextUtils.isEmpty(did)) {
            // The joined id is wrapped in '@', uppercased, then MD5-hashed to lowercase hex, e.g.
            // imei "a" and the rest empty hashes "@A@".
            fid = EncryptUtils.encryptMD5ToString(("@" + did + "@").toUpperCase()).toLowerCase();
        }
        return fid;
    }

    /**
     * Both the channel and customer values come from system properties and are "" when the
     * property is unset.
     */
    public static String getTallalixChannel() {
        return getProperties("ro.build.freemeos_channel_no");
    }

    public static String getTallalixCustomer() {
        return getProperties("ro.build.freemeos_customer_no");
    }

    /**
     * Falls back to Build.MODEL when the customer brand property is unset or empty.
     */
    public static String getTallalixModel() {
        String tallalixModelBr = getProperties("ro.build.freemeos_customer_br");
        return TextUtils.isEmpty(tallalixModelBr) ? Build.MODEL : tallalixModelBr;
    }

    /**
     * Any failure, including a missing permission, leaves "" and skips hashing; a non-empty IMEI
     * is uppercased, MD5-hashed and lowercased when isEncrypt is set.
     */
    public static String getImei(Context context, boolean isEncrypt) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei_temp = "";
            /**
             * 始终获取 slot 1 的 IMEI；
             */
            imei_temp = tm.getImei(0);
            if (!TextUtils.isEmpty(imei_temp)) {
                imei = imei_temp;
            }
        } catch (Exception e) {
        }
        if (isEncrypt && !TextUtils.isEmpty(imei)) {
            imei = EncryptUtils.encryptMD5ToString(imei.toUpperCase()).toLowerCase();
        }
        return imei;
    }

    /**
     * Unlike getImei, an exception returns at once; otherwise the hashing step matches getImei.
     */
    public static String getImsi(Context context, boolean isEncrypt) {
        String imsi = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi_temp = "";
            /**
             * 始终获取 slot 1 的 IMSI；
             */
            imsi_temp = tm.getSubscriberId();
            if (!TextUtils.isEmpty(imsi_temp)) {
                imsi = imsi_temp;
            }
        } catch (Exception e) {
            return imsi;
        }
        if (isEncrypt && !TextUtils.isEmpty(imsi)) {
            imsi = EncryptUtils.encryptMD5ToString(imsi.toUpperCase()).toLowerCase();
        }
        return imsi;
    }
    /**
     * Builds a chip id from OTP efuse dumps, trying two dump paths, then falls back to the Serial
     * field of /proc/cpuinfo and finally to a text read through the binder service. An exception
     * in the fallback stage returns "".
     */
    public static String getEfuseChipId(){
        String chipid = "";
        try {
            chipid = execShell("cat sys/class/misc/sprd_efuse_otp/dump");
            if (TextUtils.isEmpty(chipid)) {
                chipid = execShell("cat sys/class/misc/sprd_otp_ap_efuse/dump");
            }
            String line[] = chipid.split("\n");
            // Each dump line carries a five-character prefix before its hex digits. If there are
            // fewer than two lines, or the hex is bad, chipid is cleared so the cpuinfo fallback
            // below is used.
            String section1 = line[0].substring(5), section2 = line[1].substring(5);
            long section1Num = Long.parseLong(section1, 16);
            long section2Num = Long.parseLong(section2, 16);
            // The first section packs four 6-bit fields at bits 18-23, 12-17, 6-11 and 0-5.
            long chip1 = (section1Num & 0xFC0000) >> 18;
            long chip2 = (section1Num & 0x03F000) >> 12;
            long chip3 = (section1Num & 0x000FC0) >> 6;
            long chip4 = (section1Num & 0x00003F) >> 0;
            // The second section holds two 6-bit fields at bits 25-30 and 19-24, then a 5-bit yy
            // at bits 14-18, a 7-bit ww at bits 7-13 and a 7-bit rd at bits 0-6.
            long bch1 = (section2Num & 0x7E000000) >> 25;
            long bch2 = (section2Num & 0x01F80000) >> 19;
            long yy = (section2Num & 0x0007C000) >> 14;
            long ww = (section2Num & 0x00003F80) >> 7;
            long rd = (section2Num & 0x0000007F);
            // Adding 0x30 maps field values 0-9 to the digits '0'-'9' and values 10-63 to the
            // characters after '9'. The last three fields are zero-padded, e.g. yy 5, ww 12 and rd
            // 7 give "05012007"; since each field fits its width, the id is always 6 + 2 + 3 + 3 =
            // 14 characters.
            chipid = String.format("%s%s%s%s%s%s%02d%03d%03d", (char) (chip1 + 0x30), (char) (chip2 + 0x30),
                (char) (chip3 + 0x30), (char) (chip4 + 0x30), (char) (bch1 + 0x30),
                (char) (bch2 + 0x30), yy, ww, rd);
        } catch (Exception e) {
            Log.d(TAG, "first get chipid Exception"+e);
            chipid = "";

        }
        try {
            if (TextUtils.isEmpty(chipid)) {
                chipid = execShell("cat /proc/cpuinfo");
                if (!TextUtils.isEmpty(chipid)) {
                    // Keeps the text after the last Serial tag with newlines and spaces removed,
                    // so any later lines run into the serial value.
                    String tag = "Serial\t\t: ";
                    int serialIdx = chipid.lastIndexOf(tag);
                    if (serialIdx != -1) {
                        chipid = chipid.substring(serialIdx + tag.length()).replace("\n",
                            "").replace(" ", "");
                    } else {
                        chipid = "";
                    }
                }
            }
            // Cuts off text joined on from later cpuinfo lines, e.g. "0123abcdHardware\t:X"
            // becomes "0123abcd"; a match at index 0 is left alone.
            int idxHardware = chipid.indexOf("Hardware");
            if (idxHardware > 0) {
                chipid = chipid.substring(0, idxHardware);
            }
            if (TextUtils.isEmpty(chipid)) {
                // The last fallback reads the uid as text and strips its dump header line.
                chipid = readFttServiceString("cat /sys/class/misc/sprd_otp_ap_efuse/uid");
                chipid = chipid.replace("ap efuse uid dump:\n","");
            }
        } catch (Exception e) {
            return "";
        }

        return chipid;
    }
    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * IPv4 address as dotted text. IPv6 addresses are skipped, and "" is returned when none is
     * found or enumeration fails.
     */
    public static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr =
                     intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Classifies only a connected active network: Wi-Fi gives 1, mobile is split by subtype into
     * 2G, 3G, 4G or unknown mobile, and any other type or no connection gives 0.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subTypeName = networkInfo.getSubtypeName();
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_TYPE_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NETWORK_TYPE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NETWORK_TYPE_4G;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return NETWORK_TYPE_UNKNOWN_MOBILE;
                }

                // Subtypes not listed in the switch are matched by their name before defaulting to
                // unknown mobile.
                if (subTypeName.equalsIgnoreCase("GSM")) {
                    return NETWORK_TYPE_2G;
                } else if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                    return NETWORK_TYPE_3G;
                }
                return NETWORK_TYPE_UNKNOWN_MOBILE;
            }
        }
        return NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Returns the Configuration orientation constant, such as portrait or landscape.
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Never returns null: a missing, empty or unreadable property gives "".
     */
    public static String getProperties(String key) {
        String value = "";
        Object ret = null;
        try {
            ret = getReflectSystemPropertyValue(key, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        value = (ret != null) ? ret.toString() : "";
        return value;
    }

    /**
     * Treats both null and "" from getSystemProperty as absent and returns defaultValue instead.
     */
    public static String getReflectSystemPropertyValue(String key, String defaultValue) {
        try {
            String value = getSystemProperty(key);
            return !TextUtils.isEmpty(value) ? value : defaultValue;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * @return 可用存储空间（字节）
     */
    public static int getRomAvailableSizeInt(Context context) {
        // Free space is available blocks times block size, e.g. 1000 blocks of 4096 bytes give
        // 4,096,000 bytes.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long size = availableBlocks * blockSize;
        // 2 GiB or more does not fit in an int, so the value is capped at Integer.MAX_VALUE.
        return (int) Math.min(size, Integer.MAX_VALUE);
    }

    /**
     * Splits a dotted version into up to four integer parts. Parts past the fourth are ignored,
     * and missing or non-numeric parts stay 0, e.g. "1.2.x.4.5" gives major 1, minor 2, micro 0
     * and build 4.
     */
    public static JSONObject getVersion(String verName) {
        JSONObject vinfo = new JSONObject();
        int[] v = {0, 0, 0, 0};

        String strs[] = verName.split("\\.");
        for (int i = 0; i < strs.length && i < 4; i++) {
            try {
                v[i] = Integer.parseInt(strs[i]);
            } catch (Exception e) {
            }
        }

        try {
            vinfo.put("major", v[0]);
            vinfo.put("minor", v[1]);
            vinfo.put("micro", v[2]);
            vinfo.put("build", v[3]);
        } catch (Exception e) {
        }

        return vinfo;
    }
}
