/*
 * Opens subscription package UI on a given FragmentManager in one of two ways: a
 * SubPackagePageSheet navigated to under the tag "sub_package_page", or a dialog from
 * PgcSubPackageDialogFactory shown with an empty tag. openSubPackage and showSubPackage pick the
 * sheet only when the migration setting is on and the page type is PACKAGE_PAGE or
 * PACKAGE_PAGE_V2. navigateToSubPackage always uses the sheet and leaves that check to its caller.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PurchasePanelMigrationSettings

object SubPackageLauncher {
    /**
     * Builds data with the no-arg constructor and sets only anchorName and the refresh flag. The
     * page type tested below is therefore whatever that constructor leaves, and specialSceneConfig
     * is forwarded to whichever form opens.
     */
    fun openSubPackage(fragmentManager: FragmentManager, anchorName: String?, specialSceneConfig: SpecialScene?) {
        val subscribePackagePageData = SubscribePackagePageData().apply {
            this.anchorName = anchorName
            this.needRefreshPrecheckOnDialogClose = true
        }
        // 判断是否是新版（通过 PageType：PACKAGE_PAGE/PACKAGE_PAGE_V2）
        val isPurchasePanelV2 = PurchasePanelMigrationSettings.isEnabled() &&
                (subscribePackagePageData.pageType == PageType.PACKAGE_PAGE.pageName ||
                 subscribePackagePageData.pageType == PageType.PACKAGE_PAGE_V2.pageName)
        if (isPurchasePanelV2) {
            // 新版：展示 SubPackagePageSheet
            val page = SubPackagePageSheet.create(
                subscribePackagePageData = subscribePackagePageData,
                specialSceneConfig = specialSceneConfig
            )

            FragmentNavigator3.navigate(fragmentManager, page, "sub_package_page", null, 0)
        } else {
            // 旧版：弹窗展示
            val oldDialogFragment = PgcSubPackageDialogFactory.createDialog(
                data = subscribePackagePageData,
                specialSceneConfig = specialSceneConfig
            )
            oldDialogFragment.show(fragmentManager, "")
        }
    }

    fun showSubPackage(fragmentManager: FragmentManager, data: SubscribePackagePageData, paramsMap: Map<String, String>) {
        // Logs the string form of data before choosing a form.
        Logger.info("LiveSdkSubscriptionPaymentServicePgc", "schema data:$data")
        // 判断是否是新版（通过 PageType：PACKAGE_PAGE/PACKAGE_PAGE_V2）
        val isPurchasePanelV2 = PurchasePanelMigrationSettings.isEnabled() &&
                (data.pageType == PageType.PACKAGE_PAGE.pageName ||
                 data.pageType == PageType.PACKAGE_PAGE_V2.pageName)
        if (isPurchasePanelV2) {
            // 新版：展示 SubPackagePageSheet
            val page = SubPackagePageSheet.create(
                subscribePackagePageData = data,
                params = paramsMap
            )

            FragmentNavigator3.navigate(fragmentManager, page, "sub_package_page", null, 0)
        } else {
            // 旧版：弹窗展示
            val oldDialogFragment = PgcSubPackageDialogFactory.createDialog(
                data = data,
                paramsMap = paramsMap
            )
            oldDialogFragment.show(fragmentManager, "")
        }
    }

    /**
     * Checks neither the setting nor the page type. PgcSubPackageHandler calls it only after
     * making that decision itself.
     */
    fun navigateToSubPackage(
        fragmentManager: FragmentManager,
        data: SubscribePackagePageData,
        paramsMap: Map<String, String>
    ) {
        val page = SubPackagePageSheet.create(
            subscribePackagePageData = data,
            params = paramsMap
        )

        FragmentNavigator3.navigate(fragmentManager, page, "sub_package_page", null, 0)
    }
}
