/*
 * Finds a hardware address for the device by trying four sources in a fixed order and returning
 * the first one that isValidMacAddress accepts. The sources are the interface named wlan0, the
 * interface that owns the first non-loopback IPv4 address, the WifiManager connection info, and a
 * pair of unprivileged shell commands that read a system property and then a sysfs file. Each
 * getter returns the string "02:00:00:00:00:00" when it fails, and the validator always rejects
 * that string, so the chain moves on to the next source. getMacAddress wraps the chain and
 * substitutes a second fixed string in one case, and the class also has helpers to read or switch
 * Wi-Fi and to run shell commands.
 */
package com.tallalix.swipedownsearch.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ShellUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacDevice {

    /**
     * Passes isRoot straight through to ShellUtils.execCmd, which decides whether the command runs
     * with root.
     */
    public static ShellUtils.CommandResult runShellCommand(String cmd,boolean isRoot) {
        return ShellUtils.execCmd(cmd,isRoot);
    }



    /**
     * Returns the first address that sits on an interface that is up, is not loopback, and has no
     * colon in its text form, which excludes IPv6 literals. Returns null when no address qualifies
     * or when listing the interfaces throws.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            // 列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                // 是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();
                // 得到下一个元素
                if (!ni.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                // 得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Resetting ip to null when an address is rejected is what makes the outer
                    // check work. Without it, the last rejected address of an interface would
                    // survive the inner loop and wrongly end the outer search.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(':') < 0) {
                        break;
                    } else {
                        ip = null;
                    }
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ip;
    }

    /**
     * The blacklist entries are rejected on top of the sentinel. For example, if wlan0 yields an
     * address listed in the blacklist, the next source is tried instead. Returns "" only when all
     * four sources fail.
     */
    public static String getValidMacAddress(Context context, String... blacklist) {
        String macAddr = null;

        macAddr = getMacFromWlan0();
        if (isValidMacAddress(macAddr, blacklist)) {
            return macAddr;
        }

        macAddr = getMacFromLocalInetAddress();
        if (isValidMacAddress(macAddr, blacklist)) {
            return macAddr;
        }

        macAddr = getMacFromWifiInfo(context);
        if (isValidMacAddress(macAddr, blacklist)) {
            return macAddr;
        }

        macAddr = getMacFromWifiInterface();
        if (isValidMacAddress(macAddr, blacklist)) {
            return macAddr;
        }

        return "";
    }

    /**
     * Runs "getprop wifi.interface" without root, then cats /sys/class/net/<name>/address for the
     * name it printed. The command output is returned as is, with no formatting.
     */
    public static String getMacFromWifiInterface() {
        String interfaceAddr = "02:00:00:00:00:00";

        // 获取wlan端口名字，例: wlan0
        String wlanIf = "";
        ShellUtils.CommandResult wlanifResult = runShellCommand("getprop wifi.interface", false);
        if (wlanifResult.result == 0) {
            wlanIf = wlanifResult.successMsg;

            if (wlanIf != null) {
                // 读取该端口的mac地址
                String cat_wlanif = "cat /sys/class/net/" + wlanIf + "/address";
                ShellUtils.CommandResult macResult = runShellCommand(cat_wlanif, false);
                if (macResult.result == 0) {
                    String mac = macResult.successMsg;
                    if (mac != null && mac.length() > 0) {
                        return mac;
                    }
                }
            }
        }

        return interfaceAddr;
    }


    /**
     * Resolves the interface through getLocalInetAddress and formats that interface's hardware
     * address. Any null result, an empty address or an exception yields the sentinel.
     */
    public static String getMacFromLocalInetAddress() {
        String defaultLocalIpMac = "02:00:00:00:00:00";
        try {
            InetAddress ip = getLocalInetAddress();
            if (ip == null) {
                return defaultLocalIpMac;
            }
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(ip);
            if (networkInterface == null) {
                return defaultLocalIpMac;
            }
            byte[] mac = networkInterface.getHardwareAddress();
            if (mac == null)
                return defaultLocalIpMac;
            if (mac.length <= 0) {
                return defaultLocalIpMac;
            }

            // %02x on a byte prints negative values as their unsigned form, so -1 becomes "ff".
            // The substring then drops the trailing colon, for example bytes {0x0a, -1} give
            // "0a:ff:" and finally "0a:ff".
            StringBuilder strbuilder = new StringBuilder();
            for (byte b : mac) {
                String tmpStr = String.format("%02x:", b);
                strbuilder.append(tmpStr);
            }

            return strbuilder.substring(0, strbuilder.length() - 1);

        } catch (Exception ex) {
            ex.printStackTrace();
            return defaultLocalIpMac;
        }
    }

    /**
     * Scans every interface for the name wlan0, ignoring case, and returns the first one whose
     * hardware address is non-empty, in lowercase colon form. Otherwise it returns the sentinel.
     */
    public static String getMacFromWlan0() {
        String defaultmac = "02:00:00:00:00:00";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface != null && networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = networkInterface.getHardwareAddress();
                    if (mac != null && mac.length > 0) {
                        StringBuilder strbuilder = new StringBuilder();
                        for (byte b : mac) {
                            String tmpStr = String.format("%02x:", b);
                            strbuilder.append(tmpStr);
                        }

                        return strbuilder.substring(0, strbuilder.length() - 1);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return defaultmac;
        }
        return defaultmac;
    }

    /**
     * Uses the application context's WifiManager and returns whatever address string the
     * connection info reports, without reformatting it. A missing manager, missing info, an empty
     * string or an exception all yield the sentinel.
     */
    public static String getMacFromWifiInfo(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager == null) {
                return "02:00:00:00:00:00";
            }
            @SuppressLint("MissingPermission") WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo == null) {
                return "02:00:00:00:00:00";
            }
            String macAddress = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getMacAddress(Context context) {
        try {
            String macAddress = getValidMacAddress(context);
            // The fixed fallback is used only when no source was valid and Wi-Fi is off. With
            // Wi-Fi on and no valid source, the empty string is returned, and any exception also
            // yields the fallback.
            if (TextUtils.isEmpty(macAddress) && !isWifiEnabled(context)) {
                return "88:88:88:88:88:88";
            }
            return macAddress;
        } catch (Exception e) {
        }
        return "88:88:88:88:88:88";
    }

    /**
     * Reads the service from the given context directly, not from its application context, and
     * reports false when there is no manager.
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        return wifiManager.isWifiEnabled();
    }

    /**
     * 验证mac地址是否正确
     */
    public static boolean isValidMacAddress(String macAddress, String... macBlackList) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }

        // This is the failure value that every getter in this class returns.
        if ("02:00:00:00:00:00".equals(macAddress)) {
            return false;
        }

        // Null blacklist entries are skipped. The comparison is exact and case-sensitive, so
        // "0A:..." does not match "0a:...".
        if (macBlackList != null && macBlackList.length != 0) {
            for (String macBlack : macBlackList) {
                if (macBlack != null && macBlack.equals(macAddress)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 设置wifi开关状态
     */
    public static void setWifiEnabled(Context context, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return;
        }
        // Returns early when the state already matches, so no change is requested.
        if (enabled == wifiManager.isWifiEnabled()) {
            return;
        }
        wifiManager.setWifiEnabled(enabled);
    }

}
