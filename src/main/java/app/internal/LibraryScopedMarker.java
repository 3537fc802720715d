/*
 * Empty interface that the RestrictTo annotation limits to use within its own library.
 */
package app.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScopedMarker {}
