package app.ui

/**
 * Single sub result of precheck.
 *
 */
data class SubEntitleResult(
    val preCheckResult: ResponseStatus,
    val productId: String = "",
    val subAllowPath: List<SubAllowPath> = emptyList(),
    val basePlanId: String = "",
    val subState: Int = -1,
    val message: String = ""
)
