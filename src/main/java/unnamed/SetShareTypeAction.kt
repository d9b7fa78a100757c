/*
 * Sets a JumpData's shareType to 1 and passes null through unchanged.
 */
package unnamed

object SetShareTypeAction : (JumpData?) -> JumpData? {
    override fun invoke(data: JumpData?): JumpData? {
        return data?.apply { shareType = 1 }
    }
}
