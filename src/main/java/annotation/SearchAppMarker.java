package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that the search module calls to find apps. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SearchAppMarker {
}
