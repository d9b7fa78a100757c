/*
 * A marker interface: implementing types become java.io.Serializable without adding any members.
 */
package unnamed

import java.io.Serializable

interface SerializableTag : Serializable
