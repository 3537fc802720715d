/*
 * Empty final class with no members, constructors or behavior.
 */
package com.google.android.datatransport.runtime;

public final class b_2 {}
