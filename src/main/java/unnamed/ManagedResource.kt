/*
 * Joins GraphRepository with Closeable, so implementations can be released through close or use.
 */
package unnamed

import java.io.Closeable

interface ManagedResource :
    GraphRepository,
    Closeable
