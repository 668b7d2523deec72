/*
 * Turns a JSON scene config into a WifiRule and compares two rules by their ids and version. parse
 * returns null when the JSON can't be read or has no version, and it skips malformed conf_list
 * items instead of failing.
 */
package app.ui

import org.json.JSONObject

object SceneConfigParser {
    fun parse(json: String?): WifiRule? {
        // Any exception from a malformed string is caught by runCatching and yields null.
        return runCatching {
            val obj = JSONObject(json)
            val version = obj.optString("version", "")
            // runCatching's lambda is inline, so this non-local return leaves parse with null.
            if (version.isEmpty()) return null
            val l0Id = obj.optLong("l0_id", 0L)
            val l1Id = obj.optLong("l1_id", 0L)
            val l2Id = obj.optLong("l2_id", 0L)
            val rules = mutableListOf<WifiKeywords>()
            val confArray = obj.optJSONArray("conf_list")
            confArray?.let { array ->
                for (i in 0 until array.length()) {
                    // Items that aren't objects, or that lack keywords or a name, are skipped;
                    // priority defaults to 0 and rule to 1.
                    val item = array.optJSONObject(i) ?: continue
                    val keywords = item.optString("keywords", "")
                    if (keywords.isEmpty()) continue
                    val name = item.optString("name", "")
                    if (name.isEmpty()) continue
                    val priority = item.optInt("priority", 0)
                    val rule = item.optInt("rule", 1)
                    rules.add(WifiKeywords(
                        keywords = keywords,
                        name = name,
                        priority = priority,
                        rule = rule
                    ))
                }
            }
            WifiRule(l0Id, l1Id, l2Id, rules, version)
        }.getOrNull()
    }

    /**
     * Two nulls count as the same and a single null does not. Only the ids and version are
     * compared, so configs whose keyword lists differ but share a version count as the same.
     */
    fun isSameConfig(a: WifiRule?, b: WifiRule?): Boolean {
        if (a == null && b == null) return true
        if (a == null || b == null) return false
        return a.countryId == b.countryId &&
                a.l1Id == b.l1Id &&
                a.l2Id == b.l2Id &&
                a.version == b.version
    }
}
