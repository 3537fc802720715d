package com.tallalix.quickstepcompat.thirteen;

import com.tallalix.quickstepcompat.ActivityManagerCompat;

/**
 * Platform version : Android 13
 */
public class ActivityManagerCompatVT extends ActivityManagerCompat {
}
