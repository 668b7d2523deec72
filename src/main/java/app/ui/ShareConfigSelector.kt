/*
 * Chooses which share configuration drives an aweme's share panel. Incentive or referral shares
 * opened from the "share_panel" source get the coin incentive config. Other shares from that
 * source with valid share info get the incentive config, and everything else gets the default. The
 * chosen config is resolved through the scheme router, and a new AwemeShareConfiguration is the
 * fallback when routing yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.business.config.AwemeShareConfiguration
import com.ss.android.ugc.aweme.share.business.config.CoinAwemeIncentiveShareConfiguration
import com.ss.android.ugc.aweme.share.business.config.IncentiveAwemeShareConfiguration
import com.ss.android.ugc.aweme.share.core.protocol.ShareConfiguration
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.specact.api.ISpecActService

/**
 * Selects share configuration based on aweme and bundle extras.
 */
object ShareConfigSelector {

    /**
     * Selects the share configuration based on
     * incentive/referral state and panel source.
     *
     * @param aweme the aweme being shared
     * @param bundle the share package whose extras are read
     * @return selected share configuration
     */
    fun selectShareConfiguration(aweme: Aweme, bundle: AwemeSharePackage): ShareConfiguration<BaseSharePackage> {
        val panelSource = bundle.extras.getString("panel_source")
        val isReferral = bundle.extras.getBoolean("is_referral", false)
        val shareOperationInfo = aweme.shareOperationInfo
        val isIncentive = CoinShareHelper.isIncentiveShare(shareOperationInfo)
        var obj: KeyedShareChannelBase?

        if ((isIncentive || CoinShareHelper.isReferralShare(shareOperationInfo, isReferral)) && panelSource == "share_panel") {
            // A null or different panel_source never reaches this branch, even for incentive or
            // referral shares.
            obj = CoinAwemeIncentiveShareConfiguration.config
        } else {
            // The spec-act reset happens only on the non-coin branch, before choosing between
            // incentive and default; the coin branch leaves that state as it is.
            ServiceManager.get().getService(ISpecActService::class.java).reset()
            obj = if (ShareActions2.isShareInfoValid(aweme) && panelSource == "share_panel") {
                IncentiveAwemeShareConfiguration.config
            } else {
                AwemeShareConfiguration.defaultConfig
            }
        }

        val router = SchemeRouter.instance
        val configuration = router.route(obj)
        return configuration ?: AwemeShareConfiguration() as ShareConfiguration<BaseSharePackage>
    }
}
