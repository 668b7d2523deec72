/*
 * Turns a JSON object keyed by event name into one EventRule per key, each holding a rate, an
 * optional app version range and a filter tree. parseFilter and parseFilterList call each other,
 * so nested "elements" arrays become CompositeFilterNode branches whose leaves are LeafFilterNode
 * comparisons. Bad rates, operators, types and comparisons fall back to defaults, and warnings are
 * logged for bad rates and types.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RuleConfigParser {
    const val version = 0

    @JvmStatic
    fun parseRules(obj: JsonObject?): Map<String, EventRule>? {
        // A null config gives null; an empty object gives an empty map.
        if (obj == null) return null
        val map = HashMap<String, EventRule>()
        for (evt in obj.keySet()) {
            val ruleObj = obj.requireObject(evt)
            // Missing or non-numeric, non-string rates default to 1.0
            val rate = when (val r = ruleObj.optValue("rate")) {
                is Number -> r.toDouble()
                is String -> {
                    // A string such as "0.5" gives 0.5, but an unparseable string gives 0.0 below,
                    // while a missing rate gives 1.0.
                    try {
                        CastDoubleProtector.parseDouble(r)
                    } catch (e: NumberFormatException) {
                        val errorMessage = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("NumberFormatException while parsing rate=").append(r)
                                .append(" exception=").append(e.message)
                                .append(", defaulting to 0.0")
                        )
                        AppLogger.warn(LogModule.CONFIG, "ExceptionConfigParser", errorMessage)
                        0.0
                    }
                }
                else -> 1.0
            }

            // Without "app_ver" the range stays null; a missing "from" or "to" becomes an empty
            // string.
            val appVer = ruleObj.optObject("app_ver")?.let {
                AppVersionRange(
                    it.optString("from", ""),
                    it.optString("to", "")
                )
            }

            val filter = parseFilter(ruleObj.requireObject("filter"))
            map[evt] = EventRule(rate, appVer, filter)
        }
        return map
    }

    @JvmStatic
    fun parseFilter(obj: JsonObject): FilterNode {
        // When both keys are present, any operator other than "&&" or "||" is treated as AND.
        if (obj.has("operator") && obj.has("elements")) {
            val op = when (obj.optString("operator", "")) {
                "&&" -> LogicalOperator.AND
                "||" -> LogicalOperator.OR
                else -> LogicalOperator.AND
            }
            return CompositeFilterNode(op, parseFilterList(obj.elements()))
        } else if (obj.has("elements") && !obj.has("operator")) {
            val list = parseFilterList(obj.elements())
            // An empty element list falls through to leaf parsing below
            when {
                list.size == 1 -> return list.first()
                list.size > 1 -> return CompositeFilterNode(LogicalOperator.AND, list)
            }
        }

        // The name is upper-cased before lookup, so the default "string" resolves to STRING.
        val typeStr = obj.optString("type", "string")
        val type = try {
            FilterValueType.valueOf(typeStr.uppercase())
        } catch (e: IllegalArgumentException) {
            val errorMessage = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("Invalid type: ").append(typeStr)
                    .append(", defaulting to STRING")
            )
            AppLogger.warn(LogModule.CONFIG, "ExceptionConfigParser", errorMessage)
            FilterValueType.STRING
        }

        return LeafFilterNode(
            obj.optString("key", ""),
            parseValue(obj.optValue("value")),
            compareOpOf(obj.optString("compare", "")),
            type
        )
    }

    @JvmStatic
    fun parseFilterList(arr: JsonArray): List<FilterNode> =
        buildList {
            for (i in 0 until arr.size()) {
                add(parseFilter(arr.LJJIII(i).LJIILIIL()))
            }
        }

    /**
     * Null becomes an empty string, and an array becomes a list with null entries replaced by
     * empty strings.
     */
    private fun parseValue(raw: Any?): Any? = when (raw) {
        null -> ""
        is JsonArray -> buildList {
            for (i in 0 until raw.size()) add(raw.LJJIII(i).toValue() ?: "")
        }
        else -> raw
    }

    /**
     * Unknown or empty operators become EQUAL.
     */
    private fun compareOpOf(op: String): CompareOp = when (op) {
        "==" -> CompareOp.EQUAL
        "!=" -> CompareOp.NOT_EQUAL
        ">" -> CompareOp.GREATER_THAN
        "<" -> CompareOp.LESS_THAN
        ">=" -> CompareOp.GREATER_EQUAL
        "<=" -> CompareOp.LESS_EQUAL
        "regex" -> CompareOp.REGEX
        "in" -> CompareOp.IN
        "not_in" -> CompareOp.NOT_IN
        else -> CompareOp.EQUAL
    }
}
