/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.systemui.shared.clocks;

public final class ClockPackageMarker {}
