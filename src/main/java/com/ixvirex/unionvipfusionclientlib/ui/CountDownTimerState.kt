package com.ixvirex.unionvipfusionclientlib.ui

/**
 * Only two values: the timer is started or stopped, never paused.
 */
enum class CountDownTimerState {
    START, //  -> start timer
    CANCEL; // -> stop timer
}
