/*
 * Room entity for table appsourcecenter, keyed by package name plus user serial number, so each
 * app has one row per user and a REPLACE insert overwrites it. A row is either an app record
 * (isCategroyType '0' in the DAO queries) or a category record ('1') that carries categoryType,
 * categoryRank and folderTitle. equals and hashCode use only the two key fields, matching the
 * primary key.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.room.Entity;

import androidx.annotation.NonNull;

import java.util.Objects;

@Entity(primaryKeys = {"pkgName", "userSerialNumber"},tableName = "appsourcecenter")
public class AppCenterBean {

    public long createTime;//开始时间
    public long updateTime;//最近一次使用时间

    public long lastUseTime;//最近一次最不常用的使用时间
    public long installTime;//最近一次安装时间
    public long firstInstallTime;//第一次安装时间

    @NonNull
    public long userSerialNumber;//Context#USER_SERVICE

    @NonNull
    public String pkgName;//启动application的packageName

    public int categoryType;//类别类型
    public int categoryRank;//类别的序号 ， 用于排序
    public String folderTitle;//类别的主题标题 同一个categoryType ，只有一个folderTitle
    // Stored as a string. DAO queries compare it with the literals '0' and '1', so any other value
    // matches neither kind of query.
    public String isCategroyType;//表示这条用来记录类别的   isCategroyType = 1 或logAppIsCategroyType
    public long recentUseTime;//最近使用时间

    public int isSystem;//是否是系统应用

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AppCenterBean that = (AppCenterBean) o;
		
		if (userSerialNumber != that.userSerialNumber) return false;
		return pkgName.equals(that.pkgName);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so beans with equal keys also have
		// equal hash codes.
		return Objects.hash(userSerialNumber, pkgName);
	}

	@Override
	public String toString() {
		return "AppCenterBean{" +
				"createTime=" + createTime +
				", updateTime=" + updateTime +
				", lastUseTime=" + lastUseTime +
				", installTime=" + installTime +
				", firstInstallTime=" + firstInstallTime +
				", userSerialNumber=" + userSerialNumber +
				", pkgName='" + pkgName + '\'' +
				", categoryType=" + categoryType +
				", categoryRank=" + categoryRank +
				", folderTitle='" + folderTitle + '\'' +
				", isCategroyType='" + isCategroyType + '\'' +
				", recentUseTime=" + recentUseTime +
				", isSystem=" + isSystem +
				'}';
	}
}
