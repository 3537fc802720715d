/*
 * Serializable record for one app entry, built from a JSON string with Gson. fromJson first tries
 * a plain Gson parse. If that throws or yields null, it retries with a Gson that has an exclusion
 * rule for a field named sourceType. It then returns whatever it got, which may be null.
 */
package com.tallalix.launcher.folder.cloudfolder;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class CloudApp implements Serializable {
    public Integer id ;
    public String name;
    public String imgUrl;
    public String pName;
    public Integer companyType;
    public String trackData;

    public static CloudApp parseWithExclusions(String jsonStr){
        ExclusionStrategy strategy=new ExclusionStrategy(){
            // Only the exact name sourceType is skipped; every other field and every class is
            // kept.
            public boolean shouldSkipField(FieldAttributes f){
                //表示要排除成员变量，true表示要排除
                if (f.getName().equals("sourceType")){
                    return true;
                }
                return false;
            }
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }
        };
        return new GsonBuilder().setExclusionStrategies(strategy).create().fromJson(jsonStr, CloudApp.class);
    }

    @Nullable
    public static CloudApp fromJson(@NonNull String info) {
        // Starts as null, so when both attempts fail there is a null to return.
        CloudApp item = null;
        try {
            item = new Gson().fromJson(info, CloudApp.class);
        } catch (Exception e) {
            Log.e("CloudApp", "classType of SourceType is changed. 1 fromJson: ", e);
        }

        // The second attempt runs both when the first one threw and when it returned null.
        if (item == null) {
            try {
                item = CloudApp.parseWithExclusions(info);
            } catch (Exception e) {
                Log.e("CloudApp", "classType of SourceType is changed. 2 fromJson: " + info, e);
            }
        }
        // Callers must handle null, because both attempts can fail and their errors are logged,
        // not rethrown.
        return item;
    }

    @Override
    public String toString() {
        return "CloudApp{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", pName='" + pName + '\'' +
                ", companyType=" + companyType +
                ", trackData='" + trackData + '\'' +
                '}';
    }
}
