/*
 * Callback run once it is known whether the video's restriction data is cached. On a hit, the
 * sheet opens at once with the model given to the constructor. On a miss, the restriction is
 * fetched by the video's aid, and either the failure or the fetched model is sent to the router.
 * Loading is dismissed on every path before the router is called.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.compliance.privacy.settings.video.PrivacySettingDialogRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.tpsc.privacy.video.PrivacyVideoRestrictionModel

class SheetOpenCallback(
    val fragment: HostFragment,
    val router: PrivacySettingDialogRouter,
    val aweme: Aweme,
    val dialogHost: DialogComponentHost,
    val bundle: Bundle?,
    val model: PrivacyVideoRestrictionModel,
    val isEnabled: Boolean,
    val isVisible: Boolean
) : Function1<Boolean, Unit> {
    override fun invoke(cacheHit: Boolean) {
        if (cacheHit) {
            dismissLoading(fragment)
            router.tryOpenSheet(aweme, dialogHost, bundle, model, isEnabled, isVisible)
        } else {
            // On a miss, the constructor's model is unused: the fetched restriction replaces it,
            // while isEnabled and isVisible are kept as given.
            PrivacyServiceLocator.getConfigRepository().fetchRestriction(
                aweme.getAid(),
                {
                    dismissLoading(fragment)
                    router.onRestrictionLoadFailed(aweme, dialogHost)
                },
                { restriction: PrivacyVideoRestrictionModel ->
                    dismissLoading(fragment)
                    router.tryOpenSheet(aweme, dialogHost, bundle, restriction, isEnabled, isVisible)
                }
            )
        }
    }
}
