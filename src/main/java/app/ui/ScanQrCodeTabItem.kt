/*
 * Supplies the scan button shown among the home page tabs and opens the QR code scanner when it is
 * tapped. createView picks where the view comes from based on MainFragmentOpt.mode and keeps the
 * result in scanView. onAwemeBound later uses scanView to set visibility for each bound item.
 * Apart from creation, binding and clicks, the lifecycle and paging callbacks do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService
import com.ss.android.ugc.aweme.main.MainFragment
import com.ss.android.ugc.aweme.qrcode.QRCodeServiceImpl

class ScanQrCodeTabItem(
    @JvmField val host: FragmentHost3
) : HomeTabItem {

    /**
     * Resolved once, on first use in createView, so mode 2 never performs this service lookup.
     */
    @JvmField val homepageIconService: Lazy<HomepageIconServiceApi?> = lazy { HomepageIconServiceProvider().invoke() }
    @JvmField var scanView: ImageView? = null

    /**
     * Computed once at construction and returned by getTag.
     */
    @JvmField val tag: String = ComponentTags.SCAN.getTag()

    override fun enabled(): Boolean {
        return TabEnableRule.check()
    }

    override fun getTag(): String = tag

    override fun shouldRetain(): Boolean = false

    override fun createView(context: Context): View? {
        // Mode 2 takes the view from HomePageUIFrameService; any other mode asks the icon service
        // to build one for the current activity.
        if (MainFragmentOpt.mode == 2) {
            // The UI frame service provides the scan view, already placed in its parent
            val uiFrameService = ServiceManager.get().getService(HomePageUIFrameService::class.java)
            val ivScanView = uiFrameService.ivScanView(host.getActivity())
            // The parent may be null, and it is passed along with the view to ViewUtils5.attachTo.
            val parent = ivScanView.getParent() as ViewGroup?
            ViewUtils5.attachTo(ivScanView, parent)
            scanView = ivScanView
        } else {
            // With no activity, scanView keeps whatever it held before. A service that is null, or
            // returns null or a view that is not an ImageView, leaves scanView null.
            host.getActivity()?.let { activity ->
                val viewFromService = homepageIconService.value?.createScanView(activity)
                scanView = viewFromService as? ImageView
            }
        }
        // A null return means this item contributes no view.
        return scanView
    }

    override fun onAwemeBound(position: Int, aweme: Aweme?) {
        // Does nothing until createView has produced an ImageView.
        val view = scanView ?: return
        TopViewHelper.applyViewsVisibility(aweme, position, view)
    }

    override fun onCreate() {}
    override fun onViewCreated() {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroyView() {}

    override fun onFragmentChanged(fragment: MainFragment, host: FragmentHost3) {}
    override fun onHostAttached(host: FragmentHost3) {}

    override fun onPayload(tabInfo: TabEvent4, position: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onSelectedIndex(index: Int?) {}

    override fun onRefresh() {}

    override fun onReset() {}

    override fun onDetach() {}

    override fun onAttach() {}

    override fun shouldPreload(): Boolean = false

    /**
     * Records qr_code_scan_enter with enter_from set to homepage_hot, then opens the scanner for
     * the host activity.
     */
    override fun onClick(view: View) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putSanitized("enter_from", "homepage_hot")
        EventTracker43.trackEventAll("qr_code_scan_enter", paramsBuilder.params)
        QRCodeServiceImpl.getInstance().openScanner(host.getActivity(), -1, false)
    }
}
