/*
 * Gathers a device MAC address from several sources, trying them in a fixed order until one passes
 * isValidMac, with small Wi-Fi helpers alongside. getMacAddress calls getMacFromSources, which
 * tries four sources in turn: the wlan0 interface, the interface that owns the first local IPv4
 * address, WifiManager, and finally the sysfs file located through a shell getprop. Each source
 * signals failure by returning the placeholder 02:00:00:00:00:00 rather than null. isValidMac
 * rejects that placeholder, an empty string and any caller-supplied value, so the chain moves on
 * to the next source. All methods are static and hold no state.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ShellUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacDevice {

    /**
     * Runs the command through ShellUtils, with root only when isRoot is true; callers here treat
     * a result of 0 as success and read successMsg as the output.
     */
    public static ShellUtils.CommandResult execCommand(String command, boolean isRoot) {
        return ShellUtils.execCmd(command, isRoot);
    }

    /**
     * First non-loopback IPv4 address of an interface that is up, or null.
     */
    public static InetAddress getLocalInetAddress() {
        try {
            for (Enumeration<NetworkInterface> en_netInterface = NetworkInterface
                    .getNetworkInterfaces(); en_netInterface.hasMoreElements(); ) {
                NetworkInterface ni = en_netInterface.nextElement();
                if (!ni.isUp()) {
                    continue;
                }
                for (Enumeration<InetAddress> en_ip = ni.getInetAddresses(); en_ip
                        .hasMoreElements(); ) {
                    InetAddress ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(':') < 0) {
                        return ip;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface that is up has a non-loopback IPv4 address, or when
        // enumeration throws SocketException.
        return null;
    }

    /**
     * 手机的硬件信息
     */
    public static String getMacFromSources(Context mContext, String... excludeValues) {

        // The first valid source wins: if wlan0 yields the placeholder, the next source is
        // consulted, and if all four fail the empty string tells getMacAddress to use its
        // fallback.
        String mac = getMacFromWlan0();
        if (isValidMac(mac, excludeValues)) return mac;

        mac = getMacFromInetInterface();
        if (isValidMac(mac, excludeValues)) return mac;

        mac = getMacFromWifiInfo(mContext);
        if (isValidMac(mac, excludeValues)) return mac;

        mac = getMacFromSysfs();
        if (isValidMac(mac, excludeValues)) return mac;

        return "";
    }

    /***
     * Reads the mac address from /sys/class/net/<wifi.interface>/address.
     */
    public static String getMacFromSysfs() {
        // The wifi.interface property names the Wi-Fi interface; its output is placed straight
        // into the sysfs path, and both commands run without root.
        ShellUtils.CommandResult result = MacDevice.execCommand("getprop wifi.interface", false);

        if (result.result == 0 && result.successMsg != null) {
            String wifiName = result.successMsg;
            result = MacDevice.execCommand("cat /sys/class/net/" + wifiName + "/address", false);
            if (result.result == 0 && result.successMsg != null &&
                    result.successMsg.length() > 0) {
                return result.successMsg;
            }
        }
        // Same placeholder as the other sources, so isValidMac treats it as a failure.
        return "02:00:00:00:00:00";//无效mac地址
    }


    /**
     * Extract the MAC address of the interface that holds the local address,
     * using the JDK NetworkInterface class.
     */
    public static String getMacFromInetInterface() {
        try {

            InetAddress ip = getLocalInetAddress();
            if (ip != null) {
                // Maps the address back to the interface holding it, so the MAC belongs to
                // whichever interface carries the first IPv4 address, not necessarily Wi-Fi.
                NetworkInterface nInterface = NetworkInterface.getByInetAddress(ip);
                if (nInterface != null) {
                    byte[] macBytes = nInterface.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder sBuilder = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two lowercase hex digits and a colon; %x prints a
                            // Byte unsigned, so bytes 0x0a and (byte) 0xff give 0a:ff:, and the
                            // substring below drops the trailing colon to leave 0a:ff.
                            sBuilder.append(String.format("%02x:", b));
                        }
                        return sBuilder.substring(0, sBuilder.length() - 1);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "02:00:00:00:00:00";

    }

    /**
     * Extract the MAC address of wlan0 by enumerating the network interfaces
     */
    public static String getMacFromWlan0() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iF = interfaces.nextElement();
                // The name is matched case-insensitively; if no interface matches or it has no
                // hardware address, the loop ends and the placeholder is returned.
                if (iF != null && iF.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = iF.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder macStr = new StringBuilder();
                        for (byte b : macBytes) {
                            macStr.append(String.format("%02x:", b));
                        }
                        return macStr.substring(0, macStr.length() - 1);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";//无效mac地址

    }

    /***
     * Retrieves the MacAddress using android WifiManager.
     */
    public static String getMacFromWifiInfo(Context mContext) {

        try {
            WifiManager wifiMan = (WifiManager) mContext.getSystemService(
                    Context.WIFI_SERVICE);
            if (wifiMan == null) return "02:00:00:00:00:00";//无效mac地址
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo == null) return  "02:00:00:00:00:00";//无效mac地址
            String mac = wifiInfo.getMacAddress();
            // A non-empty string is returned as is, even the placeholder, leaving isValidMac in
            // getMacFromSources to reject it.
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  "02:00:00:00:00:00";//无效mac地址
    }

    /**
     * 获取mac地址
     */
    public static
    @NonNull
    String getMacAddress(Context mContext) {
        try {
            // No exclusions are passed, so only the empty and placeholder checks apply; an empty
            // result or any exception falls through to the fixed fallback below, keeping the
            // return non-null as annotated.
            String str = getMacFromSources(mContext);
            if (!TextUtils.isEmpty(str)) return str;
        } catch (Exception e) {
        }
        return  "88:88:88:88:88:88";
    }


    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        // A missing WifiManager is reported as Wi-Fi off.
        if (wifiMgr == null) {
            return false;
        }
        return wifiMgr.isWifiEnabled();
    }

    /**
     * Example: isValidMac("aa:bb:cc:dd:ee:ff", null, "aa:bb:cc:dd:ee:ff") skips the null entry,
     * matches the second with equals and returns false; with no exclusions the same value returns
     * true. Comparison is exact and case-sensitive.
     */
    public static boolean isValidMac(String value, String... excludeValues) {

        //无效或空, 不对!
        if (TextUtils.isEmpty(value)) return false;

        if ("02:00:00:00:00:00".equals(value)) return false;


        if (excludeValues == null || excludeValues.length == 0) return true;

        for (String valLoop : excludeValues) {
            //在不允许范围内, 不对!
            if (valLoop != null && valLoop.equals(value)) return false;
        }

        return true;
    }

    public static void setWifiEnabled(Context context, boolean enabled) {

        WifiManager wifiMgr = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        if (wifiMgr == null) {
            return;
        }

        // Returns early when Wi-Fi is already in the requested state, so setWifiEnabled is only
        // called for an actual change.
        if (enabled == wifiMgr.isWifiEnabled()) {
            return;
        }
        wifiMgr.setWifiEnabled(enabled);
    }
}
