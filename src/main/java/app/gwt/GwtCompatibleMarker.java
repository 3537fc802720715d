/*
 * Element-free annotation type that is itself marked with Guava's @GwtCompatible.
 */
package app.gwt;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public @interface GwtCompatibleMarker {}
