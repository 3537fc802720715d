/*
 * Holds a replaceable provider of region settings; without one installed, get returns a default
 * that reports not overseas and returns null agreement and privacy URLs.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import com.tallalix.swipedownsearch.callback.OverseaInterface;

public class OverseaStatic {
    public static OverseaInterface reference;
    public static OverseaInterface defaultReference = new OverseaInterface() {
        @Override
        public boolean isOverSea() {
            return false;
        }

        @Override
        public String agreementUrl() {
            return null;
        }

        @Override
        public String privacyUrl() {
            return null;
        }
    };

    public static OverseaInterface get(){
        return reference==null?defaultReference:reference;
    }
}
