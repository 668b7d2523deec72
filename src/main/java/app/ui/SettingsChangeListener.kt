/*
 * On every scroll of the anchor setting dialog, rechecks three entrance rows: voice wave, quick
 * connect and the revenue share switch. For each row it passes the dialog's visible handler as
 * before and its invisible handler as the trailing block to runWhenEntranceVisible.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog

class SettingsChangeListener(val settingDialog: MultiLiveSettingDialog) :
    OnScrollChangeListener {

    override fun onSettingsChanged(
        observableScrollView: ObservableScrollView2?,
        x: Int,
        y: Int,
        dx: Int,
        dy: Int
    ) {
        // The scroll offsets and deltas are ignored, so all three checks run on every scroll event
        // in either direction.
        MultiLiveSettingDialog.runWhenEntranceVisible(
            settingDialog.voiceWaveRow,
            before = settingDialog::handleVoiceWaveVisible
        ) {
            settingDialog.handleVoiceWaveInvisible()
        }
        MultiLiveSettingDialog.runWhenEntranceVisible(
            settingDialog.quickConnectRow,
            before = settingDialog::handleQuickConnectVisible
        ) {
            settingDialog.handleQuickConnectInvisible()
        }
        MultiLiveSettingDialog.runWhenEntranceVisible(
            settingDialog.revenueShareSwitch,
            before = settingDialog::handleRevenueShareEntranceVisible
        ) {
            settingDialog.handleRevenueShareEntranceInvisible()
        }
    }
}
