/*
 * Three-argument callback taking a sheet, the clicked view and a from-button flag. It first asks
 * PublishService.canPublish in strict mode and, when that fails, only reports the save. Otherwise
 * a button call hides the enclosing dialog and builds a save-options sheet whose actions share
 * editModel and onProceed, while any other call runs onProceed at once. Both of these paths then
 * report the same save event.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Save action of the edit page sheet: shows the save options sheet or proceeds directly,
 * then reports the save.
 */
class SaveLocalCallbacks(
    val editModel: VideoPublishEditModel,
    val context: Context,
    val withDraft: Boolean,
    val onProceed: () -> Unit,
    val pageType: Int,
    val entryType: Int,
) : LambdaBase(3), ThreeArgCallback {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        // The casts fail with an exception if a is not a BaseSheet or c is null or not a Boolean;
        // b may be null.
        val sheet = a as BaseSheet
        val view = b as View?
        val fromBtn = c as Boolean
        val schedulerService = ServiceLocator.getInstance().getPublishService()
        if (!schedulerService.canPublish(editModel, true)) {
            SaveLocalHelper.reportSave(pageType, entryType, editModel, "save", "edit_page_save")
            return Unit
        }
        if (fromBtn) {
            if (view != null) {
                val sheetTag = TuxSheet._pnsPageId
                val parentFragment = view.getTag(R.id.f2x) as DialogFragment?
                if (parentFragment != null) {
                    val nestedDialog = parentFragment.getDialog()
                    if (nestedDialog != null) {
                        nestedDialog.hide()
                    }
                }
            }
            // The two flags are always opposite, so withDraft true gives false then true.
            val configBundle = SaveLocalWithTypeOptionsConfig(!withDraft, withDraft)
            val config = configBundle
            val publish = AwS409S0200000_15(editModel, onProceed, 103)
            val publishAndExit = AwS409S0200000_15(editModel, onProceed, 104)
            val openAlbum = SaveOptionsHolder(editModel, context, onProceed, pageType, entryType)
            val dismissAction = AwS574S0100000_12(sheet, 258)
            val sheet2 = SaveLocalHelper.createSaveOptionsSheet(context, config, publish, publishAndExit, openAlbum, dismissAction)
            val activity = context
            // The options sheet is built either way but shown only when the context is a
            // HostActivity; the save is still reported when it is not.
            if (activity is HostActivity) {
                val fm: FragmentManager = activity.supportFragmentManager
                sheet2.show(fm, "guide posting before save")
            }
        } else {
            onProceed()
        }
        SaveLocalHelper.reportSave(pageType, entryType, editModel, "save", "edit_page_save")
        return Unit
    }
}
