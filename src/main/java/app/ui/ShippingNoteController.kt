package app.ui

import android.graphics.Rect
import android.view.View
import app.tabs.TabItemView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.record.RecordBottomTabConfigurePreloader
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS34S0301000_5
import Y.ARunnableS106S0100000_21
import Y.ARunnableS73S0200000_7

class ShippingNoteController(context: ShortVideoContext, host: TabHost) {

    /** Container that holds the tab views. */
    val tabContainer: CustomView02 = host.findViewById(R.id.efv)

    val availability = TabAvailability()

    val shortVideoContext: ShortVideoContext = context

    var popupDialog: PopupDialog? = null

    val lazyTabList = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(241))

    var currentTab: TabItemView? = null

    val tabTags: MutableSet<String> = LinkedHashSet<String>()

    init {
        BottomTabState()
        LinkedHashMap<String, Any>()
    }

    /**
     * Creates a tab view for [tag], binds its content and adds it to the container at [index].
     */
    fun addTab(
        index: Int,
        text: CharSequence,
        tag: String,
        enabled: Boolean,
        listener: Function0<Unit>?,
        useTextSize20: Boolean,
        showAiTag: Boolean,
        tagProvider: Function2<Any?, Any?, Unit>?
    ) {
        var view: TabItemView? = null
        if (TabPreloadExperiment.getValue() > 0) {
            view = RecordBottomTabConfigurePreloader.get()
        }
        if (view == null) {
            view = TabItemView(tabContainer.context, 0)
        }

        var isEOY = false
        if (tag == "record_mode_editor_tab" && EoyTabSetting.isEnabled()) {
            isEOY = CelebrationResourceUtil.isTabOn() && CelebrationResourceUtil.isResourceReady()
            shortVideoContext.creativeModel.editorProDraftModel.isEoyCreateTabOn = isEOY
        }

        if (isEOY) {
            bindTabContent(view, text, R.drawable.brv, true)
        } else if (useTextSize20 && tagProvider != null && view.lottieView != null) {
            tagProvider.invoke(
                view.lottieView,
                AwS34S0301000_5(this, view, text, 1)
            )
        } else {
            bindTabContent(view, text, 0, false)
        }

        if (showAiTag) {
            view!!.showAiTag()
        }

        view!!.isEnabled = enabled
        view.tag = tag
        view.clearTextShadow()
        tabTags.add(tag)

        tabContainer.addView(view, index)

        if (view.tag == StringResolver3.loadString(R.string.qvx)) {
            currentTab = view
            HandlerHook.viewPost(view, ARunnableS106S0100000_21(this, 31))
        }

        if (isEOY && isTabAvailable() && shortVideoContext.enterMethod == "click_plus") {
            if (PermissionChecker3.hasPermission("android.permission.RECORD_AUDIO")) {
                if (PermissionChecker3.hasPermission("android.permission.CAMERA")) {
                    if (!ExperimentHelper2.prefs.getBoolean("has_show_eoy_guide", false)) {
                        HandlerHook.viewPost(view, ARunnableS73S0200000_7(view, this, 12))
                    }
                }
            }
        }

        if (listener != null) {
            ViewUtils2.addViewTreeListener(
                view.viewTreeObserver,
                TabLayoutListener(this, view, listener)
            )
        }
    }

    fun isTabAvailable(): Boolean =
        availability.isAllowed() ||
        !availability.isRestricted()


    /**
     * Find the index of a tab by tag.
     */
    fun indexOfTag(tag: String): Int {
        if (tabContainer.childCount <= 0) return -1
        for (i in 0 until tabContainer.childCount) {
            if (tag == tabContainer.getChildAt(i).tag) return i
        }
        return -1
    }

    /**
     * Calculate what percentage (0..100) of the tab view is visible on screen.
     * If no tab view is given, looks up the tab tagged with the record tab title.
     */
    fun visibleRatioPercent(tabView: TabItemView?): Int {
        var targetView: View? = tabView
        if (tabContainer.childCount <= 0) return 0

        if (targetView == null) {
            val recordTabTag = StringResolver3.loadString(R.string.qvx)
            for (i in 0 until tabContainer.childCount) {
                if (recordTabTag == tabContainer.getChildAt(i).tag) {
                    targetView = tabContainer.getChildAt(i)
                }
            }
            if (targetView == null) return 0
        }

        val rect = Rect()
        val ratio = if (targetView.getGlobalVisibleRect(rect) && targetView.measuredWidth.toFloat() != 0.0f) {
            rect.width().toFloat() / targetView.measuredWidth.toFloat()
        } else {
            0.0f
        }
        return (ratio * 100).toInt()
    }

    companion object {
        /**
         * Bind text and optional drawable icon to a TabItemView.
         */
        fun bindTabContent(tabView: TabItemView, label: CharSequence, iconResId: Int, measureAfterLayout: Boolean) {
            tabView.text = label
            if (tabView.textView is TuxTextView) {
                (tabView.textView as TuxTextView).LJJJJ(16.0f)
            }

            if (iconResId != 0) {
                if (measureAfterLayout) {
                    if (tabView.textView is TuxTextView) {
                        val tv = tabView.textView as TuxTextView
                        ViewUtils2.addViewTreeListener(
                            tv.viewTreeObserver,
                            TabIconLayoutListener(tv, iconResId)
                        )
                    }
                } else {
                    val icon = DrawableUtils2.getDrawable(tabView.context, iconResId)
                    if (icon != null) {
                        icon.setBounds(0, 1, icon.intrinsicWidth, icon.intrinsicHeight + 1)
                        tabView.textView.setCompoundDrawables(icon, null, null, null)
                        tabView.textView.compoundDrawablePadding =
                            ScreenUtils10.dpToPx(3.0f, tabView.context).toInt()
                    }
                }
            }
        }

        /**
         * Report the live tab load events and, when the live tab is shown on the first
         * screen without being the default tab, the live entrance show event.
         */
        fun reportLiveTabShow(percentage: Int, controller: ShippingNoteController) {
            val params = EventParams4()
            params.putString("enter_from", LiveTabEventState.enterFrom)
            params.putInt(percentage, "show_percentage")

            params.putString(
                "show_type",
                if (percentage.toFloat() <= 0.0f) "not_show"
                else if (percentage.toFloat() >= 100.0f) "show"
                else "half_show"
            )

            params.putInt(1, "status")
            params.putInt(LiveTabEventState.isNewAnchor, "is_new_anchor")
            params.putString("shoot_way", LiveTabEventState.shootWay)
            params.putInt(if (LiveTabEventState.isLiveTabDefault) 1 else 0, "is_live_tab_default")

            val extras = LiveTabEventState.extraParams
            params.putAll(extras)
            EventLogger13.trackEventAll("livesdk_shoot_live_tab_load", params.params)

            val reporter = LiveTabLoadReporter
            val resultParams = EventParams3()
            resultParams.putSanitized("enter_from", LiveTabLoadReporter.enterFrom)
            resultParams.putSanitized("origin_enter_from", LiveTabLoadReporter.originEnterFrom)
            resultParams.putInt(1, "is_success")
            resultParams.putAllHashMap(extras)
            EventLogger13.trackEventAll("livesdk_live_tab_load_result", resultParams.params)

            if (percentage > 0 && !LiveTabEventState.isLiveTabDefault) {
                val entranceParams = EventParams4()
                entranceParams.putString("enter_from", LiveTabEventState.enterFrom)
                entranceParams.putString("live_entrance_name", LiveTabEventState.enterFrom)
                entranceParams.putString("live_tab_show_type", "first_screen")
                EventLogger13.trackEventAll("livesdk_live_entrance_show", entranceParams.params)
                LiveTabEventState.liveTabShowType = "first_screen"
            }
        }
    }
}
