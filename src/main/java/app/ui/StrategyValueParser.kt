/*
 * Parses strategy value strings, treating a leading "$" as an escape for special values.
 */
package app.ui

internal class StrategyValueParser<T>(
    private val parser: ValueParser2<T>,
    private val reader: FeatureValueReader2
) {
    /**
     * 特殊转移值.
     */
    fun parseValue(value: String, key: String?): T? {
        // Example: "$none" gives null; "$server" with key "k" parses the string form of k's
        // server-group value; any other "$" form, or "$server" with a null key, gives null.
        if (value.startsWith("$")) {
            val s = value.substring(1)
            if (s == "none") {
                return null
            }
            if (s == "server" && key != null) {
                // ${server} => 代表服务端配置值，当前key既服务端配置项目.
                return parser.parse(
                    reader.getFeatureValue(
                        key,
                        DecisionGroup.SERVER_DECISION_GROUP.groupName,
                        "default"
                    ).toString()
                )
            }
            return null
        }
        return parser.parse(value)
    }
}
