/*
 * Static holder for the search box callback; get() returns the assigned reference or, while it is
 * null, a default whose startSearch always returns false.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import com.tallalix.swipedownsearch.callback.SearchBoxInterface;

public class SearchBoxStatic {

   public static SearchBoxInterface defaultInstance = new SearchBoxInterface() {
       @Override
       public boolean startSearch(String keyword) {
           return false;
       }
   };

   public static SearchBoxInterface reference;

   public static SearchBoxInterface get(){
       return reference == null ? defaultInstance : reference;
   }
}
