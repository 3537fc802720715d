package e2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class that is serialised by field names and must keep them. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface g_2 {
}
