/*
 * Declares a Checker Framework type qualifier that is a subtype of both @Format and
 * @InvalidFormat, so a value carrying it fits wherever either qualifier is required.
 */
package app.checker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.formatter.qual.Format;
import org.checkerframework.checker.formatter.qual.InvalidFormat;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Unannotated lower bounds get this qualifier by default, and it may be written by hand only on
 * explicit lower or upper bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@SubtypeOf({Format.class, InvalidFormat.class})
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface FormatSubtypeMarker {}
