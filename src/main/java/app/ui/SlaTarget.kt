/*
 * Sealed SLA target: either the init request or a per-API control target.
 */
package app.ui

/**
 * SLA 目标
 */
sealed class SlaTarget {
    override fun toString(): String = when (this) {
        InitRequest -> "Init"
        is ControlSlaTarget -> "Control(apiId: $apiId)"
    }
}
