package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that runs on a worker thread, never on the main thread. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface WorkerThread {
}
