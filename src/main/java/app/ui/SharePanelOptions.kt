/*
 * Builds the share panel's channel list and answers its feature switches. getChannels reorders the
 * extra channels so that a report item and a promote item land in fixed slots. The visibility
 * checks gate previews and legacy sharing on experiment values and on the package's item type.
 * Lifecycle and refresh calls are forwarded to the internal share service.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.ShareTextPanelOpt
import com.ss.android.ugc.aweme.internalshare.api.service.IExternalCreateGroupService
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.Locale

class SharePanelOptions : ShareChannelController {
    companion object {
        @JvmStatic
        fun isShareItemVisible(bsp: BaseSharePackage?): Boolean {
            val forceCoverStyle = bsp?.extras?.getBoolean("key_force_cover_style") ?: false
            if (!forceCoverStyle && bsp?.itemType == "comment") {
                return false
            }

            return bsp?.itemType != "aigc_avatar" && bsp?.itemType != "social_avatar"
        }
    }

    override fun getChannels(
        holder: ProductListState2
    ): ArrayList<SortableItem3> {
        val items = holder.items
        val extras = holder.extraItems

        // No extras, or skipExtras set, returns a copy of the plain items.
        if (extras.isEmpty() || holder.skipExtras) {
            return ArrayList(items)
        }

        // When sharing is not blocked, the extras are returned in their order and the plain items
        // are dropped.
        if (!ShareGuard.isShareBlocked(holder)) {
            return ArrayList<SortableItem3>().apply {
                addAll(extras)
            }
        }

        // Only the first item keyed exactly promote is repositioned.
        val promote = extras.firstOrNull {
            it.key() == "promote"
        }

        holder.sharePackage
            .takeIf { it is AwemeSharePackage }
            ?.let { it as AwemeSharePackage }
            ?.getAweme()
            ?.let { getAuthorUid(it) == ServiceLocator31.getAccountService().getCurUserId() }

        var reportInFront = false

        val res = ArrayList<SortableItem3>()
        val channelsBefore = ArrayList<SharePanelItem>()
        var reportPos = 0
        var channelI = 0
        // Finds the index of the first key containing report, or -1 when none does.
        while (true) {
            if (channelI >= extras.size) {
                reportPos = -1
                break
            }
            val item = extras[channelI]
            if (item.key().contains("report")) {
                reportPos = channelI
                break
            }
            channelI++
        }

        if (reportPos != -1) {
            val report = extras[reportPos]
            // Logged-in users are matched by the login region and others by RegionProvider7's
            // region, upper-cased with Locale.ROOT before the lookup in reportRegions.
            val region =
                if (ServiceLocator31.getAccountService().isLogin()) DispatchConstants.loginRegion else RegionProvider7.getRegion()
            if ((RegionHolder.reportRegions.value as Array<*>).contains(region.uppercase(Locale.ROOT))) {
                res.add(report)
                res.addAll(channelsBefore)
            } else {
                res.addAll(channelsBefore)
                res.add(report)
            }
            reportInFront = true
        } else {
            res.addAll(channelsBefore)
        }

        // Every key containing report is removed here, so only the first report item found above
        // survives.
        var channelsAfter = extras.filter {
            !it.key().contains("report")
        }

        if (promote != null) {
            // With a report item the promote item leads, otherwise it follows the first channel
            val insertAt = if (reportInFront) 0 else 1

            channelsAfter = channelsAfter.filter {
                it.key() != "promote"
            }

            // Example: extras a, report, promote, b give report, promote, a, b; with no report,
            // extras a, promote, b keep promote second.
            res.addAll(channelsAfter.take(insertAt))
            res.add(promote)
            res.addAll(channelsAfter.drop(insertAt))
            return res
        }

        res.addAll(channelsAfter)
        return res
    }

    override fun canPreview(bsp: BaseSharePackage?): Boolean {
        // The cast throws if the experiment value is not a ShareTextPanelOpt; a preview needs both
        // the uiOpt switch and a visible item type.
        val opt = (ShareTextPanelConfig.panelOpt.value as ShareTextPanelOpt).uiOpt

        return opt && isShareItemVisible(bsp)
    }

    override fun canShare(bsp: BaseSharePackage?): Boolean {
        val extenrnalCreateGroupService = (FanGroupKevaHolder.createGroupService.value as IExternalCreateGroupService)
        return extenrnalCreateGroupService.canCreateGroup(bsp)
    }

    override fun refresh() {
        InternalShareApiHolder2.getApi().getShareService().refresh()
    }

    override fun isReady(): Boolean {
        return ShareMorePanelOptConfig.isOptStyleV2()
    }

    override fun isSupported(bsp: BaseSharePackage?): Boolean {
        // Returns false when the package, its extras or the is_from_new_lpp flag is missing.
        return bsp?.extras?.getBoolean("is_from_new_lpp") ?: false
    }

    override fun canShareLegacy(sp: SharePackage?): Boolean {
        val panelOpt = ShareTextPanelConfig.panelOpt.value

        // Legacy sharing needs the hideCover switch before the item-type check runs.
        if (!(panelOpt as ShareTextPanelOpt).hideCover) {
            return false
        }

        return isShareItemVisible(sp)
    }

    /**
     * Lifecycle calls are passed straight to the share service, which is fetched anew on each
     * call.
     */
    override fun onStart() {
        InternalShareApiHolder2.getApi().getShareService().onStart()
    }

    override fun onStop() {
        InternalShareApiHolder2.getApi().getShareService().onStop()
    }

    override fun onDestroy() {
        InternalShareApiHolder2.getApi().getShareService().onDestroy()
    }

    override fun release() {
        InternalShareApiHolder2.getApi().getShareService().release()
    }

    override fun clear() {
        InternalShareApiHolder2.getApi().getShareService().clear()
    }

    override fun getLevel(): Int {
        return AsyncLayoutInflaterOptHostHandlerOpt.getLevel()
    }
}
