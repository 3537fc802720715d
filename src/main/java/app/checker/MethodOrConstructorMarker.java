/*
 * Element-free marker allowed only on methods and constructors, with RUNTIME retention so
 * reflection can read it from loaded classes.
 */
package app.checker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodOrConstructorMarker {}
