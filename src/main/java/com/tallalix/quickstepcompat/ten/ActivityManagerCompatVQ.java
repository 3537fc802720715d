package com.tallalix.quickstepcompat.ten;

import com.tallalix.quickstepcompat.ActivityManagerCompat;

/**
 * Platform version : Android 10
 */
public class ActivityManagerCompatVQ extends ActivityManagerCompat {
}
