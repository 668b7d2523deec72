/*
 * A draggable floating coin button for the search middle page; tapping it either claims a coin or
 * opens a task panel. The init block inflates the layout and loads the icon into both the icon
 * view and panelDrawable. It also sets the panel button, the floating bounds and right snapping,
 * and lets the view model's state toggle visibility. refreshContent registers the keyboard
 * listener, logs a show event and sets the title. It then picks a vertical position and reveals
 * the view after the next pre-draw. resetKeyboardAndHide undoes the listener and hides the view,
 * and updateMargins records the top so later refreshes keep the same position.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchMiddleFloatingViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

@SuppressLint("ViewConstructor")
class SearchCoinFloatingView(
    context: Context,
    private val fragment: Fragment
) : DraggableFrameLayout(context, null, 0) {
    /**
     * Scoped to the fragment; its stateLiveData drives visibility in init.
     */
    private val viewModel: SearchMiddleFloatingViewModel
    /**
     * Set on every updateMargins call; once non-null, refreshContent uses it in preference to the
     * keyboard-based or default position.
     */
    private var overrideY: Int? = null
    /**
     * Registered in refreshContent and unregistered in resetKeyboardAndHide, so those two calls
     * should stay paired.
     */
    private val keyboardMonitorListener = SearchCoinTipLayoutListener(this)
    /**
     * Scoped to the hosting activity rather than the fragment, so it is shared with other users of
     * that activity's provider.
     */
    val searchStateViewModel: SearchStateViewModel by LazyFactory.create<SearchStateViewModel> {
        ViewModelProviders.of(
            ActivityUtils.findActivity(
                context
            ) as FragmentActivity
        ).get(SearchStateViewModel::class.java)
    }
    private val screenWidth by LazyFactory.create { resources.displayMetrics.widthPixels }
    val screenHeight by LazyFactory.create { resources.displayMetrics.heightPixels }
    /**
     * Right-hand gap used when refreshContent places the view at the screen edge.
     */
    private val margin8dp = DpConverter.dp(8).toInt()
    /**
     * Extra offset added in computeSafeTop on top of the keyboard top and status bar height.
     */
    private val paddingTop = DpConverter.dp(30).toInt()
    private var titleView: TuxTextView? = null
    private var iconView: TuxIconView? = null
    private var iconUrl: String? = null
    private var drawable: Drawable? = null
    /**
     * Filled only when the icon request completes, so a panel opened before that receives null.
     */
    private var panelDrawable: Drawable? = null
    /**
     * May be null; then no keyboard listener is registered and refreshContent falls back to
     * overrideY or defaultTopY.
     */
    private val searchKeyboardMonitorAbility: SearchResultAbility? by LazyFactory.create { SearchResultAbility.find(fragment) }


    init {
        viewModel = ViewModelProviders.of(fragment).get(SearchMiddleFloatingViewModel::class.java)
        // defaultTopY is shared by all instances and computed once, by the first view, as 400dp
        // above the screen bottom; for example, 2400px height with dp(400)=1100 gives 1300.
        if (defaultTopY < 0) {
            defaultTopY = screenHeight - DpConverter.dp(400).toInt()
        }
        // Stays hidden until refreshContent positions it or the view model reports a non-hide
        // state.
        visibility = INVISIBLE

        LayoutInflateUtils.inflate(context, R.layout.f05, this, true)
        titleView = findViewById<TuxTextView>(R.id.yna)?.apply {
            CornerRadiusHelper.setCornerRadius(this, 8f)
        }
        val icon = findViewById<TuxIconView>(R.id.jfq)
        // Uses the active coin task's icon if a task is active, otherwise the helper's in-app push
        // icon; a null URL skips loading entirely.
        iconUrl = if (CoinTaskManager.isCoinTaskActive()) CoinTaskManager.currentTaskResponse()?.icon else SearchCoinHelperProvider.currentHelper().inAppPush()?.icon
        iconUrl?.let {
            val request = ImageLoader.load(it)
            // When downsampling is enabled, the icon is decoded at a 72dp square instead of full
            // size.
            if (ImageDownsampleSetting.enabled.value) {
                request.resizeWidth = DimensionUtils.dpToPx(72)
                request.resizeHeight = DimensionUtils.dpToPx(72)
            }
            // the loaded icon is also handed to the panel dialog
            request.submit { loaded: Drawable? ->
                panelDrawable = loaded
                icon?.setImageDrawable(loaded)
            }
        }
        iconView = icon

        val panel = findViewById<TuxIconView>(R.id.jfy)
        // The panel button is shown and clickable only when the helper enables it; otherwise it
        // takes no layout space.
        if (SearchCoinHelperProvider.currentHelper().isPanelEnabled()) {
            panel.visibility = View.VISIBLE
            // Falls back to color 0 if the attribute does not resolve; a sweep gradient of the
            // same color twice paints a solid oval.
            val color = ThemeUtils.resolveColor(R.attr.a0z, this.context) ?: 0
            panel.background = GradientDrawable().apply {
                this.gradientType = GradientDrawable.SWEEP_GRADIENT
                this.shape = GradientDrawable.OVAL
                this.colors = intArrayOf(color, color)
            }
            panel.setOnClickListener {
                onCoinClick()
            }
        } else {
            panel.visibility = View.GONE
        }
        // Initial bounds; refreshContent may redo this with a keyboard-aware minBottom.
        setupFloatingLayout(
            minTop = resources.getDimensionPixelSize(R.dimen.b0s),
            minBottom = ScreenUtils.getStatusBarHeight(context),
            minRight = DpConverter.dp(8).toInt(),
            anchorCenterVertical = true
        )
        snapStatus = SnapDirection.SNAP_TO_RIGHT

        // When the setting is on, every fragment pause unregisters the keyboard listener and hides
        // the view.
        if (MiddleFloatingObserverSetting.enabled.value) {
            this.fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    resetKeyboardAndHide()
                }
            })
        }

        viewModel.stateLiveData.observe(
            this.fragment
        ) {
            // Any state other than SEARCH_MAIN_STATE_HIDE makes the view visible, even before
            // refreshContent has positioned it.
            visibility = if (it == SEARCH_MAIN_STATE_HIDE) {
                INVISIBLE
            } else {
                VISIBLE
            }
        }
    }

    /**
     * The helper's own claim check comes first. With an active task, it claims if claimable and
     * otherwise opens the blank fragment. With no task, it opens a dialog only when the fragment
     * still has a fragment manager.
     */
    override fun onCoinClick() {
        if (SearchCoinHelperProvider.currentHelper().canClaim()) {
            SearchCoinHelperProvider.currentHelper().claimCoin(context, "search_middle_page")
            CoinClickLogger.logClick("click_to_claim")
        } else if (CoinTaskManager.isCoinTaskActive()) {
            if (CoinTaskManager.isClaimable()) {
                SearchCoinHelperProvider.currentHelper().claimCoin(context, "search_middle_page")
                CoinClickLogger.logClick("click_to_claim")
            } else {
                // The keyboard is hidden first and the panel launch is posted after the configured
                // delay, so the panel appears after the keyboard is gone.
                CoinClickLogger.logClick("click_to_panel")
                ((fragment.activity)?.currentFocus)?.let {
                    (context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as? InputMethodManager)?.hideSoftInputFromWindow(
                        it.windowToken,
                        0
                    )
                }
                postDelayed(
                    {
                        BlankFragmentFactory.launch(
                            this.context, fragment,
                            panelDrawable,
                            "search_blankpage",
                            SearchDeliver.SearchEnterFrom.SEARCH_RESULT,
                            iconUrl
                        )
                    },
                    PanelDelaySetting.delay.value.toLong()
                )
            }
        } else {
            fragment.fragmentManager?.let {
                CoinClickLogger.logClick("click_to_panel")
                BlankPageDialogLauncher.launch(context, it, panelDrawable, "search_blankpage", iconUrl)
            }
        }
    }

    override fun updateMargins(startMargin: Int?, topMargin: Int?) {
        super.updateMargins(startMargin, topMargin)
        this.overrideY = topMargin
    }

    /**
     * Returns a distance from the screen bottom: keyboard top plus status bar plus 30dp, raised to
     * clear a visible voice button. The first voice button wins over the alternate one.
     */
    fun computeSafeTop(top: Int): Int {
        var newTop = top + ScreenUtils.getStatusBarHeight(context) + paddingTop
        if (!VoiceButtonAvoidSetting.enabled.value) {
            return newTop
        }
        val activity = ActivityUtils.findActivity(context) ?: return newTop
        val voiceButton: View? =
            activity.findViewById(R.id.voice_button_click_area)
        val altVoiceButton: View? = activity.findViewById(R.id.wj3)
        val targetView =
            if (voiceButton != null && voiceButton.visibility == View.VISIBLE) {
                voiceButton
            } else if (altVoiceButton != null && altVoiceButton.visibility == View.VISIBLE) {
                altVoiceButton
            } else {
                return newTop
            }
        val anchorLocation = IntArray(2)
        targetView.getLocationOnScreen(anchorLocation)
        val top = anchorLocation[1]
        // Distance from the screen bottom to 8dp above the button; for example, height 2400,
        // button top 2000 and 8dp=22 give 422.
        val bottom = screenHeight - top + DpConverter.dp(8).toInt()

        // return max value between top and bottom
        val max: Int = max(newTop, if (bottom >= 0) bottom else 0)
        newTop = max
        return newTop
    }

    fun resetKeyboardAndHide() {
        searchKeyboardMonitorAbility?.unregisterKeyboardListener(keyboardMonitorListener)
        visibility = INVISIBLE
        attachToParent()
    }

    /**
     * Keeps x within [startMargin, screenWidth - endMargin] and y within [topMargin, screenHeight
     * - bottomMargin]; for example, width 1080, endMargin 22 and newX 1200 give 1058.
     */
    fun clampPosition(newX: Int, newY: Int) {
        var x: Int = newX
        if (x < startMargin) {
            x = startMargin
        } else if (x > screenWidth - endMargin) {
            x = screenWidth - endMargin
        }
        var y: Int = newY
        if (y < topMargin) {
            y = topMargin
        } else if (y > screenHeight - bottomMargin) {
            y = screenHeight - bottomMargin
        }

        // This goes through updateMargins, so after the first refresh overrideY is always set and
        // later refreshes reuse this y.
        updateMargins(startMargin = x, topMargin = y)
    }

    /**
     * The call order matters: the listener and snapping come first, then the show event and title,
     * and positioning is deferred until the view is measured.
     */
    fun refreshContent() {
        searchKeyboardMonitorAbility?.registerKeyboardListener(keyboardMonitorListener)
        snapToSide()
        // Logs the multi-task and periodic-task fields when a coin task is active, and only the
        // helper's count and total otherwise.
        if (CoinTaskManager.isCoinTaskActive()) {
            val coinTaskData = CoinTaskDataProvider.currentData()
            val builder = EventParamsBuilder()
            builder.putInt(coinTaskData?.multiCoinTaskMobData?.count, "task_count")
            builder.putInt(coinTaskData?.multiCoinTaskMobData?.total, "task_total")
            builder.put(CoinTaskDataProvider.isPresent(), "task_count_present")
            builder.putInt(coinTaskData?.multiCoinTaskMobData?.threshold, "search_task_thershold_present")
            builder.putInt(coinTaskData?.multiCoinTaskMobData?.levelPresent, "search_task_level_present")
            builder.putInt(coinTaskData?.periodicTaskMobData?.taskCount, "retention_task_count")
            builder.putInt(coinTaskData?.periodicTaskMobData?.taskTotal, "retention_task_total")
            builder.putInt(coinTaskData?.periodicTaskMobData?.levelPresent, "retention_search_task_level_present")
            builder.putInt(coinTaskData?.periodicTaskMobData?.threshold, "retention_search_task_thershold_present")
            MobEventLogger.onEvent("blankpage_gold_task_show", builder.params)
        } else {
            val task = SearchCoinHelperProvider.currentHelper().currentTask()
            val result = SearchCoinHelperProvider.currentHelper().taskCountResult()
            val builder = EventParamsBuilder()
            builder.put(result.count, "task_count")
            builder.putInt(task?.count, "task_total")
            MobEventLogger.onEvent("blankpage_gold_task_show", builder.params)
        }

        titleView?.text =
            SearchCoinHelperProvider.currentHelper().coinText(context)
        val top = searchKeyboardMonitorAbility?.currentKeyboardTop()
        // Takes overrideY first, then a keyboard-based y, then defaultTopY; for example, height
        // 2400, y 422 and view height 150 give 1828.
        val newY = overrideY ?: top?.let {
            val y = computeSafeTop(top)
            // Only on the keyboard path are the bounds reset with minBottom set to the safe
            // distance.
            setupFloatingLayout(
                minTop = resources.getDimensionPixelSize(R.dimen.b0s),
                minBottom = y,
                minRight = DpConverter.dp(8).toInt(),
                anchorCenterVertical = true
            )
            screenHeight - (y + height)
        } ?: defaultTopY

        // Width is known only after measurement; for example, 1080 - 150 - 22 places the view at x
        // 908 against the right edge.
        awaitPreDraw {
            clampPosition(screenWidth - width - margin8dp, newY)
            visibility = VISIBLE
        }
    }

    companion object {
        /**
         * -1 marks it as not yet computed; the first view's init replaces it.
         */
        var defaultTopY = -1
    }
}
