/*
 * Applies a save-channel checkbox toggle to a share panel. It first sets or clears the panel's
 * selected save type and label, then refreshes the panel. For the local-save, LINE and Messenger
 * keys, a check stores a numeric auto-save channel, calls cancelSynthesisOnce with a channel tag
 * and enables auto-save. An unchecked box resets those settings at the end.
 */
package app.ui

import com.ss.android.ugc.aweme.app.SharePrefCache

class SaveOptionListener(
    val panel: SilentSharePanel,
) : SelectionListener12 {
    override fun onSelected(channel: ShareChannel2, checkBox: GroupCheckBox) {
        val checked = checkBox.isChecked
        if (checked) {
            panel.selectedSaveType = channel.saveType
            panel.channelLabel?.text = channel.label
            // 0 and 8 are the Android View VISIBLE and GONE values.
            panel.channelLabel?.let { ViewUtils5.setVisibility(it, 0) }
        } else {
            panel.selectedSaveType = null
            panel.channelLabel?.let { ViewUtils5.setVisibility(it, 8) }
        }
        // Runs after selectedSaveType is updated, so the refresh sees the new choice.
        panel.refreshSaveChannelView()
        when (channel.key) {
            ShareChannel2.SAVE_LOCAL.key -> {
                if (checked) {
                    SettingsHolder8.instance.autoSaveChannel().set(1)
                    panel.cancelSynthesisOnce("sync_share_save_local")
                    SharePrefCache.inst().autoSaveVideo.set(true)
                }
                // This flag is stored whether the box was checked or unchecked.
                KevaStores.primaryStore.value.storeBoolean(KevaStores.saveLocalKey.value, true)
                panel.reportPublishShareClick("download", checked)
            }

            ShareChannel2.LINE.key -> {
                if (checked) {
                    SettingsHolder8.instance.autoSaveChannel().set(11)
                    panel.cancelSynthesisOnce("sync_share_save_line")
                    SharePrefCache.inst().autoSaveVideo.set(true)
                }
                // On a private account the check is undone. Returning skips the click report and
                // the final reset, so any values written just above stay set.
                if (SharePrefCache.inst().isAwemePrivate.get()) {
                    SaveOptionView.showToast(panel.channelLabel)
                    checkBox.isChecked = false
                    panel.channelLabel?.let { ViewUtils5.setVisibility(it, 8) }
                    return
                }
                panel.reportPublishShareClick("line", checked)
            }

            ShareChannel2.MESSENGER.key -> {
                if (checked) {
                    SettingsHolder8.instance.autoSaveChannel().set(7)
                    panel.cancelSynthesisOnce("sync_share_save_messenger")
                    SharePrefCache.inst().autoSaveVideo.set(true)
                }
                if (SharePrefCache.inst().isAwemePrivate.get()) {
                    SaveOptionView.showToast(panel.channelLabel)
                    checkBox.isChecked = false
                    panel.channelLabel?.let { ViewUtils5.setVisibility(it, 8) }
                    return
                }
                panel.reportPublishShareClick("messenger", checked)
                // Messenger skips the auto-save reset below
                return
            }
        }

        // Only local-save, LINE on a non-private account, and unmatched keys reach this point. For
        // example, unchecking local-save on a public account sets the channel to 0 and auto-save
        // to false.
        if (!checked && !SharePrefCache.inst().isAwemePrivate.get()) {
            SettingsHolder8.instance.autoSaveChannel().set(0)
            SharePrefCache.inst().autoSaveVideo.set(false)
        }
    }
}
