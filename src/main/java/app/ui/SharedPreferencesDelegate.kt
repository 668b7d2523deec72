/*
 * Every get goes through readValue with a per-type reader object, and every put goes through
 * applyChange, which writes to the wrapped store. A read of a mapped key that the wrapped store
 * lacks runs its reader in migration mode while holding a lock on the primitive boolean Class
 * object. applyChange takes the same lock in that case, so a put and a migration of one key do not
 * interleave. After a migration, the old entry is removed from store. The superGet and superPut
 * methods let the readers reach the wrapped store without re-entering these overrides.
 */
package app.ui

/**
 * Wraps a key-value store and migrates values lazily from an older store,
 * using [keyMapping] to translate keys to their names in the old store.
 */
class SharedPreferencesDelegate(
    val store: KeyValueStore,
    sharedPreferences: KeyValueStore,
    var keyMapping: HashMap<String, String>
) : ObjectWrapper(sharedPreferences) {
    /**
     * Writes any under key s through func2 only when the wrapped store has no entry for s yet, so
     * a migrated value never overwrites one already written there.
     */
    fun notifyChanged(
        s: String,
        func2: Function2<String, Any?, Unit>,
        any: Any?
    ) {
        if(!super.contains(s)) {
            func2.invoke(s, any)
        }
    }

    /**
     * Checks only the wrapped store; a key that exists only in store under its mapped name reports
     * false until it is read.
     */
    override fun contains(key: String): Boolean {
        return super.contains(key)
    }

    /**
     * Each typed get builds a new reader holding the default and this delegate, and readValue
     * decides which mode that reader runs in.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return readValue(key, BooleanValueReader(
            this, defValue
        )) as Boolean
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return readValue(key, DoubleValueReader(
            defValue, this
        )) as Double;
    }

    override fun getInt(key: String, defValue: Int): Int {
        return readValue(key, IntValueReader(
            defValue, this
        )) as Int;
    }

    override fun getLong(key: String, defValue: Long): Long {
        return readValue(key, LongValueReader(
            defValue, this
        )) as Long;
    }

    override fun getString(key: String, defValue: String?): String? {
        return readValue(key, StringValueReader(
            this, defValue
        )) as String?;
    }

    override fun getStringArray(key: String, defValues: Array<String>?): Array<String>? {
        // Inline reader for arrays, with the same three modes as the typed reader classes.
        val arrayReader = object : LambdaBase(3), ReadFunction {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val readKey = p1 as String
                if (p2 as Boolean) {
                    return store.getStringArray(readKey, defValues)
                }
                if (!(p3 as Boolean)) {
                    return superGetStringArray(readKey, defValues)
                }
                val resolved = resolveKey(readKey)
                if (!store.contains(resolved)) {
                    return defValues
                }
                val value = store.getStringArray(resolved, defValues)
                // Arrays compare by reference here, so any array read from store that is not the
                // very defValues instance is copied, even when the contents are equal.
                if (value != null && value != defValues) {
                    @Suppress("UNCHECKED_CAST")
                    notifyChanged(readKey, { changedKey, changedValue -> superPutStringArray(changedKey, changedValue as Array<String>) }, value)
                }
                return value
            }
        }
        @Suppress("UNCHECKED_CAST")
        return readValue(key, arrayReader) as Array<String>?
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        val setReader = object : LambdaBase(3), ReadFunction {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val readKey = p1 as String
                if (p2 as Boolean) {
                    return store.getStringSet(readKey, defValues)
                }
                if (!(p3 as Boolean)) {
                    return superGetStringSet(readKey, defValues)
                }
                val resolved = resolveKey(readKey)
                if (!store.contains(resolved)) {
                    return defValues
                }
                val value = store.getStringSet(resolved, defValues)
                // Sets compare by contents, so an old set equal to defValues is returned but not
                // copied.
                if (value != null && value != defValues) {
                    @Suppress("UNCHECKED_CAST")
                    notifyChanged(readKey, { changedKey, changedValue -> superPutStringSet(changedKey, changedValue as Set<String>) }, value)
                }
                return value
            }
        }
        @Suppress("UNCHECKED_CAST")
        return readValue(key, setReader) as Set<String>?
    }

    /**
     * Every put writes to the wrapped store under the original key; applyChange only decides
     * whether to take the migration lock first.
     */
    override fun putBoolean(key: String, value: Boolean) {
        applyChange(key) { superPutBoolean(it, value) }
    }

    override fun putDouble(key: String, value: Double) {
        applyChange(key) { superPutDouble(it, value) }
    }

    override fun putInt(key: String, value: Int) {
        applyChange(key) { superPutInt(it, value) }
    }

    override fun putLong(key: String, value: Long) {
        applyChange(key) { superPutLong(it, value) }
    }

    override fun putString(key: String, value: String?) {
        applyChange(key) { superPutString(it, value) }
    }

    override fun putStringSet(key: String, values: Set<String>) {
        applyChange(key) { superPutStringSet(it, values) }
    }

    override fun putStringArray(key: String, values: Array<String>) {
        applyChange(key) { superPutStringArray(it, values) }
    }

    override fun remove(key: String) {
        super.remove(key)
    }

    fun applyChange(key: String, function: Function1<String, Unit>) {
        // The lock is taken only for a mapped key that the wrapped store lacks, which is the case
        // in which readValue may be migrating that same key.
        if(!super.contains(key) && keyMapping.containsKey(key)) {
            // Locks on the primitive boolean Class object, one JVM-wide instance, and readValue
            // synchronizes on the same monitor.
            synchronized(java.lang.Boolean::class.javaPrimitiveType!!) {
                function.invoke(key)
            }
        } else {
            function.invoke(key)
        }
    }

    /**
     * Example: with keyMapping {"a" to "old_a"}, "a" resolves to "old_a", while an unmapped "b"
     * stays "b".
     */
    fun resolveKey(key: String): String {
        return keyMapping[key] ?: key
    }

    /**
     * Reads [key] through [reader]. A value already present in the wrapped store
     * wins and drops the old entry; otherwise a mapped key is migrated from the
     * old store and removed there afterwards.
     */
    fun readValue(key: String, reader: ReadFunction): Any? {
        // Once the wrapped store has the key, any leftover old entry under the mapped key is
        // dropped before the plain read.
        if(super.contains(key)) {
            val newKey = resolveKey(key)
            if(store.contains(newKey)) {
                store.remove(newKey)
            }

            return reader.invoke(key, false, false)
        } else {
            // Unmapped keys have nothing to migrate and are read plainly.
            if(keyMapping.containsKey(key)) {
                val v: Any?
                if(super.contains(key)) {
                    v = reader.invoke(key, false, false)
                } else {
                    v = synchronized(java.lang.Boolean::class.javaPrimitiveType!!) {
                        // Re-checked under the lock so that a put which got there first is read
                        // rather than overwritten. Migration mode reads store and copies through
                        // notifyChanged.
                        if(!super.contains(key)) {
                            reader.invoke(key, false, true)
                        } else {
                            reader.invoke(key, false, false)
                        }
                    }
                    // The old entry is removed after every locked read, so an old value equal to
                    // the default is dropped without being copied. Example: with "a" mapped to
                    // "old_a" holding 5 and an empty wrapped store, 5 is copied to "a", "old_a" is
                    // removed, and later reads take the first branch.
                    val newKey = resolveKey(key)
                    if(store.contains(newKey)) {
                        store.remove(newKey)
                    }
                }
                return v
            } else {
                return reader.invoke(key, false, false)
            }
        }
    }

    // Direct access to the wrapped store, bypassing the migration logic above.

    fun superGetBoolean(key: String, defValue: Boolean): Boolean {
        return super.getBoolean(key, defValue)
    }

    fun superGetDouble(key: String, defValue: Double): Double {
        return super.getDouble(key, defValue)
    }

    fun superGetInt(key: String, defValue: Int): Int {
        return super.getInt(key, defValue)
    }

    fun superGetLong(key: String, defValue: Long): Long {
        return super.getLong(key, defValue)
    }

    fun superGetString(key: String, defValue: String?): String? {
        return super.getString(key, defValue)
    }

    fun superGetStringArray(key: String, defValues: Array<String>?): Array<String>? {
        return super.getStringArray(key, defValues)
    }

    fun superGetStringSet(key: String, defValues: Set<String>?): Set<String>? {
        return super.getStringSet(key, defValues)
    }

    fun superPutBoolean(key: String, value: Boolean) {
        super.putBoolean(key, value)
    }

    fun superPutDouble(key: String, value: Double) {
        super.putDouble(key, value)
    }

    fun superPutInt(key: String, value: Int) {
        super.putInt(key, value)
    }

    fun superPutLong(key: String, value: Long) {
        super.putLong(key, value)
    }

    fun superPutString(key: String, value: String?) {
        super.putString(key, value)
    }

    fun superPutStringArray(key: String, values: Array<String>) {
        super.putStringArray(key, values)
    }

    fun superPutStringSet(key: String, values: Set<String>) {
        super.putStringSet(key, values)
    }
}
