/*
 * Relays share-dialog and share-package events to the head view's reportCallback; each relay does
 * nothing while that callback is null. onRetry goes to ShareClickReporter instead. onPackageQueued
 * calls onContactsSelected before onContactsPicked, and onContactResult records a search-result
 * click with the contact's list position.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.HashMap

class ShareActionDelegate(val headView: SharePanelImHeadView) : ShareDialogListener2 {

    override fun onStateReset() {}

    override fun onDialogReady(dialog: Dialog, sp: SharePackage) {
        headView.reportCallback?.onDialogShare(dialog, sp)
    }

    override fun onParamsUpdated(map: HashMap<String, String>) {
        headView.reportCallback?.onParamsUpdated(map)
    }

    override fun onPackageSent(sp: SharePackage) {
        headView.reportCallback?.onSharePrepare(sp)
    }

    override fun onDialogShown(dialog: Dialog, sp: SharePackage) {
        headView.reportCallback?.onDialogDismiss(dialog, sp)
    }

    override fun onRetry() {
        ShareClickReporter.reportRetry()
    }

    override fun onPackageCanceled(sp: SharePackage) {
        headView.reportCallback?.onShareSuccess(sp)
    }

    override fun onPackageReady(sp: SharePackage) {
        headView.reportCallback?.onShareFinish(sp)
    }

    override fun onPackageQueued(sp: SharePackage) {
        headView.reportCallback?.onContactsSelected(sp)
        headView.reportCallback?.onContactsPicked(sp)
    }

    /**
     * panel_index is the position of the first adapter contact whose uid matches. For contacts [a,
     * b, c] with a match on b it is 1; it is -1 when none match, and null when the adapter or its
     * list is null. Every listed contact is cast to BaseContact. fillEventParams adds the
     * contact's fields before the event is tracked.
     */
    override fun onContactResult(contact: IMContact, rankIndex: Int, hasSearchWord: Boolean) {
        val idx = headView.contactAdapter?.getContacts()?.indexOfFirst { (it as BaseContact).uid == contact.uid }
        val params = ParamsBuilder().apply {
            putInt(rankIndex, "rank_index")
            putObject(idx, "panel_index")
            putObject(hasSearchWord, "has_search_word")
        }
        headView.fillEventParams(params, contact)
        EventTracker43.trackEventAll("internal_share_search_result_click", params.params)
    }
}
