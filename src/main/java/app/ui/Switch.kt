/*
 * Toggle setting item built from fixed values, which it returns through the SettingItemBase
 * getters.
 */
package app.ui

/**
 * isChecked is public and has no override, while the other six fields stay private and are read
 * only through getters.
 */
data class Switch constructor(
    private val type: Int,
    private val id: String,
    private val title: String,
    private val desc: String,
    private val inApp: Boolean,
    private val enable: Boolean,
    val isChecked: Boolean
) : SettingItemBase() {
    override fun getDesc(): String = desc

    override fun getTitle(): String = title

    override fun getType(): Int = type

    override fun getEnable(): Boolean = enable

    override fun getId(): String = id

    override fun getInApp(): Boolean = inApp
}
