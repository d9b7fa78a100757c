/*
 * Pairs an access token with a refresh token; equality and hashing compare both.
 */
package unnamed

/**
 * toString prints both tokens in full, so any log of this object exposes them.
 */
data class TokenVo(val accessToken: String, val refreshToken: String): BaseData(){
    override fun toString(): String {
        return "TokenVO(accessToken=$accessToken, refreshToken=$refreshToken)"
    }
}
