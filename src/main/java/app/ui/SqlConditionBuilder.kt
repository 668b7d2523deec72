/*
 * Turns filter values into SQL WHERE fragments with ? placeholders and appends each placeholder's
 * value, as a string, to the caller's bind list in the same order. Each builder returns null when
 * the filter adds no condition, so the caller can leave out that column. When callers share one
 * bind list, they must join the returned fragments in call order, or values line up with the wrong
 * placeholders.
 */
package app.ui

object SqlConditionBuilder {
    /**
     * 构建整型（Int）筛选
     */
    fun buildObjectClause(
        column: String,
        condition: IntCondition,
        bind: MutableList<String>,
    ): String? = when (condition) {
        is IdleResult -> null
        is EqualsCondition -> {
            bind += condition.value.toString()
            "$column = ?"
        }

        is AnyOfFilter -> {
            val values = condition.values
            // An empty list returns null instead of an invalid "IN ()" and leaves bind unchanged.
            if (values.isEmpty()) null else {
                // Emits one ? per value: values [3, 7, 9] give "(?, ?, ?)" and bind gains "3",
                // "7", "9".
                val inClause = values.joinToString(prefix = "(", postfix = ")", separator = ", ") { "?" }
                bind += values.map { it.toString() }
                "$column IN $inClause"
            }
        }

        is NotInValuesFilter -> throw NullPointerException()

        is IsNullCondition -> "$column IS NULL"
    }

    /**
     * 构建长整型（Long）筛选
     */
    fun buildConversationShortIdClause(
        column: String,
        filter: ConversationShortIdFilter,
        bind: MutableList<String>,
    ): String? = when (filter) {
        is AnyConversationShortId -> null
        is LongEqualsCondition -> {
            bind += filter.value.toString()
            "$column = ?"
        }

        is LongInCondition -> {
            val values = filter.values
            if (values.isEmpty()) null else {
                val inClause = values.joinToString(prefix = "(", postfix = ")", separator = ", ") { "?" }
                bind += values.map { it.toString() }
                "$column IN $inClause"
            }
        }

        is NotInValuesMatcher -> throw NullPointerException()

        is LongIsNullCondition -> "$column IS NULL"
    }

    /**
     * 构建长整型数值筛选（等于/范围/存在性）
     */
    fun buildLongNumberClause(
        column: String,
        filter: LongNumberFilter,
        bind: MutableList<String>,
    ): String? {
        // Checks fields in a fixed order, so bind values follow the order equals, greaterThan,
        // lessThan.
        val clauses = mutableListOf<String>()
        filter.equals?.let {
            bind += it.toString()
            clauses += "$column = ?"
        }
        filter.greaterThan?.let {
            // For example, greaterThan = 5 with greaterThanInclusive false gives "col > ?" and
            // binds "5".
            val op = if (filter.greaterThanInclusive) ">=" else ">"
            bind += it.toString()
            clauses += "$column $op ?"
        }
        filter.lessThan?.let {
            val op = if (filter.lessThanInclusive) "<=" else "<"
            bind += it.toString()
            clauses += "$column $op ?"
        }
        // Adds no bind value because IS NULL and IS NOT NULL take no placeholder.
        filter.isNotNull?.let {
            clauses += if (it) "$column IS NOT NULL" else "$column IS NULL"
        }
        // A single fragment is returned as is. Several are wrapped in parentheses and joined with
        // "and", so greaterThan 1 with lessThan 10 gives "(col > ? and col < ?)".
        return if (clauses.isEmpty()) null
        else if (clauses.size == 1) clauses[0]
        else clauses.joinToString(prefix = "(", postfix = ")", separator = " and ")
    }

    /**
     * 构建字符串（String）筛选
     */
    fun buildConversationIdClause(
        column: String,
        filter: ConversationIdFilter,
        bind: MutableList<String>,
    ): String? = when (filter) {
        is AnyConversationId -> null
        is EqualsValue -> {
            bind += filter.value
            "$column = ?"
        }

        is StringInCondition -> {
            val values = filter.values
            if (values.isEmpty()) null else {
                val inClause = values.joinToString(prefix = "(", postfix = ")", separator = ", ") { "?" }
                // Strings are bound as they are, without the toString step the numeric builders
                // use.
                bind += values
                "$column IN $inClause"
            }
        }

        is StringArrayMatcher -> throw NullPointerException()

        is StringIsNullCondition -> "$column IS NULL"
    }
}
