/*
 * Holds the settings for one socket task: id, URL, headers, protocols and timeout.
 */
package app.ui

data class SocketTask constructor(
    val taskId: Int,
    val url: String,
    val headers: Headers3,
    val protocols: List<String>,
    val timeout: Long
)
