/*
 * Decoded resolve reply; defaults make an empty or unreadable body a failure with status -1.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ShortToLongResponse(
    val statusCode: Long = -1,
    val statusMsg: String = "default error",
    val landingUrl: String = ""
) {
    override fun toString(): String =
        "S2LResponse(statusCode=$statusCode, statusMsg=$statusMsg, landingUrl=$landingUrl)"
}
