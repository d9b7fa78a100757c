/*
 * Declares an opt-in marker annotation, kept at runtime, that callers of annotated APIs must
 * explicitly opt into.
 */
package androidx.room.jarjarred.kotlinx.metadata

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@RequiresOptIn
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ExperimentalContextReceivers
