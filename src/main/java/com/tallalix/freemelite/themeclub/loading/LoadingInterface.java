package com.tallalix.freemelite.themeclub.loading;

/** Callbacks of the loading overlay. */
public interface LoadingInterface {
    /** The retry button of an error view was clicked. */
    interface OnClickListener {
        void onClick();
    }
}
