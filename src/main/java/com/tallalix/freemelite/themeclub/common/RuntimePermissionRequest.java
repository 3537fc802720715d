/*
 * Helpers for Android runtime permissions. One checks a set of permissions and requests only those
 * not yet granted. The other turns permission names into a comma-separated list of their group
 * labels for display.
 */
package com.tallalix.freemelite.themeclub.common;

import android.app.Activity;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RuntimePermissionRequest {

    /**
     * 检查当前app是否已经有该权限组权限。
     *
     * @param permissionRequestCode 例如:Permission.STORAGE_REQUEST_CODE
     * @param activity              Activity 用来接收权限申请回调。通过onRequestPermissionsResult()接收权限申请结果。
     * @param permissions           权限，例如：Permission.READ_PHONE_STATE。
     */
    public static boolean checkPermission(Activity activity, int permissionRequestCode, String[] permissions) {
        // A null or empty array throws RuntimeException rather than returning true.
        if (permissions == null || permissions.length < 1) {
            throw new RuntimeException("检查的权限是空,或者权限列表小于1.");
        }
        boolean result = true;

        List<String> dismissPermissionList = new ArrayList<>();
        int len = permissions.length;
        for (int i = 0; i < len; i++)
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED)
                dismissPermissionList.add(permissions[i]);
        // Only the missing permissions are requested. Returning false means the answer arrives
        // later through onRequestPermissionsResult with permissionRequestCode. True means every
        // permission was already granted.
        if (dismissPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, dismissPermissionList.toArray(new String[dismissPermissionList.size()]),
                    permissionRequestCode);
            return false;
        }
        return result;
    }

    /**
     * 通过权限的name来获取权限组名，多个组名以逗号分隔。
     */
    public static String getPermissionGroupNameByPermissionName(List<String> listPermissions, final Activity activity) {
        String payLoadToApp = "";
        PackageManager pm = activity.getPackageManager();
        List<CharSequence> groupList = new ArrayList<>();
        try {
            int m = listPermissions.size();
            for (int i = 0; i < m; i++) {
                // Each group is added once, keyed by its name. For example, two storage
                // permissions followed by a phone permission give the labels of two groups, not
                // three.
                PermissionInfo fullPermissionInfo = pm.getPermissionInfo(listPermissions.get(i), 0);
                PackageItemInfo groupInfo = pm.getPermissionGroupInfo(fullPermissionInfo.group, 0);
                if (groupInfo != null && !groupList.contains(fullPermissionInfo.group)) {
                    groupList.add(fullPermissionInfo.group);
                    payLoadToApp += groupInfo.loadLabel(pm).toString() + ",";
                }
            }

            // Removes the comma after the last label, so "A,B," becomes "A,B". An empty list
            // returns "".
            if (payLoadToApp != null && payLoadToApp.length() > 0) {
                payLoadToApp = payLoadToApp.substring(0, payLoadToApp.length() - 1);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            payLoadToApp = "required";
        } catch (Exception e) {
            payLoadToApp = "required";
        }
        return payLoadToApp;
    }
}
