/*
 * Compares two nullable strings by kind: 0 means exact equality, 1 means equality after lowerCase,
 * and any other kind always returns false.
 */
package app.ui

import kotlin.jvm.functions.Function2

class StringPairComparator(
    val kind: Int,
) : LambdaBase(2),
    Function2<String?, String?, Boolean> {
    override fun invoke(
        a: String?,
        b: String?,
    ): Boolean =
        when (kind) {
            0 -> a == b
            1 -> StringCaseUtils.lowerCase(a) == StringCaseUtils.lowerCase(b)
            else -> false
        }
}
