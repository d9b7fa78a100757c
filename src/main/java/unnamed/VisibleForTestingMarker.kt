/*
 * Empty marker interface annotated VisibleForTesting; it declares no members.
 */
package unnamed

import androidx.annotation.VisibleForTesting

@VisibleForTesting
interface VisibleForTestingMarker
