package app.ui

/**
 * The flag is read once on first access and then cached for the process.
 */
object SearchContentEngineFlagHolder {
    // A value of 2 routes message changes through the update buffer.
    @JvmField
    val engineFlag: Lazy<Int> = lazy { SearchSettingsReader.readEngineFlag() }
}
