/*
 * Reads share-related settings lazily, and each value is fetched once on first access.
 */
package app.ui

object ShareConfigFlags {

    val inviteEnabled = lazy { InviteShareFrameDecision.getInt(236) }

    val shareCountLimit = lazy { SettingsTool.getValue(21) }

    val shareTimeout = lazy { SettingsTool.getValue(24) }

    val shareRetryCount = lazy { SettingsTool.getValue(25) }

    val sharePollInterval = lazy { SettingsTool.getValue(22) }

    val shareBatchSize = lazy { SettingsTool.getValue(23) }

    /**
     * Throws ClassCastException if the stored value isn't a Number.
     */
    val inviteEnabledValue: Int
        get() = (inviteEnabled.value as Number).toInt()
}
