package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that blocks the calling thread; call it off the main thread. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface BlockingCall {
}
