package com.tallalix.swipedownsearch.callback;

import android.content.Context;

/**
 * Host hooks for a two-step SDK setup, preInit and init, each taking a Context.
 */
public interface SelfUmengInterface {
    void preInit(Context context);
    void init(Context context);
}
