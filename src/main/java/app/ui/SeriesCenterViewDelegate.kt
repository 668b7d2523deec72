/*
 * Runs the series centre fragment's screen. onCreate starts the performance event, injects
 * hierarchy data into the fragment scope, observes the lifecycle and paints the window black.
 * onCreateView marks the start of creation on that same event, so it depends on onCreate running
 * first, then inflates the layout. onViewCreated rounds the content's top corners, sets the scrim
 * trigger height now or after layout, sets dark-mode colours and adds a listener that changes
 * toolbar colours as the app bar scrolls.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.series.feed.seriescenter.SeriesCenterFragment
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS581S0100000_19

class SeriesCenterViewDelegate(

    fragment: SeriesCenterFragment,

) : app.ui.SeriesCenterDelegate(fragment) {

    val hostFragment: Fragment = fragment

    /**
     * Computed on first access and reused for all four rounded corners.
     */
    val cornerRadiusValue: Float by LazyFactory2.create(LambdaTable.lambdaAt(112))

    /**
     * Lazy, so it is worked out once and used in both dark-mode checks in onViewCreated.
     */
    val isDarkMode: Boolean by LazyFactory2.create(AwS546S0100000_19(this, 2160))

    fun setLightStatusBar(isLight: Boolean) {

        // On API 30 and up the insets controller is used; older versions toggle the deprecated
        // systemUiVisibility flag.
        if (Build.VERSION.SDK_INT >= 30) {

            hostFragment.activity?.window?.insetsController?.apply {

                if (isLight) {

                    // The same value is passed as both flag and mask to set it; the call below
                    // passes 0 with that mask to clear it.
                    setSystemBarsAppearance(8, 8)

                } else {

                    setSystemBarsAppearance(0, 8)

                }

            }

        } else {

            hostFragment.activity?.window?.decorView?.apply {

                if (isLight) {

                    // Using or and and-inv changes only the light status bar bit and keeps the
                    // other flags.
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                } else {

                    systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                }

            }

        }

    }

    override fun onCreate() {

        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markOnClickEnter(

            MiniDramaPagePerformanceMonitor.createEvent(MiniDramaPageType.SERIES_CENTER)

        )

        with(hostFragment) {

            ScopeDataInjector.inject(

                ScopeProviders.of(this, null),

                hierarchyData.value,

                SeriesCenterListHierarchyData::class.java,

                "source_default_key"

            )

            FragmentLifecycleHelper.observe(this, callback = AwS361S0200000_2(this, this@SeriesCenterViewDelegate, 150))

            activity?.window?.decorView?.setBackgroundColor(Color.BLACK)

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {

        MiniDramaPagePerformanceMonitor.getEvent(MiniDramaPageType.SERIES_CENTER).markOnCreateStart()

        return ViewUtils5.inflate(inflater, R.layout.f_6, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val appBarLayout = view.findViewById<AppBarChild>(R.id.u40)

        val toolbarView = view.findViewById<TuxNavBar>(R.id.u4a)

        val bgView = toolbarView.findViewById<View>(R.id.ogk)

        val horizontalLine = toolbarView.findViewById<View>(R.id.og3)

        val titleLayout = toolbarView.findViewById<ViewGroup>(R.id.ogq)

        // The arrow is null when the title layout has no children or its first child is not a
        // TuxIconView, and then the tint is skipped.
        val matureHint = if (titleLayout.childCount != 0) titleLayout.getChildAt(0) else null

        val arrow = matureHint as? TuxIconView

        val scrimView = view.findViewById<ScrimStateView>(R.id.u41)

        scrimView.setScrimStateListener(AwS581S0100000_19(this, 624))

        if (!isDarkMode) {

            setLightStatusBar(isLight = false)

        }

        val content = view.findViewById<View>(R.id.u43)

        val bgDrawable = content.background

        if (bgDrawable is GradientDrawable) {

            // GradientDrawable reads this as x,y radius pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the top corners are rounded.
            bgDrawable.cornerRadii = floatArrayOf(

                cornerRadiusValue,

                cornerRadiusValue,

                cornerRadiusValue,

                cornerRadiusValue,

                0f,

                0f,

                0f,

                0f

            )

        }

        // Example: a scrim 800 high, a scroll range of 300 and a trigger of 36 px give 800 - 300 +
        // 36 + 1 = 537.
        if (appBarLayout.isLaidOut && !appBarLayout.isLayoutRequested) {

            val totalScrollRange = appBarLayout.totalScrollRange

            val scrollTriggerHeight = DimensionUtils.dp2px(12.toDimensionPixelOffset)

            scrimView.setScrimVisibleHeightTrigger(scrimView.height - totalScrollRange + scrollTriggerHeight + 1)

        } else {

            // Not laid out yet, so the trigger is computed by the listener once layout finishes.
            appBarLayout.addOnLayoutChangeListener(LayoutChangeListener24(scrimView, appBarLayout, 0))

        }

        WindowInsetsUtils.doOnApplyInsets(content, ZeroPaddingInsetsListener.INSTANCE)

        if (isDarkMode) {

            val drawable = bgView.background

            if (drawable is ColorDrawable) {

                // Colour 0 makes the background transparent; the theme colour below replaces it
                // when the attribute resolves.
                drawable.color = 0

            }

            if (arrow != null) {

                arrow.setTintColor(-0x1)

            }

            scrimView.setStatusBarScrimColor(0)

            ThemeAttrResolver2.resolveColor(R.attr.a0l, toolbarView.context)?.let { color ->

                val drawable = bgView.background

                if (drawable is ColorDrawable) {

                    drawable.color = color

                }

            }

        }

        // The listener receives the arrow even when it is null.
        appBarLayout.addOffsetListener(SkylightScrollColorListener(this, toolbarView, horizontalLine, content, bgView, arrow))

    }

}
