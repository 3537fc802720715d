package com.tallalix.quickstepcompat;

/**
 * Activity manager calls that differ between platform versions. No caller uses one yet, so it has
 * no members; the per-version factories hand out their own subclass.
 */
public class ActivityManagerCompat {
}
