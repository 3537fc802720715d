/*
 * Host hooks that request hot words for a Context and report a default flag.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;

public interface HintAnimInterface {
    void getHotwords(Context context);
    boolean isGetHotwordsDefault();
}
