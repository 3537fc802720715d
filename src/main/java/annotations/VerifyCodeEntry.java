package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the entry point that requests a verification code. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface VerifyCodeEntry {
}
