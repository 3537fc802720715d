package annotations

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Meta-annotation for annotation classes, retained at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class RuntimeAnnotationTypeMarker
