/*
 * String reader for SharedPreferencesDelegate.getString, with the same three modes as the other
 * typed readers; in plain mode it returns the wrapped store's value immediately.
 */
package app.ui

class StringValueReader(
    val delegate: SharedPreferencesDelegate,
    val defaultValue: String?
) : LambdaBase(3), ReadFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as String
        val delegated = p2 as Boolean
        val fromOverride = p3 as Boolean
        var defVal: String? = defaultValue
        if (delegated) {
            defVal = delegate.store.getString(key, defVal)
        } else {
            if (!fromOverride) {
                return delegate.superGetString(key, defVal)
            }

            val newKey = delegate.resolveKey(key)
            if (delegate.store.contains(newKey)) {
                defVal = delegate.store.getString(newKey, defaultValue)
                // A null old value is returned but never copied, and neither is one equal to the
                // default. Example: with a default of null and an old value of "x", "x" is
                // returned and is copied only if the wrapped store lacks the key.
                if (defVal != null && defVal != defaultValue) {
                    delegate.notifyChanged(key, { changedKey, value -> delegate.superPutString(changedKey, value as String?) }, defVal)
                }
            }
        }
        return defVal
    }
}
