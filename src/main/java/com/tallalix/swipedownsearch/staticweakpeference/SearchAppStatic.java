/*
 * Keeps a replaceable app-search callback in a static field, with a do-nothing default so callers
 * of get() receive an instance even before reference is assigned.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;

import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.callback.SearchAppInterface;

import java.util.Collections;
import java.util.List;

public class SearchAppStatic {

   /**
    * Used while reference is null: searches return an empty list, the app search fragment is
    * reported hidden, and clicks are ignored.
    */
   public static SearchAppInterface defaultInstance = new SearchAppInterface() {
       @Override
       public List<SearchAppBean> searchApp(Context context, String key) {
           return Collections.emptyList();
       }

       @Override
       public boolean isShowAppSearchFragment() {
           return false;
       }

       @Override
       public void searchAppClick(SearchAppBean appBean, Context context) {

       }
   };

   public static SearchAppInterface reference;

   public static SearchAppInterface get(){
        return reference == null ? defaultInstance : reference;
   }
}
