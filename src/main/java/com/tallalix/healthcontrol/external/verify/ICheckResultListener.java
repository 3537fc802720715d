package com.tallalix.healthcontrol.external.verify;

/** Result of SafetyChecker's check of the health control app: ok, or why not. */
public interface ICheckResultListener {
    void onCheckResult(boolean ok, String msg);
}
