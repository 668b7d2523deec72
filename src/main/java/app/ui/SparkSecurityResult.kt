/*
 * Holds one security check's verdict and extra data, and validates its action against the action
 * expected for a service interface. matchAction either checks an already set action against
 * SparkSecurityResolver's built-in tables or builds one from the "action" map in extraData. Any
 * failure is recorded in error and answered with an ACTION_UNKNOWN placeholder. Equality and
 * hashing use only shouldIntercept and extraData, not the mutable fields.
 */
package app.ui

class SparkSecurityResult(
    /**
     * 是否拦截.
     */
    val shouldIntercept: Boolean,

    /**
     * 额外数据对象, 可能包含action信息.
     */
    val extraData: Map<*, *>?
) {

    var message: String? = null

    /**
     * action校验失败时的错误信息.
     */
    var error: SparkSecurityError? = null


    var action: ResultDetail? = null

    var policy: SparkSecurityHandle? = null

    var extras: Map<String, String>? = null

    /**
     * 按iface校验当前action; 当前无action时从extraData中解析.
     */
    fun matchAction(iface: String): ResultDetail? {
        action?.let {
            val obj = it.descriptor
            // Only built-in tables are consulted here, since match is false, so a preset action
            // with a dynamically configured code is reported missing; a null descriptor is looked
            // up as code 0.
            val resolved = SparkSecurityResolver.resolveAction(obj?.code ?: 0, iface, false)
            if (resolved != RuleAction2.ACTION_UNKNOWN) {
                val match = resolved.description == action?.descriptor?.description &&
                        resolved.intercept == action?.descriptor?.intercept
                if (match) {
                    // The action is still returned when only object equality fails, but error
                    // 10000 records the difference.
                    if (action?.descriptor != resolved) {
                        error = SparkSecurityError(
                            code = 10000,
                            message = "bad action obj, current:$action"
                        )
                    }
                    return action
                } else {
                    error = SparkSecurityError(
                        code = 505,
                        message = "mismatched action found, current:$action, require:{$resolved}"
                    )
                }
            } else {
                error = SparkSecurityError(
                    code = 404,
                    message = "missing action, current action is $action"
                )
            }
            // A failed check clears the preset action, so a later call falls through to parsing
            // extraData.
            this.action = null
            return ResultDetail(RuleAction2.ACTION_UNKNOWN)
        }
        val temp = extraData?.get("action") as? Map<String, Any?>
        if (temp != null) {
            // Only a boxed Int passes; any other numeric type, such as Long or Double, fails the
            // cast and yields error 500.
            val code = temp["code"] as? Int
            if (code != null) {
                val required = SparkSecurityResolver.resolveAction(code, iface, true)
                if (required != RuleAction2.ACTION_UNKNOWN) {
                    val match = required.description == temp["message"] as? String &&
                            required.intercept == temp["intercept"] as? Boolean

                    if (match) {
                        // On success the action is cached with a copy of the data map, or an empty
                        // map, so later calls take the preset path above.
                        this.action = ResultDetail(
                            required,
                            (temp.get("data") as? Map<String, Any?>)?.let { LinkedHashMap(it) }
                                ?: LinkedHashMap()
                        )
                        return action
                    }
                    error = SparkSecurityError(
                        code = 505,
                        message = "mismatched action found, required:$temp, found:{$required}"
                    )
                    return ResultDetail(RuleAction2.ACTION_UNKNOWN)
                }
                error = SparkSecurityError(
                    code = 404,
                    message = "missing action, required action is $temp"
                )
                return ResultDetail(RuleAction2.ACTION_UNKNOWN)
            }
            error = SparkSecurityError(
                code = 500,
                message = "bad action is $temp"
            )
            return ResultDetail(RuleAction2.ACTION_UNKNOWN)
        }
        // With no preset action and no action map the answer is ACTION_NO, and error is left
        // unchanged.
        return ResultDetail(RuleAction2.ACTION_NO)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SparkSecurityResult) return false

        if (shouldIntercept != other.shouldIntercept) return false
        if (extraData != other.extraData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shouldIntercept.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SparkSecurityResult(shouldIntercept=$shouldIntercept, extraData=$extraData)"
    }

}
