/*
 * Static holder for the settings callback that decides whether a setting key is shown, handles its
 * click and sets up feedback; get() returns reference, or the default below while it is null.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.app.Application;
import android.content.Context;

import com.tallalix.swipedownsearch.callback.SettingConfigInterface;

public class SettingConfigStatic {

   /**
    * The default hides every setting key, ignores clicks and skips feedback setup.
    */
   public static SettingConfigInterface defaultInstance = new SettingConfigInterface() {
       @Override
       public boolean shouldShow(Context context, String settingKey) {
           return false;
       }

       @Override
       public void onClick(Context context, String settingKey) {

       }

       @Override
       public void initFeedBack(Application application) {

       }
   };

   public static SettingConfigInterface reference;

   public static SettingConfigInterface get(){
       return reference == null ? defaultInstance : reference;
   }
}
