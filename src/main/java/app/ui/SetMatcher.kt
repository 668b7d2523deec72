/*
 * Tests whether a value, or any element of a list value, is a member of a JSON set given as
 * expected. Parsed sets are cached under the raw expected text and shared by preload, the list
 * path and the scalar path. The scalar path compares numbers through containsValue.
 */
package app.ui

object SetMatcher : OperationHandler {
    val cache: CacheInterface<Set<*>> by lazy { 
        CacheFactory.create<Set<*>>("SetMatcher") 
    }
    
    override fun isReady(): Boolean = true
    override fun preload(value: String) {
        if (cache.contains(value)) return
        val set = try {
            GsonUtils.fromJson<Set<*>>(value, StringSetToken().type)
        } catch (e: Exception) {
            null
        } ?: return
        cache.put(set, value)
    }
    
    override fun match(actual: Any?, expected: String, operator: String): Boolean {
        if (actual == null) return false
        
        if (actual is List<*>) {
            val set = cache.get(expected) ?: try {
                // A null parse result ends the match with false before anything is cached.
                val parsed = GsonUtils.fromJson<Set<*>>(expected, ValueSetToken().type) ?: return false
                parsed
            } catch (e: Exception) {
                CrashReporter.reportError(e)
                return false
            }
            cache.update(set, expected)
            
            // Elements are compared by equals with the parsed entries; only contains_one and
            // not_contains are supported.
            return when (operator) {
                "contains_one" -> {
                    if (actual.isEmpty()) false
                    else actual.any { set.contains(it) }
                }
                "not_contains" -> {
                    if (actual.isEmpty()) true
                    else !actual.any { set.contains(it) }
                }
                else -> false
            }
        }
        
        val expectedSet = cache.get(expected) ?: try {
            GsonUtils.fromJson<Set<*>>(expected, NumberSetToken().type)
        } catch (e: Exception) {
            // A parse failure becomes an empty set and goes to cache.update like a parsed set, so
            // contains_one gives false and not_contains gives true.
            emptySet<Any?>()
        }
        expectedSet?.let { cache.update(it, expected) }
        
        // A non-numeric actual becomes null, which matches only a null entry in the set.
        val actualValue = actual.toString().toDoubleOrNull()
        
        return when (operator) {
            "contains_one" -> expectedSet?.let { containsValue(it, actualValue) } == true
            "not_contains" -> expectedSet?.let { containsValue(it, actualValue) } == false
            else -> false
        }
    }

    /**
     * Matches by direct equality or by the numeric value of each entry's text: actual "3" gives
     * 3.0, which matches entries "3", "3.00" or 3.0.
     */
    private fun containsValue(set: Set<*>, value: Double?): Boolean =
        set.contains(value) || (value != null && set.any { it?.toString()?.toDoubleOrNull() == value })
}
