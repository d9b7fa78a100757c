/*
 * Sets a JumpData's shareType to 0 and passes null through unchanged.
 */
package unnamed

object ResetShareTypeAction : (JumpData?) -> JumpData? {
    override fun invoke(data: JumpData?): JumpData? {
        return data?.apply { shareType = 0 }
    }
}
