/*
 * Wires a share panel's channels to click handling. createChannelClickHandler builds a
 * ChannelClickHandler around a shared loading-dialog box. bindPanel and populateSections attach
 * such a handler to a preview container or a section holder, fill in the channels, and tell the
 * share handler the panel was shown. reportChannelClick logs a channel click with its position and
 * forwards it to the share handler.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

object ShareChannelUtils {

    const val CHANNEL_POSITION_DEFAULT = 0

    fun reportChannelClick(
        useTt: Boolean,
        shareState: ProductListState2,
        wop: PanelItem,
        channelPosition: Int,
        context: Context,
        shareViewProvider: ShareViewActions
    ) {
        // The click is always logged as clicked; the position is also stored in the extras as a
        // string, so 3 becomes "3".
        val isClicked = true
        AnalyticsLogger3.logChannelClick(
            isClicked,
            shareState.sharePackage,
            channelPosition
        )

        val extras = shareState.sharePackage.extras
        ViewUtils5.putString(
            "clicked_channel_position",
            channelPosition.toString(),
            extras
        )

        shareState.shareHandler?.onShareEvent(
            wop, useTt, shareState.sharePackage, context
        )

        // Unlike ChannelClickHandler, this emits the plain click event for any supporting package
        // without checking that it is enabled.
        if ((!wop.isHidden() || wop.isDismissible()) &&
            !wop.isPinned() &&
            shareState.sharePackage.supports(wop)) {
            shareViewProvider.onItemClick(EmptyPageHolder())
        }
    }

    fun createChannelClickHandler(
        context: Context,
        shareViewProvider: ShareViewActions,
        shareState: ProductListState2
    ): ChannelClickHandler {
        val loadingDialog = ValueBox<LoadingDialog3>()
        val v = ShareGlobals.sharePanelHost
        // The dialog is built up front only when there is no panel host or the host has no custom
        // loading. Otherwise the box starts empty, and channelClickCoroutine creates the dialog on
        // demand for allowed channels.
        if (v == null || !v.hasCustomLoading()) {
            loadingDialog.element = LoadingDialog3(context)
            loadingDialog.element?.setMessage(R.string.suq)
        }
        val sharePackage = shareState.sharePackage
        return ChannelClickHandler(context, shareState, shareViewProvider, loadingDialog, sharePackage)
    }

    fun bindPanel(
        shareState: ProductListState2,
        shareDialog: PreviewContainerView,
        vm: String,
        context: Context,
        shareViewProvider: ShareViewActions
    ) {
        ViewUtils5.resetScroll(shareDialog, CHANNEL_POSITION_DEFAULT)
        if (shareDialog.showStyle == Orientation4.COLLAPSE) {
            shareDialog.additionListener = CollapseAdditionListener(shareDialog)
        }
        shareDialog.setChannels(shareState.items, false)
        shareDialog.channelListener =
            createChannelClickHandler(context, shareViewProvider, shareState)

        // Only the "first_panel" mode tells the share handler that the panel was shown.
        when (vm) {
            "first_panel" -> {
                val wla = shareState.shareHandler
                wla?.onPanelShown(context, shareState.sharePackage, shareState.items)
            }
        }
    }

    fun populateSections(
        shareState: ProductListState2,
        wlb: ShareSectionHolder,
        context: Context,
        shareViewProvider: ShareViewActions
    ) {
        val ki = createChannelClickHandler(context, shareViewProvider, shareState)
        val sharePackage: BaseSharePackage? = shareState.sharePackage
        val f = ShareChannelAction(
            context, shareState, wlb, shareViewProvider, sharePackage
        )

        val lv = ShareGlobals.finishListener
        // With no finish listener, or a null list from it, the holder gets an empty channel list.
        var arr: ArrayList<SortableItem3> = ArrayList()
        if (lv != null) {
            val oarr = lv.getChannels(shareState)
            if (oarr != null) {
                arr = oarr
            }
        }

        val wla = shareState.shareHandler
        if (wla != null) {
            wla.onPanelShown(context, shareState.sharePackage, shareState.items)
        }
        wlb.shareState = shareState
        wlb.sharePackage = shareState.sharePackage
        wlb.channels = arr
        wlb.clickHandler = ki
        wlb.channelAction = f
        val at = wlb.adapter
        at?.setItems(arr)
        // The adapter is refreshed after setItems; without an adapter the holder fields are still
        // set, but nothing is redrawn.
        val hk = wlb.adapter
        if (hk != null) {
            hk.notifyDataSetChanged()
        }
    }
}
