// Stand-in for the background-executor qualifier that com.google.android.datatransport.runtime.a_2
// marks its executor with (a shrunk library annotation: no registry serves it under this name).
package qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
