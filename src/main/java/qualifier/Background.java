package qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the executor that runs background work. */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
