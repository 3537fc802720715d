package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class that is a data model read from JSON. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface DataModel {
}
