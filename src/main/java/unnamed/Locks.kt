/*
 * Two owner tags and a lock factory. createLock returns a LockImpl that is unlocked unless locked
 * is true.
 */
package unnamed

val noOwner = LockOwnerTag("NO_OWNER")
val alreadyLockedByOwner = LockOwnerTag("ALREADY_LOCKED_BY_OWNER")

fun createLock(locked: Boolean = false): Mutex = LockImpl(locked)
