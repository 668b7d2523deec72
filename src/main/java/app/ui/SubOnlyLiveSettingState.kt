/*
 * Holds the view state for the sub-only live settings: both flags default to true, and the music
 * check and config default to null.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig

data class SubOnlyLiveSettingState(
    val enableSubOnlyLive: Boolean = true,
    val enableMusicLive: Boolean = true,
    val isMusicChecked: OneShot<Boolean>? = null,
    val config: LiveSubOnlyConfig? = null
) : ViewState2 {
    /**
     * Uses the label SubOnlyLiveSettingDialogState rather than the class name, so logged output
     * shows that name.
     */
    override fun toString(): String = StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append("SubOnlyLiveSettingDialogState(enableSubOnlyLive=")
            .append(enableSubOnlyLive)
            .append(", enableMusicLive=")
            .append(enableMusicLive)
            .append(", isMusicChecked=")
            .append(isMusicChecked)
            .append(", config=")
            .append(config)
            .append(')')
    )
}
