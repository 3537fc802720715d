/*
 * Describes one row of the hidenapps table: one package for one user plus an addFrom number, with
 * equality and hashing based on the same pair that forms the primary key.
 */
package com.tallalix.launcher.rightscreen.db;

import androidx.room.Entity;

import androidx.annotation.NonNull;

import java.util.Objects;

@Entity(primaryKeys = {"pkgName","userSerialNumber"} ,tableName = "hidenapps")
public class HidenAppBean {
    @NonNull
    public long userSerialNumber;

    @NonNull
    public String pkgName;

    public int addFrom;

    public HidenAppBean(long userSerialNumber, @NonNull String pkgName,int addFrom) {
        this.userSerialNumber = userSerialNumber;
        this.pkgName = pkgName;
        this.addFrom = addFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HidenAppBean other = (HidenAppBean) o;
        // addFrom is ignored, so two beans for the same package and user are equal even if addFrom
        // differs, and a HashSet keeps only one of them, just as the table does.
        return userSerialNumber == other.userSerialNumber && pkgName.equals(other.pkgName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userSerialNumber, pkgName);
    }

    @Override
    public String toString() {
        // addFrom is left out of the text.
        return "HidenAppBean{" +
                "userSerialNumber=" + userSerialNumber +
                ", pkgName='" + pkgName + '\'' +
                '}';
    }
}
