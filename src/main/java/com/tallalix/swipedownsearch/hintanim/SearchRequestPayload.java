package com.tallalix.swipedownsearch.hintanim;

/**
 * Body of the hint hot-word request: who asks (package and version) and on which device.
 */
public class SearchRequestPayload {
    public String pkgName;
    public String verName;
    public long verCode;
    public String brand;
    public String model;
    public String channel;
    public String customer;
    public String mac;
    public String language;
    public int sdkVersion;
    public int count;
}
