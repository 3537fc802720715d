/*
 * Host hooks that report an overseas flag and the privacy and agreement URLs.
 */
package com.tallalix.swipedownsearch.callback;

public interface OverseaInterface {
    boolean isOverSea();
    String privacyUrl();
    String agreementUrl();
}
