/*
 * Implements a tab item that shows the Tako icon in the home page frame and opens Tako when the
 * icon is tapped. attach or attachHost sets the host. It must be present before createView, which
 * otherwise returns null. The inflated icon view is cached so that later tint and image updates
 * can reach it. On click, the current aweme's playback position or slide count is recorded with
 * the play tracker, and then the Tako router opens with the buffered duration and a resolved URL.
 * The lifecycle, visibility, payload and position callbacks are all empty.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService
import com.ss.android.ugc.aweme.main.MainFragment
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class TakoIconComponent : TabItem9 {
    /**
     * Identifies this item by the tag of the TAKO tab type.
     */
    override val tag: String = TabType14.TAKO.tag

    /**
     * Set by attach or attachHost. createView and onIconClick read the activity, the current
     * fragment and the page tag through it, and fall back to null or defaults when it is absent.
     */
    private var host: FragmentHost3? = null
    private var iconVisible = false
    /**
     * Cached by createView. It stays null when the inflated view is not a TuxIconView, which makes
     * tint and image updates do nothing.
     */
    private var iconView: TuxIconView? = null

    /**
     * Applies the count-driven tint to the cached icon. Does nothing until createView has produced
     * a TuxIconView.
     */
    override fun setIconCount(integer: Int?) {
        val currentIconView = iconView
        if (currentIconView != null) {
            TuxIconTintApplier2.applyTint(currentIconView, integer, true)
        }
    }

    override fun reset() { updateIcon(false) }

    /**
     * Needs a host with a live activity. The icon comes from the home page UI frame service. Any
     * result other than a TuxIconView gives null, and that null is also cached.
     */
    override fun createView(context: Context): View? {
        val currentHost = host ?: return null
        val activity = currentHost.getActivity() ?: return null
        val inflatedTakoIcon = pluggableSpi(HomePageUIFrameService::class.java)?.getInflatedTakoIcon(activity)
        var view: TuxIconView? = null
        if (inflatedTakoIcon is TuxIconView) {
            val iconView2: TuxIconView = inflatedTakoIcon
            ViewTouchUtils.setTouchListenerWithHandler(iconView2, null)
            iconView2.setPressable(true)
            view = iconView2
        }
        iconView = view
        return view
    }

    override fun onDetach() {}

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroyView() {}

    /**
     * The icon can be neither hidden nor removed, and it is always enabled.
     */
    override fun canHide() = false

    override fun canRemove() = false

    override fun enabled() = true

    /**
     * Records playback state for the current aweme, opens Tako, enables the play tracker config
     * and, under the debug flag, vibrates. The aweme comes from the activity's home page data
     * store and is null when there is no host or activity.
     */
    override fun onIconClick(view: View?) {
        val clickHost = host
        val activity = clickHost?.getActivity()
        val awemeOrNull = if (clickHost != null && activity != null) {
            HomePageDataStore.forActivity(activity).curAwemeValue
        } else null
        val currentFragment = host?.getCurrentFragment()
        if (awemeOrNull != null) {
            val tracker = TakoServiceDelegate.getPlayTracker()
            // Awemes the tracker can show save the active player's position under their aid.
            // Otherwise, downloadable awemes report the current cell's slide count.
            if (tracker.canShow(awemeOrNull)) {
                tracker.saveTimestamp(activePlayer().getCurrentPosition(), awemeOrNull.getAid())
            } else if (tracker.isDownloadable(awemeOrNull)) {
                val builder = StringBuilder()
                builder.append("setVideoPlayTime index = ")
                val viewPagerAbility = currentFragment?.findPanelHost()?.let {
                    AbilityRegistry.getAbility(it, IViewPagerComponentAbility::class.java, null)
                }
                val holder = viewPagerAbility?.getCurrentHolder()
                val videoAbility = holder?.toRootCellHolder()?.let {
                    getPhotoSlidesAbility(it)
                }
                var index = -1
                if (videoAbility != null) {
                    index = videoAbility.getSlideCount()
                }
                builder.append(index)
                builder.toString()
                val aid = awemeOrNull.getAid()
                val viewPagerAbility2 = currentFragment?.findPanelHost()?.let {
                    AbilityRegistry.getAbility(it, IViewPagerComponentAbility::class.java, null)
                }
                val holder2 = viewPagerAbility2?.getCurrentHolder()
                val videoAbility2 = holder2?.toRootCellHolder()?.let {
                    getPhotoSlidesAbility(it)
                }
                // -1 means no view pager holder or photo slides ability was found for the current
                // fragment.
                val slideCount = if (videoAbility2 != null) videoAbility2.getSlideCount() else -1
                tracker.handleError(slideCount, aid)
            }
        }
        val builder2 = StringBuilder()
        builder2.append("onIconClick enterFrom = ")
        val currentHost = host
        builder2.append(currentHost?.getPageTag() ?: "homepage_hot")
        builder2.toString()
        // Runs only when the Tako router service is available. The context is null when the click
        // delivers no view.
        pluggableSpi(ITakoRouterService::class.java)?.let { takoRouterService ->
            val context = view?.getContext()
            val tracker2 = TakoServiceDelegate.getPlayTracker()
            // Falls back to "homepage_hot" when there is no host or page tag, and resolves the
            // entry URL from that tag.
            val pageTag = host?.getPageTag() ?: "homepage_hot"
            val resolveUrl = tracker2.resolveUrl(pageTag)
            var bufferedDuration: Long? = null
            // The buffered duration comes from the current fragment's player controller only for a
            // non-empty aid, and stays null otherwise.
            if (awemeOrNull != null) {
                val aid2 = awemeOrNull.getAid()
                if (aid2 != null) {
                    if (aid2.length > 0) {
                        val builder3 = StringBuilder()
                        builder3.append("getPlayStartTime = ")
                        val resolvePanelAbility = currentFragment?.resolvePanelAbility()
                        val playerController = resolvePanelAbility?.getPlayerComponentAbility()?.getPlayerController()
                        builder3.append(playerController?.getBufferedDuration(aid2))
                        builder3.toString()
                        val resolvePanelAbility2 = currentFragment?.resolvePanelAbility()
                        val playerController2 = resolvePanelAbility2?.getPlayerComponentAbility()?.getPlayerController()
                        bufferedDuration = playerController2?.getBufferedDuration(aid2)
                    }
                }
            }
            // Marks the launch as coming from the feed.
            val extras: HashMap<String, String> = LinkedHashMap()
            extras.put("is_feed", "1")
            takoRouterService.openTako(context, awemeOrNull, null, "click_icon", bufferedDuration, null, null, EntranceScreenType.FULL_SCREEN, null, null, extras, null, resolveUrl)
        }
        // Enabled after every click, whether or not the router service was present.
        TakoServiceDelegate.getPlayTracker().getConfig().setEnabled(true)
        // Vibrates only under the debug flag and only when a view with a context was passed.
        if (ExperimentFlags8.getDebugFlag().getValue() && view != null) {
            val context2 = view.getContext()
            if (context2 != null) {
                VibratorHelper2(context2).playPattern(0)
            }
        }
    }

    // Resolves the photo slides ability of the current cell, via scoped DI when enabled
    private fun getPhotoSlidesAbility(cellHost: SearchTreeEntry): IPhotoSlidesAbility? {
        val scopeClass = VideoCellScope::class
        val abilityClass = IPhotoSlidesAbility::class
        // With DI enabled, the scoped lookup in VideoCellScope is tried first. If it returns null,
        // the plain registry lookup is used instead. With DI disabled, only the plain lookup runs.
        val ability = if (AbilityDiSwitch.isEnabled()) {
            AbilityRegistry.getAbilityInScope(cellHost, scopeClass, abilityClass) ?: run {
                StringBuilder().append("photoAbility ").append(scopeClass).append(", ").append(abilityClass).toString()
                RuntimeException(StringBuilder().append("require di ability ").append(IPhotoSlidesAbility::class.java).append(" but get null").toString())
                AbilityRegistry.getAbility(cellHost, IPhotoSlidesAbility::class.java, null)
            }
        } else {
            AbilityRegistry.getAbility(cellHost, IPhotoSlidesAbility::class.java, null)
        }
        return ability as IPhotoSlidesAbility?
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onRefresh() {}

    /**
     * Keeps only the host; the fragment is not retained.
     */
    override fun attachHost(fragment: MainFragment, host: FragmentHost3) {
        this.host = host
    }

    /**
     * Switches the cached icon between the active and inactive Tako images. Does nothing without a
     * cached icon view.
     */
    fun updateIcon(show: Boolean) {
        if (show) {
            val iconView2 = iconView
            iconView2?.setImageResource(TakoAvatarResources.getTakoBitmapRes(true))
        } else {
            val iconView3 = iconView
            iconView3?.setImageResource(TakoAvatarResources.getTakoBitmapRes(false))
        }
    }

    /**
     * Stores the host and passes updateIcon to BoolStore2.post along with true, so the Boolean
     * that updateIcon receives picks the active or inactive image.
     */
    override fun attach(newHost: FragmentHost3) {
        host = newHost
        BoolStore2.post({ value: Boolean -> updateIcon(value) }, true)
    }

    override fun showActiveIcon() { updateIcon(true) }

    override fun onPayload(pc: TabEvent4, i: Int) {}

    override fun onPositionChanged(i: Int) {}

    fun runOnUploadExecutor() =
        EventTracker.getUploadExecutor().execute { }
}
