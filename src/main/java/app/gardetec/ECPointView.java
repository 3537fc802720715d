/*
 * Empty interface that only exposes the imported Point type in this package.
 */
package app.gardetec;

import com.tencent.kona.sun.security.ec.point.Point;

public interface ECPointView extends Point {}
