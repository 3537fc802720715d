package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that is a layout resource id. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface LayoutRes {
}
