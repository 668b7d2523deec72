/*
 * View state for the preview setting dialog: switcher defaults to true, enable to false, no
 * config.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig

data class SubOnlyLivePreviewSettingDialogState(
    val previewLiveSwitcherStatus: ResultHolder<Boolean> = ResultHolder(true),
    val previewLiveIsEnable: ResultHolder<Boolean> = ResultHolder(false),
    val config: LiveSubOnlyConfig? = null
) : ViewState
