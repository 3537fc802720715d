/*
 * Holds a replaceable provider of the hidden-app set; get returns it or, when none is installed, a
 * default that returns a new empty set on each call.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import com.tallalix.swipedownsearch.callback.HideAppInterface;

import java.util.HashSet;

public class HideAppStatic {
    public static HideAppInterface reference;
    public static HideAppInterface defaultReference = new HideAppInterface() {
        @Override
        public HashSet<String> getHideApp() {
            return new HashSet<>();
        }
    };

    public static HideAppInterface get(){
        return reference==null?defaultReference:reference;
    }
}
