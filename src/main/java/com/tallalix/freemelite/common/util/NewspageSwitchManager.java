/*
 * Keeps one process-wide NewspageSwitchBean, cached in memory and backed by a JSON string stored
 * in preferences under prefKey. getNewspageSwitchBean loads lazily: the cached bean first, then
 * the stored JSON, then a default built from Partner integers. The Context setter parses incoming
 * JSON, updates the cache and persists the string, and an empty string clears both copies. The
 * bean-only setter changes just the cache.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.server.bean.NewspageSwitchBean;
import com.google.gson.Gson;

public class NewspageSwitchManager {

    public static NewspageSwitchManager instance;
    public NewspageSwitchBean newspageSwitchBean;
    public String prefKey = "NewspageSwitch";
    /**
     * Both synchronized blocks lock the class object, so the instance is created once per process
     * and every caller shares the cached bean.
     */
    public static NewspageSwitchManager getInstance(){
        synchronized (NewspageSwitchManager.class){
            if (instance == null) {
                synchronized (NewspageSwitchManager.class) {
                    instance = new NewspageSwitchManager();
                }
            }
        }
        return instance;
    }


    public NewspageSwitchBean getNewspageSwitchBean(Context context) {
        if(newspageSwitchBean ==null){
            String newspageSwitchStr = PreferencesUtil.getString(context, prefKey, "");
            if(!TextUtils.isEmpty(newspageSwitchStr)){
                try {
                    Gson gson = new Gson();
                    newspageSwitchBean = gson.fromJson(newspageSwitchStr,NewspageSwitchBean.class);
                } catch (Exception e){
                    DebugUtil.debugNewsPage("NewspageSwitchManager", "zr_bigNewsMigu getNewspageSwitchBean err:" + e);
                }
            }
        }
        // Reached when nothing is stored, or when the JSON fails to parse or parses to null. The
        // defaults are 1 for the big news source and 0 for the migu switch unless Partner supplies
        // values, and this bean is cached but never written to preferences.
        if(newspageSwitchBean ==null){
            newspageSwitchBean = new NewspageSwitchBean();
            int source = Partner.getInteger(context,"newspage_bignews_source",1);
            newspageSwitchBean.setBigNewsSource(source);
            int addMiguSwitch = Partner.getInteger(context,"newspage_bignews_migu_switch",0);
            newspageSwitchBean.setBigNewsMiguSwitch(addMiguSwitch);
        }
        DebugUtil.debugNewsPage("NewspageSwitchManager", "zr_bigNewsMigu getNewspageSwitchBean :"+ newspageSwitchBean);
        return newspageSwitchBean;
    }

    /**
     * Changes only the cached copy; preferences keep the old string, and passing null makes the
     * next get reload from them.
     */
    public void setNewspageSwitchBean(NewspageSwitchBean newspageSwitchBean) {
        this.newspageSwitchBean = newspageSwitchBean;
    }

    public void setNewspageSwitchBean(Context context, String newspageSwitchStr) {
        if(!TextUtils.isEmpty(newspageSwitchStr)){
            /**如果不为空保存到本地**/
            try {
                DebugUtil.debugNewsPage("NewspageSwitchManager", "zr_bigNewsMigu newspageSwitchStr :"+ newspageSwitchStr);
                Gson gson = new Gson();
                NewspageSwitchBean newSwitchBean = gson.fromJson(newspageSwitchStr,NewspageSwitchBean.class);
                DebugUtil.debugNewsPage("NewspageSwitchManager", "zr_bigNewsMigu setNewspageSwitchBean :"+ newSwitchBean);
                // A JSON null parses to null and leaves the cached bean unchanged, yet the raw
                // string is still stored below; a parse exception skips the store, so nothing
                // changes.
                if(newSwitchBean !=null ){
                    this.newspageSwitchBean = newSwitchBean;
                }
                PreferencesUtil.putString(context,prefKey, newspageSwitchStr);
            } catch (Exception e){
                DebugUtil.debugNewsPage("NewspageSwitchManager", "zr_bigNewsMigu setNewspageSwitchBean err:"+ e);
            }

        } else {
            /**如果是空的，置空**/
            this.newspageSwitchBean = null;
            // With both copies cleared, the next get rebuilds the default bean.
            PreferencesUtil.putString(context,prefKey,"");
        }


    }
}
