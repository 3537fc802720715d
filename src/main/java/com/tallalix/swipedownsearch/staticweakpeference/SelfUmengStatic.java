/*
 * Static holder for a callback with preInit and init steps that take a Context; get() falls back
 * to a default whose two methods do nothing while reference is null.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;

import com.tallalix.swipedownsearch.callback.SelfUmengInterface;

public class SelfUmengStatic {

   public static SelfUmengInterface defaultInstance = new SelfUmengInterface() {
       @Override
       public void preInit(Context context) {

       }

       @Override
       public void init(Context context) {

       }
   };

   public static SelfUmengInterface reference;

    public static SelfUmengInterface get(){
        return reference == null ? defaultInstance : reference;
    }
}
