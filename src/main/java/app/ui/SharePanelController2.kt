/*
 * Builds and styles a long-press share bottom sheet that lives in a dialog or a root view.
 * bindViews resolves the child views, fills the option list and the contact area, and then adapts
 * padding and backgrounds for landscape live panels and the optimized live style. setupWindow
 * sizes the panel and installs the show listener. For live sources the option rows come from
 * populateItems, which adds dividers between them. When the dialog is a FeedActionParams,
 * bindViews creates one view per option type inline and logs a show_panel_function event listing
 * their identifiers. All view lookups go through findView, which tries the dialog before rootView.
 */
package app.ui

import Y.ACListenerS131S0100000_12
import Y.ATListenerS434S0100000_12
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import click.ClickListenerWrapper
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.settings.LiveShareAndLongPressPanelSetting
import com.ss.android.ugc.aweme.share.LongPressShareListDialogForLiveHost
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0
import listener.ClickListenerProxy

/**
 * scale is the fraction of the screen height that setupWindow gives the panel when the contacts
 * area is shown.
 */
class SharePanelController2(
    val context: Context?,
    val params: LongPressShareParams,
    val shareContext: ShareContext,
    val scale: Float,
    val dialog: Dialog?,
    val host: LongPressShareListDialogForLiveHost,
) {
    var rootView: View? = null
    var sheetBehavior: BottomSheetBehavior<View>? = null
    var expanded = false
    /**
     * Created once and handed to both the scroll view and SharePanelDelegate, so both report
     * scroll changes through the same object.
     */
    val scrollListener = ScrollChangeListener2(this)
    /**
     * Read once at construction. When true, the contacts area is never built even if
     * params.showContacts is set, and setupWindow lets the panel wrap its content instead of
     * taking the scaled height.
     */
    val layoutOptimized = ServiceLocator.getInstance().isEnabled()
    /**
     * Holds the result of createSharePanel. It stays null when contacts are hidden or no activity
     * is found.
     */
    var pendingRequest: ShareDialogCallback2? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    // ── View 引用 ──
    var topContainer: LinearLayout? = null
    var itemContainer: LinearLayout? = null
    var headerContainer: ViewGroup? = null
    var scrollView: CountDownTipView? = null
    var bottomContainer: LinearLayout? = null
    var footerContainer: ViewGroup? = null

    // ── 状态 ──
    var liveStyle: LiveStyleConfig? = null

    /**
     * The dialog's hierarchy wins, and rootView is searched only when the dialog is null or has no
     * view with that id. Callers that apply !! to the result need the view to exist in one of the
     * two.
     */
    fun <T : View> findView(id: Int): T? = dialog?.findViewById(id) ?: rootView?.findViewById(id)

    /**
     * Steps run in order: bind references, fill items, attach the scroll listener, build or hide
     * contacts, apply the landscape layout, then apply the optimized live style, which overrides
     * padding set earlier.
     */
    fun bindViews(view: View?) {
        rootView = view
        topContainer = findView(R.id.fkx)
        itemContainer = findView(R.id.ubn)
        headerContainer = findView(R.id.fkx)
        scrollView = findView(R.id.tdb)
        bottomContainer = findView(R.id.ucb)
        footerContainer = findView(R.id.u36)

        // 解析直播分享样式
        if (shareContext is LiveShareSource) {
            liveStyle = LiveStyleConfig(
                isLiveRoomActive(),
                shareContext.getPackage().extras.getBoolean("live_optimized_style")
            )
            // Passing false selects getOptionItems rather than the panel-click list.
            populateItems(false)
        } else if (dialog is FeedActionParams) {
            val ctx = context
            if (ctx != null) {
                // 动态添加分享项目
                val items = shareContext.getOptionItems(dialog)
                // Old rows are cleared first so that a second bind does not duplicate them.
                itemContainer?.let { main -> ViewUtils.clearViews(main) }
                if (items.isEmpty()) findView<View>(R.id.c7t).let { ViewUtils.setVisibility(8, it) }

                for (i in items.indices) {
                    val item = ListProtector.get(items, i)
                    // For example, with 3 items only index 2 is last. The row views receive this
                    // flag so the trailing boundary line can differ from the others.
                    val isLast = i == items.size - 1
                    when (item) {
                        is ImageShareItem -> {
                            val handler = OptionItemView(ctx).apply { bind(item, isLast, false) }
                            handler.contentLayout.imageView?.let { ViewUtils.setImageVisibility(0, it) }
                            itemContainer?.addView(handler)
                        }
                        is OptionHolder -> {
                            val handler = OptionItemView(ctx).apply { bind(item, isLast, false) }
                            itemContainer?.addView(handler)
                        }
                        is IconTextItem -> {
                            // The enabled flag also drives clickability, so a disabled entry takes
                            // no clicks.
                            val handler = IconTextItemView(ctx).apply {
                                isEnabled = item.enabled
                                isClickable = item.enabled
                                extra = item.extraData
                            }
                            val layout = handler.descLayout
                            val data = item.desc
                            layout.iconView?.setTuxIcon(data.icon)
                            layout.descView?.text = layout.context.resources.getText(data.titleRes)
                            // Highlighted entries tint both icon and text with a0r; all others use
                            // a0z.
                            if (data.highlighted) {
                                layout.iconView?.setTintColorRes(R.attr.a0r)
                                layout.descView?.setTextColorRes(R.attr.a0r)
                            } else {
                                layout.iconView?.setTintColorRes(R.attr.a0z)
                                layout.descView?.setTextColorRes(R.attr.a0z)
                            }
                            // The last row passes 4 and the others pass 0; these are the numeric
                            // values of View.INVISIBLE and View.VISIBLE.
                            ViewUtils.setVisibility(if (isLast) 4 else 0, handler.boundaryFromXml)
                            itemContainer?.addView(handler)
                        }
                        is TextItem12 -> {
                            val handler = TextItemView(ctx).apply { bind(item, isLast, false) }
                            itemContainer?.addView(handler)
                        }
                        is PlaybackSpeedItem -> {
                            val handler = SpeedItemView(ctx).apply {
                                this.item = item.shareItem
                                selectedIcon.setIconRes(item.desc.iconRes)
                                selectedIcon.setTintColorRes(R.attr.a0r)
                                titleView.setText(context.resources.getText(item.desc.titleRes))

                                // The returned float is the current speed for this aweme, compared
                                // below against each option.
                                val speed = PlaybackSpeedManager.isSpeedEligible(this.item.aweme)
                                // Mode 2 shows the inline speed options. Any other value hides
                                // them and shows a single clickable row with the speed text.
                                val optimized = (SwitchConfig2.mode.value as Number).toInt() == 2

                                if (optimized) {
                                    // 选中与当前速度相同的选项
                                    val iterator = ViewChildren(container).iterator()
                                    while (iterator.hasNext()) {
                                        val tv = iterator.next() as TuxTextView
                                        // Each label loses its last character before parsing, so a
                                        // label like 1.5x compares as 1.5. An exact float match
                                        // colors that option and stores it in selectedView; a
                                        // later match overwrites the earlier one.
                                        val val_ = CastFloatProtector.parseFloat(tv.text.subSequence(0, tv.text.length - 1).toString())
                                        if (val_ == speed) {
                                            tv.setTextColor(context.resources.getColor(R.color.d_))
                                            selectedView = tv
                                        }
                                    }
                                    container.setOnTouchListener(ATListenerS434S0100000_12(this, 6))
                                    ViewUtils.setTextVisibility(speedText, 8)
                                } else {
                                    ViewUtils.setLayoutVisibility(8, container)
                                    val s = PlaybackSpeedManager.isSpeedEligible(this.item.aweme)
                                    // Speed text is shown only when the speed is not 1.0. For
                                    // example, 1.25 shows "1.25x"; at 1.0, speedText keeps its
                                    // previous visibility.
                                    if (s != 1.0f) {
                                        val str = "${s}x"
                                        speedText.text = str
                                        ViewUtils.setTextVisibility(speedText, 0)
                                    }
                                    // The listener is wrapped in ClickListenerProxy only when
                                    // FeatureFlags55 is enabled, and then always in
                                    // ClickListenerWrapper before being set.
                                    var listener: View.OnClickListener = ACListenerS131S0100000_12(this, 199)
                                    if (FeatureFlags55.enabled) {
                                        listener = ClickListenerProxy(listener)
                                    }
                                    val clickHandler = ClickListenerWrapper(listener)
                                    // The injection happens only while offline, and before the
                                    // click handler is attached.
                                    if (NetworkState4.instance.isOffline()) {
                                        ViewInjector.instance.injectViewListener(this)
                                    }
                                    setOnClickListener(clickHandler)
                                }

                                ViewUtils.setVisibility(if (isLast) 4 else 0, boundaryFromXml)
                            }
                            itemContainer?.addView(handler)
                        }
                    }
                }

                // 打点
                val pkg = shareContext.getPackage()
                // enter_method falls back to long_press, while enter_from and aid may be null and
                // are logged as they are.
                val enterFrom = pkg.extras.getString("enter_from")
                val enterMethod = pkg.extras.getString("enter_method") ?: "long_press"
                val groupId = pkg.extras.getString("aid")
                val funcs = ArrayList<String>()
                // Only non-null identifiers are collected, with IconTextItem contributing its
                // label. Items of other types add nothing, so function_show can list fewer entries
                // than there are rows.
                for (item in items) {
                    when (item) {
                        is ImageShareItem -> item.desc.identifier.let { if (it != null) funcs.add(it) }
                        is OptionHolder -> item.desc.identifier.let { if (it != null) funcs.add(it) }
                        is IconTextItem -> item.desc.label?.let { funcs.add(it) }
                        is TextItem12 -> item.desc.identifier.let { if (it != null) funcs.add(it) }
                        is PlaybackSpeedItem -> item.desc.identifier.let { if (it != null) funcs.add(it) }
                    }
                }
                val joined = ListUtils10.joinToString(funcs, null, null, null, null, 63)
                // function_show carries the joined identifiers wrapped in square brackets.
                EventLogger13.onEvent("show_panel_function", MapUtils5.mapOf(
                    "enter_from" to enterFrom,
                    "panel_source" to enterMethod,
                    "group_id" to groupId,
                    "function_show" to "[$joined]"
                ))

                // The result is posted with the aweme id, which is null when shareContext is not
                // an AwemeShareContext.
                val isFav = a0.LJJIIJZLJL(joined, "favorite", false)
                val aweme = if (shareContext is AwemeShareContext) shareContext.aweme else null
                EventBus3.post(TextFlagEvent(aweme?.aid, isFav))

                // A single layout request is issued after all rows have been added.
                itemContainer?.requestLayout()
            }
        }

        // 滚动事件
        scrollView?.setOnScrollChangeListener(scrollListener)

        // 初始化分享面板/联系人
        if (params.showContacts && !layoutOptimized) {
            val ctx = context
            if (ctx != null) {
                // Contacts require an Activity found from the context. Without one, nothing in
                // this branch runs, and the else branch that hides the contact views is not taken
                // either.
                val activity = ActivityUtils3.getActivity(ctx)
                if (activity != null) {
                    val dialogCallback = ShareDialogWindowHolder(this)
                    val delegate = SharePanelDelegate(
                        activity, dialogCallback, shareContext.getPackage(),
                        findView(R.id.x9n), findView(R.id.sam),
                        findView(R.id.ucf), findView(R.id.uc_),
                        params.eventListener, params.shareChannels,
                        scrollListener, liveStyle
                    )
                    // The delegate receives the views looked up here, the shared scrollListener
                    // and the liveStyle already computed above; liveStyle is null for non-live
                    // sources.
                    pendingRequest = ContactsApiHolder.getInstance().getApi().createSharePanel(
                        delegate,
                        PanelDelegateWrapper(delegate)
                    )
                }
            }
        } else {
            // 隐藏分享区域
            ViewUtils.setTextVisibility(findView(R.id.uc_), 8)
            // Without contacts, the contact list, its label and the c7t separator are hidden, and
            // the containers below switch to a content-sized layout.
            ViewUtils.setListVisibility(findView(R.id.sam), 8)
            ViewUtils.setVisibility(8, findView<View>(R.id.c7t))

            bottomContainer?.let { c ->
                val lp = c.layoutParams
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the bottom container, top
                // container, scroll view and root all shrink to their content.
                lp?.height = -2
                ViewUtils.setLinearLayoutParams(c, lp)
            }
            topContainer?.let { c ->
                val lp = c.layoutParams
                lp?.height = -2
                ViewUtils.setLinearLayoutParams(c, lp)
            }
            scrollView?.let { s ->
                val lp = s.layoutParams
                lp?.height = -2
                ViewUtils.setScrollLayoutParams(s, lp)
            }
            view?.let { r ->
                val lp = r.layoutParams
                lp?.height = -2
                ViewUtils.setViewLayoutParams(r, lp)
                // The root gets 8dp of top padding and 16dp of bottom padding, converted to pixels
                // and rounded.
                val p8 = DpConverter.toPx(8)
                val p16 = DpConverter.toPx(16)
                r.setPadding(0, DimenUtils3.round(p8), 0, DimenUtils3.round(p16))
            }
        }

        // The auto-scroll service is blocked only if getService returns one.
        val autoScroll = AutoScrollUtils.getService()
        autoScroll?.setBlocked(true)

        // 横屏直播适配
        val ctx = context
        // The landscape layout applies only to live sources whose activity requests a landscape
        // orientation.
        if (ctx != null && isLandscapeLive()) {
            val container = findView<FrameLayout>(R.id.efv)
            val bottom = findView<View>(R.id.fdf)
            rootView?.let { r ->
                ViewPaddingUtils.updatePadding(r, 0,
                    ScreenUtils10.dp2px(12.0f, ctx).toInt(), 0,
                    ScreenUtils10.dp2px(12.0f, ctx).toInt(), 16)
            }
            // This height is added to the bottom panel's top padding. For example, a 24px status
            // bar plus 8dp gives the panel's top inset.
            val navHeight = ScreenUtils4.getStatusBarHeight(ctx)
            bottom?.let { b ->
                b.layoutParams?.width = -2
                // The width wraps its content (-2) and the height matches the parent (-1).
                b.layoutParams?.height = -1
                ViewPaddingUtils.updatePadding(
                    b, 0,
                    ScreenUtils10.dp2px(8.0f, ctx).toInt() + navHeight,
                    0,
                    ScreenUtils10.dp2px(8.0f, ctx).toInt(),
                    16
                )
            }
            if (rootView?.layoutParams is FrameLayout.LayoutParams) {
                (rootView!!.layoutParams as FrameLayout.LayoutParams).apply {
                    // 17 is Gravity.CENTER. The width becomes the shorter screen side, so
                    // 2400x1080 gives 1080 and the sheet keeps a portrait-sized width, centered.
                    gravity = 17
                    val winW = ScreenUtils4.getScreenWidth(ctx)
                    val winH = ScreenUtils4.getScreenHeight(ctx)
                    width = if (winW > winH) winH else winW
                }
                rootView?.background = ctx.getDrawable(R.drawable.clo)
            }
            // Runs after the padding and size changes, using the efv FrameLayout as the container.
            PanelWindowHelper.adjustWindow(dialog, container)
        }

        // 样式适配
        liveStyle?.let { ls ->
            if (ls.optimizedStyle) {
                // This block runs after the landscape block, so its 16dp side and 20dp vertical
                // padding replace any root padding set earlier.
                rootView?.let { r ->
                    r.setPadding(ColorFactory.dpToPx(16.0), ColorFactory.dpToPx(20.0),
                        ColorFactory.dpToPx(16.0), ColorFactory.dpToPx(20.0))
                    r.background = DrawableUtils2.getDrawable(r.context, R.drawable.baf)
                }
                itemContainer?.let { c ->
                    c.background = DrawableUtils2.getDrawable(c.context, R.drawable.bag)
                }

                // !! throws if the sam list is missing from both the dialog and rootView.
                findView<RecyclerView>(R.id.sam)!!.let { rv ->
                    rv.background = DrawableUtils2.getDrawable(rv.context, R.drawable.bag)
                    rv.clipToOutline = true
                    rv.clipToPadding = false
                }

                ViewUtils.setTextVisibility(findView(R.id.uc_), 8)

                // The separator becomes a full-width 10dp band colored from a0o; like sam, it must
                // exist or !! throws.
                findView<View>(R.id.c7t)!!.let { sep ->
                    sep.setBackgroundColor(ThemeUtils.getColor(R.attr.a0o, sep.context))
                    val lp = LinearLayout.LayoutParams(-1, ColorFactory.dpToPx(10.0))
                    ViewUtils.setViewLayoutParams(sep, lp)
                }
            }
        }
    }

    /**
     * Returns false for non-live sources and when no activity is found. Otherwise it decides from
     * the activity's requested orientation, not the current configuration.
     */
    fun isLandscapeLive(): Boolean {
        if (shareContext !is LiveShareSource) return false
        val activity = ActivityFinder.findActivity(context)
        return activity != null && ViewVisibilityUtils.isLandscape(activity.requestedOrientation)
    }

    /**
     * Returns true only for live sources where the ILiveOuterService is available and its room
     * state reports being in a room. A missing service or state yields false.
     */
    fun isLiveRoomActive(): Boolean {
        if (shareContext !is LiveShareSource) return false
        val service = pluggableSpi(ILiveOuterService::class.java)
        return service?.getLiveRoomState()?.isInRoom() == true
    }

    /**
     * isClick switches the source to getOptionItemsForPanel. The dialog is passed as a
     * FeedActionParams, or as null when it is not one.
     */
    fun populateItems(isClick: Boolean) {
        // Without the optimized live style, in-room panels hide the uc_ label and thin the c7t
        // separator to 0.5dp.
        if (liveStyle == null || !liveStyle!!.optimizedStyle) {
            if (isLiveRoomActive()) {
                ViewUtils.setTextVisibility(findView(R.id.uc_), 8)
                findView<View>(R.id.c7t)!!.setBackgroundColor(
                    ThemeUtils.getColor(R.attr.mt, context))
                val lp = LinearLayout.LayoutParams(-1, ColorFactory.dpToPx(0.5))
                ViewUtils.setViewLayoutParams(findView(R.id.c7t), lp)
            }
        }

        val items = if (isClick) {
            shareContext.getOptionItemsForPanel(dialog as? FeedActionParams)
        } else {
            shareContext.getOptionItems(dialog as? FeedActionParams)
        }

        itemContainer?.let { main -> ViewUtils.clearViews(main) }
        if (items.isEmpty()) findView<View>(R.id.c7t).let { ViewUtils.setVisibility(8, it) }

        // isFirst suppresses a divider above the first row. sepIdx counts separator items only,
        // because && skips the increment for other types.
        var isFirst = true
        var sepIdx = 0
        for (item in items) {
            // A fresh View is created for every item, but it is added only when one of the
            // branches below attaches it.
            val sep = View(context)
            if (isFirst) {
                isFirst = false
            } else if (liveStyle == null || !liveStyle!!.optimizedStyle) {
                // Traced in a room for [A, S1, B, S2]: A gets nothing, S1 gets a 0.5dp line, and B
                // and S2 get no divider.
                if (isLiveRoomActive()) {
                    if (item is ShareSeparatorItem && sepIdx++ == 0) {
                        sep.setBackgroundColor(ThemeUtils.getColor(R.attr.mt, context))
                        val lp = LinearLayout.LayoutParams(-1, ColorFactory.dpToPx(0.5))
                        ViewUtils.setViewLayoutParams(sep, lp)
                        itemContainer?.addView(sep)
                    }
                } else {
                    // 自定义分隔线
                    if (item is ShareSeparatorItem && sepIdx++ == 0) {
                        // Traced outside a room for [A, S1, B, S2]: S1 gets an 8dp c6 band, while
                        // B and S2 get 0.5dp mt lines inset by 16dp at the bottom (80 is
                        // Gravity.BOTTOM).
                        sep.setBackgroundColor(ThemeUtils.getColor(R.attr.c6, context))
                        val lp = LinearLayout.LayoutParams(-1, ColorFactory.dpToPx(8.0))
                        ViewUtils.setViewLayoutParams(sep, lp)
                    } else {
                        sep.setBackgroundColor(ThemeUtils.getColor(R.attr.mt, context))
                        val lp = LinearLayout.LayoutParams(-1, ColorFactory.dpToPx(0.5))
                        lp.marginStart = ColorFactory.dpToPx(16.0)
                        lp.marginEnd = ColorFactory.dpToPx(16.0)
                        lp.gravity = 80
                        ViewUtils.setViewLayoutParams(sep, lp)
                    }
                    itemContainer?.addView(sep)
                }
            }

            // Only separator, option and text items get a row. Other types still receive the
            // divider added above them outside a room.
            when (item) {
                is ShareSeparatorItem -> {
                    // Every row is bound with true as its last flag and with the current in-room
                    // state.
                    val handler = OptionItemView(context).apply { bind(item, true, isLiveRoomActive()) }
                    itemContainer?.addView(handler)
                }
                is OptionHolder -> {
                    val handler = OptionItemView(context).apply { bind(item, true, isLiveRoomActive()) }
                    itemContainer?.addView(handler)
                }
                is TextItem12 -> {
                    val handler = TextItemView(context).apply { bind(item, true, isLiveRoomActive()) }
                    itemContainer?.addView(handler)
                }
            }
        }
        // Layout is requested once, after all dividers and rows are added.
        itemContainer?.requestLayout()
    }

    /**
     * maxHeight is the screen height times scale, rounded; for example, 2000 * 0.6 gives 1200px.
     */
    fun setupWindow() {
        val maxHeight = DimenUtils3.round(ScreenUtils10.getScreenHeight(context) * scale)
        val bool = BooleanRef()
        // The fdf panel's background is cleared. In landscape live panels its height is left as
        // bindViews set it.
        val panel = findView<View>(R.id.fdf)
        panel?.background = null

        if (!isLandscapeLive()) {
            if (params.showContacts && !layoutOptimized) {
                panel?.layoutParams?.height = maxHeight
            } else {
                panel?.layoutParams?.apply { height = -2 }
            }
        }

        // Dim is removed for every non-live panel, and for live panels only when the overlay
        // setting is off.
        if (shareContext is LiveShareSource) {
            if (!LiveShareAndLongPressPanelSetting.INSTANCE.hasOverlay()) {
                dialog?.window?.setDimAmount(0f)
            }
        } else {
            dialog?.window?.setDimAmount(0f)
        }

        // The show listener receives the panel, a new BooleanRef and maxHeight, so it affects only
        // shows that happen after this call.
        dialog?.setOnShowListener(BottomSheetOnShowListener(this, panel, bool, maxHeight))
    }

}
