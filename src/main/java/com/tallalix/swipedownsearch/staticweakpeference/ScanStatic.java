/*
 * Holds a scanner callback in a static field that other code sets and reads; a no-op scanner is
 * also kept as defaultScanner.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;

import com.tallalix.swipedownsearch.callback.ScanInterface;

public class ScanStatic {

    public static ScanInterface defaultScanner = new ScanInterface() {
        @Override
        public void scan(Context context) {

        }
    };

    public static ScanInterface  reference;

    /**
     * Returns reference as is, so the result is null until some code assigns it and callers must
     * check for that.
     */
    public static ScanInterface get(){
       return reference == null ? null:reference;
    }
}
