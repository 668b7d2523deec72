/*
 * Heartbeat state holding the context and its startedAt time value.
 */
package app.ui

data class Running(
    val context: HeartbeatContext,
    val startedAt: Long
) : HeartbeatState
