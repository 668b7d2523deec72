/*
 * Runs only while a loading dialog is still showing. It dismisses the dialog, compares free
 * storage with switchSpace, and then either runs block or warns about low space. The low-space
 * limits come from a settings object, fall back to defaults, and are multiplied by 1024 * 1024.
 * The sufficient-space path and the toast path both report through StorageCleanState and clear
 * isChecking.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.storage.clean.RecordStorageOptLimitInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS0S0100500_7
import recordstorage.bitrateLevel2

/**
 * 如果空间不足
 * 1. 开关值为 2 时弹窗提示清理空间
 * 2. 否则只弹 toast 提示
 */
internal fun StorageCheckCoroutine(dialog: CreativeLoadingDialog, switchSpace: Long, block: () -> Unit, duration: Long, duration2: Long, duration3: Long, activity: Activity) {
    // If the dialog was already dismissed, nothing runs, including block, and no report is sent.
    if (!dialog.isShowing) return
    dialog.dismiss()
    var freeSpace = 0L
    // A failed read leaves freeSpace at 0, so any positive switchSpace takes the low-space path.
    try {
        freeSpace = FileUtils4.getFreeSpace()
    } catch (e: Exception) {
        // 读取失败时按 0 处理
    }
    if (freeSpace < switchSpace) {
        // For example, a storageLowerLimit of 500 yields 500 * 1024 * 1024 = 524,288,000.
        val lowerSpace = (SettingsManager.getInstance().getObjectValue(RecordStorageOptLimitInfo::class.java, bitrateLevel2.defaultLimitInfo, "creative_tool_open_storage_opt_limit", true)?.storageLowerLimit
            ?: bitrateLevel2.defaultLimitInfo.storageLowerLimit) * 1024L * 1024L
        val autoCleanSpace =
            (SettingsManager.getInstance().getObjectValue(RecordStorageOptLimitInfo::class.java, bitrateLevel2.defaultLimitInfo, "creative_tool_open_storage_opt_limit", true)?.storageAutoCleanLimit
                ?: bitrateLevel2.defaultLimitInfo.storageAutoCleanLimit) * 1024L * 1024L
        // Only the setting value 2 shows the dialog; any other value falls through to the toast.
        if (SettingsManager.getInstance().getIntValue(31744, 0, "creative_tool_open_storage_opt", true) == 2) {
            val builder = AlertDialogBuilder(activity)
            builder.setTitleRes(R.string.dbe)
            builder.setMessageRes(R.string.dbd)
            AlertButtonHelper.setPositiveAction(builder, AwS0S0100500_7(activity, freeSpace, lowerSpace, autoCleanSpace, duration2, duration3, 1))
            builder.isCancelable = false
            AlertDialogWrapper(builder).show()
        } else {
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.g_g)
            builder.isTuxToastLegacy(true)
            ToastHelper7.show(
                activity,
                3073,
                builder
            )
            StorageCleanState.isChecking = false
            StorageCleanState.reportStorageCheck(
                CleanStorageType.CLEAN_STORAGE_WITH_LOADING,
                freeSpace,
                lowerSpace,
                autoCleanSpace,
                duration2,
                duration3,
                false,
                false,
                false,
                768
            )
        }
    } else {
        // 空间充足
        block()
        // Here switchSpace is reported in the slot where the toast path passes lowerSpace, and the
        // first boolean is true instead of false.
        StorageCleanState.reportStorageCheck(
            CleanStorageType.CLEAN_STORAGE_WITH_LOADING,
            freeSpace,
            switchSpace,
            duration,
            duration2,
            duration3,
            true,
            false,
            false,
            768
        )
        StorageCleanState.isChecking = false
    }
}
