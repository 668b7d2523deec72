/*
 * Turns server-described UI models (cards, nav bars, buttons, images, text, tags, toasts, dialogs)
 * into configured Android views, resolving their names, color tokens and size strings against app
 * resources and the current theme. Most binders share a few helpers: getIconResId and
 * getIllustrationResId turn names into resource ids, resolveColor and resolveColorForMode turn
 * ColorDO into ints, and toWidthPx, toHeightPx and parseDimension turn size strings into pixels.
 * Click handling is always handed to an optional StellarActionHandler, so a null handler leaves
 * views with listeners that do nothing. bindText shares MarkdownRenderer.state across calls,
 * resetting it on each Markdown bind, and bindNavBar relies on createNavItem producing the item
 * types it inspects.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.ButtonDO
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.ColorDO
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.NavBarDO
import com.bytedance.pipo.stellar.base.model.NavbarActionDO
import com.bytedance.pipo.stellar.base.model.TextDO
import com.bytedance.pipo.stellar.base.model.TuxTagDO
import com.bytedance.pipo.stellar.base.model.prop.DialogContentDO
import com.bytedance.pipo.stellar.base.model.prop.ToastContentDO
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

object StellarViewBinder {
    /**
     * Picks the dark flag in one of two ways: a ThemedContext (as built by showDialog) is dark
     * when its themeMode equals ThemeContextFactory.themeFor(true); any other context is dark when
     * night mode is on or the theme name matches the fixed dark-theme name.
     */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean {
        val themed = context as? ThemedContext
        return (if (themed == null) {
            NightModeUtils.isNightMode(context) ||
                    ThemeUtils.getThemeName(context) == "TikTok Theme Dark"
        } else {
            themed.themeMode ==
                    ThemeContextFactory.themeFor(
                        true
                    )
        })
    }

    /**
     * Returns layout params constants for "-2" and "-1", and any other negative number also
     * becomes WRAP_CONTENT. Values of 1 or more are dp truncated to whole dp before conversion, so
     * "1.7" becomes 1 dp. Values from 0 up to but not including 1 return null, and applyMargins
     * then reads them as a fraction of the screen, e.g. "0.5" becomes half the screen width. "0"
     * also returns null and ends up as 0 px there.
     */
    @JvmStatic
    fun parseDimension(value: String): Int? {
        return when (value) {
            "-2" -> ViewGroup.LayoutParams.WRAP_CONTENT
            "-1" -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> {
                val viewSize = CastFloatProtector.parseFloat(value)
                if (viewSize < 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (viewSize >= 1) {
                    PxUtils.round(DpUtils.dpToPx(viewSize.toInt()))
                } else {
                    null // fractions of the screen are resolved by the caller
                }
            }
        }
    }


    /**
     * Maps an icon name to a raw resource id; null returns -1. Names outside the fixed table are
     * passed through FontResolver.mapName and looked up by identifier among the app's raw
     * resources, and any exception thrown along the way becomes -1. Several aliases (for example
     * "star" and the shopping-bag names) point at the same resource. Callers test only for -1
     * before using the result.
     */
    @JvmStatic
    fun getIconResId(name: String?): Int {
        if (name == null) return -1
        return when (name) {
            "IconChevronLeftOffsetLTR" -> R.raw.icon_chevron_left_offset_ltr
            "IconTickFillSmall" -> R.raw.icon_tick_fill_small
            "IconAddShoppingCartLTR" -> R.raw.icon_add_shopping_cart_ltr
            "IconShieldTick" -> R.raw.icon_shield_tick
            "IconBankCardArrowTopLeft" -> R.raw.icon_bank_card_arrow_top_left
            "shopping_bag_tick_fill" -> R.raw.icon_shopping_bag_tick_fill
            "IconCirclePlusFill" -> R.raw.icon_circle_plus_fill
            "IconChevronRightSlimThinLTR" -> R.raw.icon_chevron_right_slim_thin_ltr
            "IconExclamationMarkTriangleFill" -> R.raw.icon_exclamation_mark_triangle_fill
            "thumbs_up_fill" -> R.raw.icon_thumbs_up_fill
            "IconEye" -> R.raw.icon_eye
            "calendar_star_fill" -> R.raw.icon_calendar_star_fill
            "IconShoppingLiveGiveaway" -> R.raw.icon_shopping_live_giveaway
            "IconExclamationMarkCircleFill" -> R.raw.icon_exclamation_mark_circle_fill
            "IconGear" -> R.raw.icon_gear
            "IconLock" -> R.raw.icon_lock
            "IconShieldPersonFill" -> R.raw.icon_shield_person_fill
            "IconDollarSign" -> R.raw.icon_dollar_sign
            "IconTimerMoving" -> R.raw.icon_timer_moving
            "calendar" -> R.raw.icon_calendar
            "IconTickOnDoc" -> R.raw.icon_tick_on_doc
            "IconShoppingBagTickFill" -> R.raw.icon_shopping_bag_tick_fill
            "star" -> R.raw.icon_star
            "IconTickCircleFill" -> R.raw.icon_tick_circle_fill
            "IconTiktokLogo" -> R.raw.icon_tiktok_logo
            "IconEyeSlash" -> R.raw.icon_eye_slash
            "IconChevronRightSlimLTR" -> R.raw.icon_chevron_right_slim_ltr
            "IconMoney" -> R.raw.icon_money
            "IconXMark" -> R.raw.icon_x_mark
            "IconXMarkSmall" -> R.raw.icon_x_mark_small
            "IconPersonPen" -> R.raw.icon_person_pen
            "IconExclamationMarkCircle" -> R.raw.icon_exclamation_mark_circle
            "IconWithdraw" -> R.raw.icon_withdraw
            "IconQuestionMarkCircleLTR" -> R.raw.icon_question_mark_circle_ltr
            "IconCoupon" -> R.raw.icon_coupon
            "exclamation_mark_triangle_fill" -> R.raw.icon_exclamation_mark_triangle_fill
            "IconLeadsGenLTR" -> R.raw.icon_leads_gen_ltr
            "IconCalendarStarFill" -> R.raw.icon_calendar_star_fill
            "IconQRCode" -> R.raw.icon_qr_code
            "IconChevronRightOffsetFillLTR" -> R.raw.icon_chevron_right_offset_fill_ltr
            "IconWallet" -> R.raw.icon_wallet
            "IconThumbsUpFill" -> R.raw.icon_thumbs_up_fill
            "IconHeadset" -> R.raw.icon_headset
            "IconCalendarTick" -> R.raw.icon_calendar_tick
            else -> runCatching {
                // Resolution happens at call time against the application context's package, so
                // the result depends on which raw resources are in the installed app.
                val mappedName = FontResolver.mapName(name)
                ApiHooks.getIdentifier(
                    AppContextProtocol.getResources(),
                    mappedName,
                    "raw",
                    PipoServices.getAppContext().applicationContext.packageName
                )
            }.getOrDefault(-1)
        }
    }


    /**
     * Resolves an illustration name to a drawable id. Three names are mapped directly; any other
     * name has its leading size prefix rewritten to the lower-case resource form before
     * FontResolver.mapName and the lookup among drawables. For example "IllustrationMEmpty"
     * becomes "illustration_mEmpty" before mapping. replace works without regard to case and
     * rewrites every occurrence, not only the leading one. Any exception, including one caused by
     * a null name, yields -1.
     */
    @JvmStatic
    fun getIllustrationResId(name: String?): Int {
        return when (name) {
            "IllustrationSBrowsingExperience" -> R.drawable.vq
            "TuxIllustrationMActivationResultIdentityError" -> R.drawable.sf
            "IllustrationSStatic" -> R.drawable.x5
            else -> runCatching {
                val prefixedName = when {
                    name?.startsWith("IllustrationXS", ignoreCase = true) == true ->
                        name.replace("IllustrationXS", "illustration_xs", ignoreCase = true)

                    name?.startsWith("IllustrationS", ignoreCase = true) == true ->
                        name.replace("IllustrationS", "illustration_s", ignoreCase = true)

                    name?.startsWith("IllustrationM", ignoreCase = true) == true ->
                        name.replace("IllustrationM", "illustration_m", ignoreCase = true)

                    name?.startsWith("IllustrationL", ignoreCase = true) == true ->
                        name.replace("IllustrationL", "illustration_l", ignoreCase = true)

                    else -> name
                }
                val mappedName = FontResolver.mapName(prefixedName)
                ApiHooks.getIdentifier(
                    AppContextProtocol.getResources(),
                    mappedName,
                    "drawable",
                    PipoServices.getAppContext().applicationContext.packageName
                )
            }.getOrDefault(-1)
        }
    }

    /**
     * Builds an action sheet card through the factory and returns null instead of propagating any
     * exception, so a malformed CardDO drops the card rather than the whole screen.
     */
    @JvmStatic
    fun bindCard(
        factory: CardFactory,
        cdo: CardDO
    ): ActionSheetCard? {
        return runCatching {
            factory.createCard(cdo)
        }.getOrNull()
    }

    /**
     * When the view has no layout params yet, a fresh MarginLayoutParams with both sides 0 is
     * used, so after this call only the height is set and the width stays 0.
     */
    @JvmStatic
    fun setViewHeight(height: Int, view: View) {
        val lp = view.layoutParams
            ?: ViewGroup.MarginLayoutParams(0, 0)
        lp.height = height
        ApiHooks.setLayoutParams(view, lp)
    }

    /**
     * Mirror of setViewHeight: missing layout params are replaced by a 0×0 MarginLayoutParams and
     * only the width is set.
     */
    @JvmStatic
    fun setViewWidth(view: View, width: Int) {
        val lp = view.layoutParams
            ?: ViewGroup.MarginLayoutParams(0, 0)
        lp.width = width
        ApiHooks.setLayoutParams(view, lp)
    }

    /**
     * Shows a toast chosen by tcdo.position: "middle" gives CenterToast, "bottom" gives
     * BottomToast, and any other value, including a null tcdo or position, gives DefaultToast.
     * Nothing is shown when the fragment is null or detached from a context. Every variant sets
     * the icon only when its name resolves to something other than -1. The icon color is resolved
     * with a null override, so it follows isDarkTheme for the fragment's context. All three allow
     * the toast to stay visible across activities.
     */
    @JvmStatic
    fun showToast(
        fragment: Fragment?,
        tcdo: ToastContentDO?
    ) {
        fragment ?: return
        val context = fragment.context ?: return

        when (tcdo?.position) {
            "middle" -> {
                CenterToast(fragment)
                    .apply {
                        if (getIconResId(tcdo?.icon?.name) != -1) {
                            setIcon(getIconResId(tcdo?.icon?.name))
                        }
                        tcdo?.icon?.color?.let { colorDO ->
                            resolveColorForMode(colorDO, context, null)?.let { iconColor ->
                                setIconColor(iconColor)
                            }
                        }
                        setMessage(tcdo?.message)
                        setAcrossActivities(true)
                    }.show()
            }

            "bottom" -> {
                // BottomToast takes its icon as one IconSpec that carries both the resource and
                // the color, so the color is applied only when the icon itself resolved.
                BottomToast(fragment)
                    .apply {
                        val iconRes = getIconResId(
                            tcdo?.icon?.name,
                        )
                        if (iconRes != -1) {
                            setIcon(IconSpec().apply {
                                this.iconRes = iconRes
                                tcdo?.icon?.color?.let { colorDO ->
                                    resolveColorForMode(colorDO, context, null)?.let { iconColor ->
                                        this.color = iconColor
                                    }
                                }
                            })
                        }
                        setMessage(tcdo?.message)
                        setAcrossActivities(true)
                    }.show()
            }

            else -> {
                DefaultToast(fragment)
                    .apply {
                        if (getIconResId(tcdo?.icon?.name) != -1) {
                            setIcon(getIconResId(tcdo?.icon?.name))
                        }
                        tcdo?.icon?.color?.let { colorDO ->
                            resolveColorForMode(colorDO, context, null)?.let { iconColor ->
                                setIconColor(iconColor)
                            }
                        }
                        setMessage(tcdo?.message)
                        setAcrossActivities(true)
                    }.show()
            }
        }
    }

    /**
     * Converts a size string to a pixel height; a null or non-numeric value gives 0. Values of 1
     * or more are whole dp, e.g. "24.9" becomes 24 dp. Values from 0 up to but not including 1 are
     * a share of the screen height, so "0.25" on a 2000 px screen gives 500. Values between -1 and
     * 0 (exclusive) use their absolute value as dp, so "-0.5" gives the pixels for 0.5 dp. Values
     * of -1 or less pass through as integers, so "-1" and "-2" come back as the MATCH_PARENT and
     * WRAP_CONTENT constants.
     */
    @JvmStatic
    fun toHeightPx(parent: Context, value: String?): Int {
        val numeric = value?.toFloatOrNull()
            ?: return 0
        return when {
            numeric < 0 -> if (numeric > -1) PxUtils.round(DpUtils.dpToPx(abs(numeric))) else numeric.toInt()
            numeric >= 0 && numeric < 1 -> (ScreenUtils.getScreenHeight(parent) * numeric).toInt()
            else -> PxUtils.round(DpUtils.dpToPx(numeric.toInt()))
        }
    }

    /**
     * Same rules as toHeightPx, except that fractions from 0 up to but not including 1 are taken
     * of the screen width.
     */
    @JvmStatic
    fun toWidthPx(parent: Context, value: String?): Int {
        val numeric = value?.toFloatOrNull()
            ?: return 0
        return when {
            numeric < 0 -> if (numeric > -1) PxUtils.round(DpUtils.dpToPx(abs(numeric))) else numeric.toInt()
            numeric >= 0 && numeric < 1 -> (ScreenUtils.getScreenWidth(parent) * numeric).toInt()
            else -> PxUtils.round(DpUtils.dpToPx(numeric.toInt()))
        }
    }


    /**
     * Builds an enabled NavIconAction for an ImageDO. It returns null only when the name is
     * missing; an unknown name still yields an item with icon resource -1. The tint is the ColorDO
     * resolved without dark/light handling, or the theme color attribute when there is no color or
     * it does not resolve.
     */
    @JvmStatic
    fun createIconItem(
        ido: ImageDO,
        context: Context
    ): NavIconAction? {
        val name = ido.name ?: return null
        val iconRes = getIconResId(name)
        val resolved = ido.color?.let { resolveColor(it, context) }
            ?: ThemeUtils.getColorAttr(R.attr.a0r, context)
        val token = IconSpec().apply {
            this.iconRes = iconRes
            this.color = resolved
        }
        return NavIconAction().apply {
            enable()
            iconSpec = token
        }
    }

    /**
     * Shows or hides a tag label. A null TuxTagDO sets the view to GONE and stops; otherwise the
     * view becomes VISIBLE again, which matters for recycled views. Text is bound with no action
     * handler, so a text action on a tag does nothing when tapped. Missing padding sides become 0
     * because toWidthPx and toHeightPx return 0 for null.
     */
    @JvmStatic
    fun bindTag(
        view: TuxTextView,
        ttdo: TuxTagDO?
    ) {
        ttdo ?: run {
            ApiHooks.setVisibility(view, View.GONE)
            return
        }
        ApiHooks.setVisibility(view, View.VISIBLE)
        ttdo.text?.let {
            bindText(null, it, view)
        }
        view.setPaddingCompat(
            start = toWidthPx(
                view.context,
                ttdo.padding?.start
            ),
            top = toHeightPx(view.context, ttdo.padding?.top),
            end = toWidthPx(view.context, ttdo.padding?.end),
            bottom = toHeightPx(view.context, ttdo.padding?.bottom)
        )
        // The icon is always built, even when the tag has no icon, so the start compound drawable
        // is set on every bind with whatever IconSpec.build returns for resource -1.
        val iconSpec = IconSpec().apply {
            iconRes = getIconResId(ttdo.icon?.name)
            width = toWidthPx(view.context, ttdo.icon?.width)
            height = toHeightPx(view.context, ttdo.icon?.height)
            color = ttdo.icon?.color?.let {
                resolveColorForMode(it, view.context, null)
            }
        }
        val drawable =
            iconSpec.build(view.context)
        // Puts a fixed 2 dp gap between the start icon and the tag text.
        view.compoundDrawablePadding = PxUtils.round(DpUtils.dpToPx(2))
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        // Only the tag's corner and background color feed the background; with no background
        // color, applyBackground returns early and leaves the previous background in place.
        applyBackground(
            view,
            BackgroundDO(ttdo.corner, null, ttdo.backgroundColor, null, null, null),
            null
        )
    }

    /**
     * Resolves a ColorDO to an int, or returns null when the context is null. A design token is
     * tried first; `return it` inside the inline runCatching returns from resolveColor itself, so
     * a resolved token wins outright. A token that throws or resolves to null falls through to the
     * tux name, which is mapped to a theme attribute and read from the context's theme. An
     * unmapped tux name (-1) gives null. The explicit dark/light strings are not read here;
     * resolveColorForMode handles those.
     */
    @JvmStatic
    fun resolveColor(cdo: ColorDO?, context: Context?): Int? {
        context ?: return null
        val token = cdo?.token
        if (token != null) {
            // a token that cannot be resolved falls back to the tux color
            runCatching {
                ResourceTokenResolver.colorResourceId(
                    context, token
                )?.let { return it }
            }
        }
        return FontResolver.mapColorId(
            cdo?.tux
        ).takeIf { it != -1 }?.let {
            ThemeUtils.getColorAttr(it, context)
        }
    }

    /**
     * Extends resolveColor with explicit per-mode color strings, which are used only when token
     * and tux resolution both gave null. Both a dark value (darkColor or darkMode) and a light
     * value (lightColor or lightMode) must be present, otherwise the result is null.
     * isDarkOverride forces the mode; null falls back to isDarkTheme(context). Within a mode, the
     * *Color field takes precedence over the *Mode field before ColorProtector.parseColor.
     */
    @JvmStatic
    fun resolveColorForMode(
        cdo: ColorDO?,
        context: Context,
        isDarkOverride: Boolean?
    ): Int? {
        val baseColor = resolveColor(
            cdo,
            context
        )
        if (baseColor != null) return baseColor
        if (cdo == null) return null
        if (cdo.darkColor == null && cdo.darkMode == null) return null
        if (cdo.lightColor == null && cdo.lightMode == null) return null
        val dark = isDarkOverride ?: isDarkTheme(context)
        return ColorProtector.parseColor(
            if (dark) cdo.darkColor ?: cdo.darkMode else cdo.lightColor ?: cdo.lightMode
        )
    }

    /**
     * Applies a BackgroundDO to a view as a rounded, optionally stroked GradientDrawable, plus an
     * optional remote image. It returns without touching the view when bdo is null or has no
     * gradient, color, image or elevation. Colors take effect synchronously; the image part is
     * posted to run later with its own drawable. isDarkOverride is passed on to every fill color
     * and to the choice of image URL, while the border color is always resolved in light mode.
     */
    @JvmStatic
    fun applyBackground(
        v: View,
        bdo: BackgroundDO?,
        isDarkOverride: Boolean?
    ) {
        bdo ?: return
        val hasColors = bdo.gradient != null || bdo.color != null
        val hasImage = bdo.image != null
        if (!hasImage && !hasColors && bdo.elevation == null) return

        var width = 0
        var borderColor: Int? = null
        val borderValue = bdo.border
        val borderWidth = borderValue?.width
        // A border is drawn only when it has a positive width, a color, and a tux name that maps
        // to a theme attribute; otherwise width stays 0 and applyCornersAndStroke skips the
        // stroke.
        if (borderValue != null && borderWidth != null && borderWidth > 0 && borderValue.color != null) {
            if (FontResolver.mapColorId(borderValue.color?.tux) != -1) {
                width = PxUtils.round(DpUtils.dpToPx(borderWidth))
                borderColor = resolveColorForMode(borderValue.color, v.context, false)
            }
        }

        // A uniform corner value overrides all four per-corner values; a missing CornerDO gives
        // square corners. Each radius is converted from dp and rounded to whole pixels.
        val radius_lt = PxUtils.round(DpUtils.dpToPx(bdo.corner?.let { it.corner ?: it.leftTop } ?: 0)).toFloat()
        val radius_rt = PxUtils.round(DpUtils.dpToPx(bdo.corner?.let { it.corner ?: it.rightTop } ?: 0)).toFloat()
        val radius_rb = PxUtils.round(DpUtils.dpToPx(bdo.corner?.let { it.corner ?: it.rightBottom } ?: 0)).toFloat()
        val radius_lb = PxUtils.round(DpUtils.dpToPx(bdo.corner?.let { it.corner ?: it.leftBottom } ?: 0)).toFloat()

        if (hasColors) {
            v.background = GradientDrawable().apply {
                val top = bdo.gradient?.startColor?.let {
                    resolveColorForMode(it, v.context, isDarkOverride)
                }
                val bottom = bdo.gradient?.endColor?.let {
                    resolveColorForMode(it, v.context, isDarkOverride)
                }
                val solid = bdo.color?.let {
                    resolveColorForMode(it, v.context, isDarkOverride)
                }

                // A gradient needs both end colors to resolve; if either fails, the solid color is
                // used, and if that also fails the drawable has no fill and keeps only corners and
                // stroke.
                if (top != null && bottom != null) {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    // Normalises the angle into [0, 360): -45 becomes ((-45 % 360) + 360) % 360 =
                    // 315. A missing or non-numeric angle counts as 0.
                    val angle = ((bdo.gradient?.angle?.toFloatOrNull() ?: 0f) % 360 + 360) % 360
                    // Snaps the angle to the nearest 45° step, counter-clockwise from
                    // left-to-right: 45 gives BL_TR, 90 gives BOTTOM_TOP, 180 gives RIGHT_LEFT,
                    // and 315 falls through to TL_BR.
                    orientation = when {
                        angle <= 22.5 || angle > 337.5 -> GradientDrawable.Orientation.LEFT_RIGHT
                        angle <= 67.5 -> GradientDrawable.Orientation.BL_TR
                        angle <= 112.5 -> GradientDrawable.Orientation.BOTTOM_TOP
                        angle <= 157.5 -> GradientDrawable.Orientation.BR_TL
                        angle <= 202.5 -> GradientDrawable.Orientation.RIGHT_LEFT
                        angle <= 247.5 -> GradientDrawable.Orientation.TR_BL
                        angle <= 292.5 -> GradientDrawable.Orientation.TOP_BOTTOM
                        else -> GradientDrawable.Orientation.TL_BR
                    }
                    colors = intArrayOf(top, bottom)
                } else if (solid != null) {
                    setColor(solid)
                }
                applyCornersAndStroke(
                    this,
                    width,
                    borderColor,
                    radius_lt,
                    radius_rt,
                    radius_rb,
                    radius_lb
                )
            }
            // The outline, and so the shadow shape, uses only the top-left radius. A missing
            // elevation resets elevation to 0, so a rebound view loses any earlier shadow.
            v.outlineProvider = RoundOutlineProvider(radius_lt)
            v.elevation = bdo.elevation?.let { DpUtils.dpToPx(it) } ?: 0f
        }
        // The image gets its own rounded, stroked drawable, which goes with the URL and all four
        // radii to BackgroundImageLoader. That loader is handed to HandlerHook.viewPost on the
        // view, so the image is applied after this method returns. In dark mode only the dark
        // image URL is read, with no fallback to the light one, and the reverse holds in light
        // mode.
        if (hasImage) {
            val gb = GradientDrawable()
            applyCornersAndStroke(
                gb,
                width,
                borderColor,
                radius_lt,
                radius_rt,
                radius_rb,
                radius_lb
            )
            HandlerHook.viewPost(
                v,
                BackgroundImageLoader(
                    if (isDarkOverride ?: isDarkTheme(v.context)) bdo.image?.dark?.imageUrl else bdo.image?.light?.imageUrl,
                    v,
                    gb,
                    radius_lt,
                    bdo,
                    radius_rt,
                    radius_rb,
                    radius_lb
                )
            )
        }
    }

    /**
     * GradientDrawable.cornerRadii takes eight values, an x and y radius per corner in the order
     * top-left, top-right, bottom-right, bottom-left, so each radius is repeated to give circular
     * corners. The stroke is applied only when both a positive width and a color are given.
     */
    @JvmStatic
    fun applyCornersAndStroke(
        drawable: GradientDrawable,
        width: Int,
        borderColor: Int?,
        radius_lt: Float,
        radius_rt: Float,
        radius_rb: Float,
        radius_lb: Float
    ) {
        drawable.cornerRadii = floatArrayOf(
            radius_lt, radius_lt,
            radius_rt, radius_rt,
            radius_rb, radius_rb,
            radius_lb, radius_lb
        )
        if (width > 0 && borderColor != null) {
            drawable.setStroke(width, borderColor)
        }
    }

    /**
     * Fills a TuxNavBar from a NavBarDO and returns the ModelBuilder it set on the bar. Start
     * actions become headers and end actions become footers, dropping any that createNavItem
     * rejects. The center action is used as the title only when it is a NavTitle. When the
     * CardContext has tracking enabled, the method then walks the rendered start and end
     * containers and registers an exposure report for each child. This only works after
     * setNavActions has created those children.
     */
    @JvmStatic
    fun bindNavBar(
        bar: TuxNavBar,
        nbdo: NavBarDO,
        e: CardContext?
    ): ModelBuilder {
        // Clears the bar's own background before the actions are set.
        bar.setNavBackground(0)
        val g = ModelBuilder()
        g.addAllHeaders(
            nbdo.startActions.orEmpty().mapNotNull { nado ->
                createNavItem(nado, bar.context, e?.actionHandler)
            })
        val k = nbdo.centerAction
            ?.let { nado ->
                createNavItem(nado, bar.context, e?.actionHandler)
            }
        if (k is NavTitle) {
            g.titleHeader = k
        }
        g.addAllFooters(
            nbdo.endActions.orEmpty().mapNotNull { nado ->
                createNavItem(nado, bar.context, e?.actionHandler)
            })
        // An IMAGE_NAV center action comes back as an EmptyNavButton, whose image is placed into
        // the center container here instead of going through the builder. The container's tag
        // remembers the bound action, so binding the same (equal) action again leaves the existing
        // image view untouched, while a different one clears the container and adds a new view.
        if (k is EmptyNavButton) {
            val imageDO = nbdo.centerAction?.image
            if (imageDO != null) {
                val container = bar.findViewById<ViewGroup>(
                    R.id.og6
                )
                if (container != null && container.tag != nbdo.centerAction) {
                    val imageView =
                        AppCompatImageView(container.context)
                    bindImage(imageView, imageDO, null)
                    ApiHooks.removeAllViews(container)
                    container.addView(imageView)
                    container.tag = nbdo.centerAction
                }
            }
        }
        bar.setNavActions(g)
        // Exposure tracking pairs each rendered child with the action at the same index in
        // startActions, so it assumes children appear in the same order as the actions that
        // produced them.
        if (e != null && e.trackingEnabled) {
            val startContainer = bar.findViewById<ViewGroup>(
                R.id.ogq
            )

            for (i in 0 until startContainer.childCount) {
                val child = startContainer.getChildAt(i)
                // Each child gets its own map: provider params stringified first, then the icon's
                // trackingParams overwrite any equal keys, then event_type is forced to "show".
                val baseParams = mutableMapOf<String, Any>().apply {
                    putAll(
                        e.paramsProvider?.invoke()?.mapValues {
                            it.value.toString()
                        } ?: emptyMap()
                    )
                }

                val nadoItem = nbdo.startActions?.let { ListProtector.get(it, i) }
                val imageDO = nadoItem?.icon

                imageDO?.trackingParams?.forEach { (key, value) ->
                    baseParams[key] = value.toString()
                }

                baseParams["event_type"] = "show"

                // The report is registered only for icons that TrackingUtils marks trackable;
                // ExposureTracker.observe calls it when the child is exposed, using the map built
                // for that child.
                if (imageDO != null && TrackingUtils.isTrackable(imageDO)) {
                    ExposureTracker.observe(child) {
                        TrackingUtils.report(imageDO, baseParams)
                    }
                }
            }

            val endContainer = bar.findViewById<ViewGroup>(
                R.id.ogf
            )

            for (i in 0 until endContainer.childCount) {
                val child = endContainer.getChildAt(i)
                val baseParams = mutableMapOf<String, Any>().apply {
                    putAll(
                        e.paramsProvider?.invoke()?.mapValues {
                            it.value.toString()
                        } ?: emptyMap()
                    )
                }

                val nadoItem = nbdo.endActions?.let { ListProtector.get(it, i) }
                // End actions without an icon, such as ICON_REPLACE items, fall back to their
                // first replace icon for tracking params.
                val imageDO = nadoItem?.icon
                    ?: nbdo.endActions?.let { ListProtector.get(it, i) }?.replaceIcons?.firstOrNull()

                imageDO?.trackingParams?.forEach { (key, value) ->
                    baseParams[key] = value.toString()
                }

                baseParams["event_type"] = "show"

                // When the icon carries a track_btm_id, the SDK's report params for that id and
                // the page found from the child are merged in, with null values turned into empty
                // strings. They overwrite any earlier keys of the same name.
                val trackBtmId =
                    imageDO?.trackingParams?.get("track_btm_id")?.toString()

                if (trackBtmId != null) {
                    val btmParams = BtmSDK.createReportParams(
                        trackBtmId,
                        PageFinder.via(child)
                    ).mapValues { (_, v) -> v?.toString() ?: "" }
                    baseParams.putAll(btmParams)
                }

                if (imageDO != null && TrackingUtils.isTrackable(imageDO)) {
                    ExposureTracker.observe(child) {
                        TrackingUtils.report(imageDO, baseParams)
                    }
                }
            }
        }
        return g
    }


    /**
     * Configures an ActionButton from a ButtonDO; a null ButtonDO leaves the button untouched.
     * Only disabled == 1 disables it. Sizes map MEDIUM/SMALL/TINY to 2/1/0 and anything else,
     * including null, to 3. Variants map to 0, 1, 2 and 4, and "NONE" or any unknown value gives
     * -1.
     */
    @JvmStatic
    fun bindButton(en: ActionButton, bdo: ButtonDO?, b: StellarActionHandler?) {
        bdo ?: return
        en.isEnabled = (bdo.disabled != 1)
        val size = when (bdo.size) {
            "MEDIUM" -> 2
            "SMALL" -> 1
            "TINY" -> 0
            else -> 3
        }
        en.setButtonSize(size)
        val variant = when (bdo.variant) {
            "PRIMARY" -> 0
            "SECONDARY" -> 1
            "CONST_SECONDARY" -> 2
            "GHOST" -> 4
            "NONE" -> -1
            else -> -1
        }
        en.setButtonVariant(variant)
        // getIconResId never returns null, so this block runs whenever the icon has a name, even
        // when the lookup gave -1. The icon color is resolved without dark/light handling.
        bdo.icon?.name?.let { name ->
            getIconResId(name)
        }?.let { iconRes ->
            val color = bdo.icon?.color?.let {
                resolveColor(
                    it, en.context
                )
            }

            en.setButtonStartIcon(iconRes)
            val iconSpec =
                IconSpec().apply {
                    this.iconRes = iconRes
                    this.color = color
                }
            en.setButtonStartIconDrawable(
                iconSpec.build(
                    en.context
                )
            )
        }

        en.text = bdo.content
        // The tag and the click context both carry objId, so click handling can identify which
        // button fired.
        en.tag = bdo.objId

        // A click listener is set only when an action exists, so a button rebound without an
        // action keeps any listener it had before.
        bdo.action?.let { actionDO ->
            val ctx = ActionContext(
                bdo.objId,
                bdo.trackingParams,
                "button",
                null,
                en
            )
            ApiHooks.setOnClickListener(View.OnClickListener {
                b?.handleAction(actionDO, ctx)
            }, en)
        }
    }

    /**
     * Binds an ImageDO to an ImageView; a null view or model is ignored. The tag is set to objId
     * and a click listener is set when an action exists. The type decides the rendering: 0 is a
     * tinted vector icon, 1 a bundled illustration, 2 a remote URL and 3 inline Base64 data. Other
     * types leave the image content unchanged.
     */
    @JvmStatic
    fun bindImage(i: ImageView?, ido: ImageDO?, b: StellarActionHandler?) {
        i ?: return
        ido ?: return
        i.tag = ido.objId

        ido.action?.let { actionDO ->
            ApiHooks.setOnClickListener(View.OnClickListener {
                b?.handleAction(actionDO, null)
            }, i)
        }

        when (ido.type) {
            0 -> {
                // A design token wins over the name: its raw resource and tint are used as they
                // are, and ido.color contributes only alpha. Without a resolvable token, the name
                // is looked up and the color is resolved in light mode (override false).
                val iconToken = ido.iconToken?.let { token ->
                    ResourceTokenResolver.iconResource(i.context, token)
                }
                val iconSpec: Drawable =
                    iconToken
                        ?.let {
                            IconSpec().apply {
                                width = toWidthPx(i.context, ido.width)
                                height = toHeightPx(i.context, ido.height)
                                iconRes = it.iconRawRes
                                color = it.tint
                            }.build(i.context).also { drawable ->
                                ido.color?.alpha?.let { alpha ->
                                    drawable.alpha = (
                                            alpha *
                                                    255
                                            ).toInt()
                                }
                            }
                        } ?: IconSpec().apply {
                            width = toWidthPx(i.context, ido.width)
                            height = toHeightPx(i.context, ido.height)
                            iconRes = getIconResId(ido.name)
                            ido.color?.let { colorDO ->
                                resolveColorForMode(
                                    colorDO,
                                    i.context,
                                    false
                                )?.let { color = it }
                            }
                        }.build(i.context).also { drawable ->
                            ido.color?.alpha?.let { alpha ->
                                drawable.alpha = (
                                        alpha *
                                                255
                                        ).toInt()
                            }
                        }
                // With no background the icon drawable is shown alone. Otherwise a sized, colored,
                // rounded background drawable is built and combined with the icon through
                // stackDrawables. As in applyBackground, a uniform corner value overrides the
                // per-corner values.
                val lvl =
                    iconSpec.takeIf {
                        ido.background == null
                    } ?: iconSpec.let {
                    GradientDrawableBuilder().apply {
                        width = toWidthPx(i.context, ido.background?.width)
                        height = toHeightPx(i.context, ido.background?.height)
                        ido.background?.color?.let {
                            defaultColor = resolveColorForMode(it, i.context, null)
                        }
                        topLeftRadius = DpUtils.dpToPx(
                            ido.background?.corner?.let {
                                it.corner
                                    ?: it.leftTop
                            } ?: 0
                        )

                        topRightRadius = DpUtils.dpToPx(
                            ido.background?.corner?.let {
                                it.corner
                                    ?: it.rightTop
                            } ?: 0
                        )

                        bottomRightRadius = DpUtils.dpToPx(
                            ido.background?.corner?.let {
                                it.corner
                                    ?: it.rightBottom
                            } ?: 0
                        )

                        bottomLeftRadius = DpUtils.dpToPx(
                            ido.background?.corner?.let {
                                it.corner
                                    ?: it.leftBottom
                            } ?: 0
                        )
                    }.build(i.context).let { bgDrawable ->
                        stackDrawables(it, bgDrawable)
                    }
                }
                i.setImageDrawable(lvl)
            }

            1 -> {
                val resId = getIllustrationResId(
                    ido.name
                )
                // The illustration is set only when the lookup returned neither 0 nor -1; in any
                // other case the ImageView keeps its previous drawable.
                if (resId != 0 && resId != -1) {
                    i.setImageDrawable(
                        IllustrationSpec().apply {
                            this.resId = getIllustrationResId(
                                ido.name
                            )
                        }.build(i.context)
                    )
                }
            }

            2, 3 -> {
                val iu =
                    i.layoutParams ?: ViewGroup.MarginLayoutParams(i.width, i.height)

                // Types 2 and 3 size the view from the model, reusing its layout params or
                // creating ones from its current measured size.
                iu.width = toWidthPx(i.context, ido.width)
                iu.height = toHeightPx(i.context, ido.height)
                ApiHooks.updateLayoutParams(i, iu)

                // Picks the variant for the current theme and falls back to the other one, so a
                // single-variant image shows in both modes.
                val image = if (isDarkTheme(i.context)) ido.dark ?: ido.light else ido.light ?: ido.dark
                val imageUrl = image?.imageUrl

                // Type 2 loads the URL asynchronously, passing retryCount (0 when missing) through
                // to loadImageUrl.
                if (ido.type == 2) {
                    if (imageUrl != null) {
                        loadImageUrl(ido.retryCount ?: 0, i, ido, imageUrl)
                    }
                } else if (imageUrl != null) {
                    // Type 3 treats the URL as Base64 data: substringAfter drops everything up to
                    // the first comma, such as a data URI header, and a string without a comma is
                    // decoded whole. A decode exception is logged and a bitmap that cannot be
                    // decoded returns early; in both cases the view keeps its old image and scale
                    // type.
                    val bitmap = try {
                        val bytes = Base64.decode(
                            imageUrl
                                .substringAfter(
                                    ",",
                                    imageUrl
                                ),
                            Base64.DEFAULT
                        )
                        BitmapFactory.decodeByteArray(
                            bytes,
                            0,
                            bytes.size
                        ) ?: return
                    } catch (e: Exception) {
                        ApiHooks.logException(e)
                        return
                    }
                    i.setImageBitmap(bitmap)
                    // Scale types 0–3 map to FIT_XY, FIT_CENTER, CENTER_CROP and FIT_START; any
                    // other value, including null, gives FIT_XY.
                    i.scaleType = when (ido.scaleType) {
                        0 -> ImageView.ScaleType.FIT_XY
                        1 -> ImageView.ScaleType.FIT_CENTER
                        2 -> ImageView.ScaleType.CENTER_CROP
                        3 -> ImageView.ScaleType.FIT_START
                        else -> ImageView.ScaleType.FIT_XY
                    }
                }
            }
        }
    }

    /**
     * Binds a TextDO to a TuxTextView: tag, gravity, font, line limit, color, alpha, the text
     * itself (plain or lightweight Markdown) and an optional click action. A null model or view
     * does nothing.
     */
    @JvmStatic
    fun bindText(b: StellarActionHandler?, tdo: TextDO?, view: TuxTextView?) {
        tdo ?: return
        view ?: return
        view.tag = tdo.objId

        // Gravity accepts START/LEFT, CENTER and END/RIGHT in any case; a null or unknown value
        // gives START, because String?.equals on null returns false.
        view.gravity = when {
            tdo.gravity.equals("START", ignoreCase = true) ||
                tdo.gravity.equals("LEFT", ignoreCase = true) ->
                Gravity.START
            tdo.gravity.equals("CENTER", ignoreCase = true) ->
                Gravity.CENTER
            tdo.gravity.equals("END", ignoreCase = true) ||
                tdo.gravity.equals("RIGHT", ignoreCase = true) ->
                Gravity.END
            else -> Gravity.START
        }

        // A font token resolved through ResourceTokenResolver takes precedence; otherwise the font
        // name is mapped through FontResolver.
        val fontToken = tdo.fontToken?.let { token ->
            ResourceTokenResolver.fontResourceId(token)
        }
        view.setTuxFont(
            fontToken ?: FontResolver.mapFontId(
                tdo.font
            )
        )

        tdo.maxLine?.let {
            view.maxLines = it
        }
        // The text color is resolved in light mode (override false). When it does not resolve, the
        // view keeps its previous color.
        tdo.color?.let { colorDO ->
            resolveColorForMode(
                colorDO,
                view.context,
                false
            )?.let { view.setTextColor(it) }
        }
        // The color's alpha fades the whole view, text and any compound drawables together. A
        // missing alpha restores full opacity, which undoes a fade left from an earlier bind.
        ApiHooks.setAlpha(
            view, tdo.color?.alpha ?: 1f
        )

        if (tdo.textType.equals("MARKDOWN", ignoreCase = true)) {
            val content = tdo.content ?: ""
            val boldSpans: (BoldItem) -> List<Any> = {
                listOf(StyleSpan(Typeface.BOLD))
            }
            val linkSpans: (LinkItem) -> List<Any> = { link ->
                listOf(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        b?.openLink(link.url, tdo, view)
                    }
                })
            }
            val italicSpans: (ItalicItem) -> List<Any> = {
                listOf(StyleSpan(Typeface.ITALIC))
            }

            // MarkdownRenderer.state is shared between calls. It is created once and then cleared
            // at the start of each Markdown bind, so bold, link and italic items from the previous
            // text do not carry over into this one.
            val previous = MarkdownRenderer.state
            if (previous == null) {
                MarkdownRenderer.state = MarkdownState()
            } else {
                previous.boldItems.clear()
                previous.linkItems.clear()
                previous.italicItems.clear()
                previous.text = SpannableString("")
            }

            // markup characters are hidden with zero-size spans, the matched text gets the styling spans
            val spannableText = MarkdownRenderer.state?.let { parser ->
                parser.text = SpannableString(content)

                // For each bold match, the two characters on each side of group 1 get a zero-size
                // span, which hides the markers but keeps them in the text. For "**hi**" with
                // group 1 "hi" at 2..4, ranges 0..2 and 4..6 are hidden. setSpan throws on
                // out-of-range offsets; such a span is skipped and the item is still recorded.
                MarkdownRenderer.patterns[MarkdownType.BOLD]?.let { pattern ->
                    val matcher = pattern.matcher(parser.text)
                    while (matcher.find()) {
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.start(1) - 2,
                                matcher.start(1),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.end(1),
                                matcher.end(1) + 2,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        parser.boldItems.add(
                            BoldItem(matcher.start(1), matcher.end(1), matcher.group(1) ?: "")
                        )
                    }
                }

                // Italic matches hide one marker character on each side of group 1. For "_a_" with
                // group 1 at 1..2, ranges 0..1 and 2..3 are hidden.
                MarkdownRenderer.patterns[MarkdownType.ITALICS]?.let { pattern ->
                    val matcher = pattern.matcher(parser.text)
                    while (matcher.find()) {
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.start(1) - 1,
                                matcher.start(1),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.end(1),
                                matcher.end(1) + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        parser.italicItems.add(
                            ItalicItem(matcher.start(1), matcher.end(1), matcher.group(1) ?: "")
                        )
                    }
                }

                // Link matches hide the character on each side of the label (group 1) and the URL
                // (group 2) along with one character around it. For "[a](u)", ranges 0..1, 2..3
                // and 3..6 are hidden, leaving only "a" visible. The URL is kept in the LinkItem
                // for the click.
                MarkdownRenderer.patterns[MarkdownType.LINK]?.let { pattern ->
                    val matcher = pattern.matcher(parser.text)
                    while (matcher.find()) {
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.start(1) - 1,
                                matcher.start(1),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.end(1),
                                matcher.end(1) + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        try {
                            parser.text.setSpan(
                                AbsoluteSizeSpan(0),
                                matcher.start(2) - 1,
                                matcher.end(2) + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {
                        }
                        parser.linkItems.add(
                            LinkItem(
                                matcher.start(1),
                                matcher.end(1),
                                matcher.group(1) ?: "",
                                matcher.group(2) ?: ""
                            )
                        )
                    }
                }

                // Styling spans go on only after all markers are hidden, and they cover just the
                // group-1 ranges. Bold is applied first, then links, then italics; overlapping
                // spans combine.
                for (item in parser.boldItems) {
                    for (span in boldSpans(item)) {
                        try {
                            parser.text.setSpan(span, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                // Each link span calls openLink on the handler with that item's URL, the TextDO
                // and the view; with no handler, taps do nothing.
                for (item in parser.linkItems) {
                    for (span in linkSpans(item)) {
                        try {
                            parser.text.setSpan(span, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                for (item in parser.italicItems) {
                    for (span in italicSpans(item)) {
                        try {
                            parser.text.setSpan(span, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                parser.text
            } ?: SpannableString(tdo.content)

            view.text = spannableText
            // A highlight color of 0 stops a tapped ClickableSpan from drawing a tinted selection
            // background.
            view.highlightColor = 0
        } else {
            view.text = tdo.content
        }

        // The click context uses the same "button" label as bindButton. A listener is set only
        // when an action exists, so a listener from an earlier bind stays on the view.
        tdo.action?.let { actionDO ->
            val ctx = ActionContext(
                tdo.objId,
                tdo.trackingParams,
                "button",
                null,
                view
            )
            ApiHooks.setOnClickListener(View.OnClickListener {
                b?.handleAction(actionDO, ctx)
            }, view)
        }
    }

    /**
     * Builds one nav bar item from a NavbarActionDO, matching the type without regard to case.
     * ICON_NAV and ICON_REPLACE give tinted icon actions, IMAGE_NAV an EmptyNavButton holding a
     * bound ImageView (which bindNavBar may move into the center slot), TEXT_NAV a text action and
     * TITLE_NAV a title with subtitle. Unknown types and missing required parts return null, and
     * bindNavBar drops those.
     */
    @JvmStatic
    fun createNavItem(
        nado: NavbarActionDO,
        context: Context,
        b: StellarActionHandler?
    ): NavAction? {
        return when (nado.type?.uppercase()) {
            "ICON_NAV" -> {
                val icon = nado.icon ?: return null
                val name = icon.name ?: return null
                val iconRes = getIconResId(name)
                // Same tint rule as createIconItem: the resolved ColorDO, or the theme attribute
                // when it is missing or does not resolve.
                val resolved = icon.color?.let { resolveColor(it, context) }
                    ?: ThemeUtils.getColorAttr(R.attr.a0r, context)
                val token = IconSpec().apply {
                    this.iconRes = iconRes
                    this.color = resolved
                }
                NavIconAction().apply {
                    enable()
                    iconSpec = token
                }.apply {
                    setOnClick {
                        nado.icon?.action?.let { action -> b?.handleAction(action, null) }
                    }
                }
            }

            "IMAGE_NAV" -> {
                val imageDO = nado.image ?: return null
                AppCompatImageView(context).let {
                    bindImage(
                        it,
                        imageDO,
                        b
                    )
                    EmptyNavButton().apply {
                        visible = true
                        view = it
                    }
                }
            }

            "TEXT_NAV" -> {
                SetActionOptions().apply {
                    text = nado.text?.content.orEmpty()
                }
            }

            "TITLE_NAV" -> {
                NavTitle().apply {
                    title = nado.title?.content.orEmpty()
                    subtitle = nado.subtitle?.content.orEmpty()
                }
            }

            "ICON_REPLACE" -> {
                // ICON_REPLACE holds up to two icons. When LIZ is true the first is shown;
                // otherwise the second is shown, falling back to the first when only one exists.
                // The click action comes from the first icon when LIZ is true and from the second
                // otherwise, even when the first is displayed as the fallback. A list with no
                // usable icon gives null.
                val showDefault = nado.replaceIcons?.firstOrNull()
                val replaceIcon = nado.replaceIcons?.getOrNull(1)
                val item =
                    if (nado.LIZ)
                        showDefault?.let {
                            createIconItem(it, context)
                        }
                    else {
                        replaceIcon?.let {
                            createIconItem(it, context)
                        } ?: run {
                            showDefault?.let {
                                createIconItem(it, context)
                            }
                        }
                    }
                val clickedIcon = if (nado.LIZ) showDefault else replaceIcon
                item?.apply {
                    setOnClick {
                        clickedIcon?.action?.let { action -> b?.handleAction(action, null) }
                    }
                }
            }

            else ->
                null
        }
    }

    /**
     * Starts an asynchronous load of URL s into the view. The scale type uses the same 0–3 mapping
     * as the Base64 path, with FIT_XY as the default. ImageLoadCallback is attached before the
     * request is submitted through ApiHooks.loadImage and receives the retry count i, the view,
     * the model and the URL.
     */
    @JvmStatic
    fun loadImageUrl(i: Int, view: ImageView, ido: ImageDO, s: String) {
        val request = LightenImageRequestBuilder(s).apply {
            this.context = view.context
            scaleType =
                when (ido.scaleType) {
                    0 -> ImageScaleType.FIT_XY
                    1 -> ImageScaleType.FIT_CENTER
                    2 -> ImageScaleType.CENTER_CROP
                    3 -> ImageScaleType.FIT_START
                    else -> ImageScaleType.FIT_XY
                }
            imageView = view
        }
        request.submitWithTransformer(
            ImageLoadCallback(
                i,
                view,
                ido,
                s
            )
        )
        ApiHooks.loadImage(request)
    }

    /**
     * Applies size, padding and margins from model strings. A missing width or height means "-2"
     * (WRAP_CONTENT). A fraction accepted by parseDimension as null is scaled by the screen size,
     * e.g. width "0.3" on a 1080 px screen gives 324. Existing MarginLayoutParams are updated in
     * place; any other or missing params are replaced by new MarginLayoutParams.
     */
    @JvmStatic
    fun applyMargins(view: View, mdo: MarginDO?, padding: MarginDO?, width: String?, height: String?) {
        val widthValue = width ?: "-2"
        val widthPx = parseDimension(widthValue)
            ?: (ScreenUtils.getScreenWidth(view.context) * CastFloatProtector.parseFloat(widthValue)).toInt()
        val heightValue = height ?: "-2"
        val heightPx = parseDimension(heightValue)
            ?: (ScreenUtils.getScreenHeight(view.context) * CastFloatProtector.parseFloat(heightValue)).toInt()
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(widthPx, heightPx)
        // Padding sides are read as whole dp integers only; a value such as "8.5" or a missing
        // side passes null to setPaddingCompat.
        padding?.let { m ->
            view.setPaddingCompat(
                m.start?.toIntOrNull()?.let { PxUtils.round(DpUtils.dpToPx(it)) },
                m.top?.toIntOrNull()?.let { PxUtils.round(DpUtils.dpToPx(it)) },
                m.end?.toIntOrNull()?.let { PxUtils.round(DpUtils.dpToPx(it)) },
                m.bottom?.toIntOrNull()?.let { PxUtils.round(DpUtils.dpToPx(it)) }
            )
        }
        lp.height = heightPx
        lp.width = widthPx
        // Margins are also whole dp integers, but a missing or non-integer side becomes 0, so
        // every bind overwrites all four margins.
        lp.setMargins(
            PxUtils.round(DpUtils.dpToPx(mdo?.start?.toIntOrNull() ?: 0)),
            PxUtils.round(DpUtils.dpToPx(mdo?.top?.toIntOrNull() ?: 0)),
            PxUtils.round(DpUtils.dpToPx(mdo?.end?.toIntOrNull() ?: 0)),
            PxUtils.round(DpUtils.dpToPx(mdo?.bottom?.toIntOrNull() ?: 0))
        )
        ApiHooks.setLayoutParams(view, lp)
    }

    /**
     * Builds and shows an alert dialog from DialogContentDO, themed dark or light. A null context
     * does nothing. The dialog's context is wrapped in a ThemedContext, which isDarkTheme
     * recognises. Each button callback forwards its action to the handler, and the show listener
     * reports the dialog show with the given map.
     */
    @JvmStatic
    fun showDialog(
        b: StellarActionHandler?,
        context: Context?,
        dcdo: DialogContentDO?,
        map: Map<*, *>?
    ) {
        context ?: return
        // Dark when the theme is DARK, or when it is OPPOSITE and the system is not in night mode.
        // OPPOSITE under night mode therefore gives a light dialog. A null theme is false for both
        // comparisons, so the dialog is light.
        val isDark = dcdo?.theme
            .let { theme ->
                theme.equals(CardTheme.DARK.value, ignoreCase = true)
            } || (
                !NightModeUtils.isNightMode(context) &&
            dcdo
                ?.theme.let {
                    it.equals(CardTheme.OPPOSITE.value, ignoreCase = true)
                }
            )
        val builder = AlertDialogBuilder(
            ThemedContext(
                context, ThemeContextFactory.themeFor(
                    isDark
                )
            )
        ).apply {
            // The top image is bound into a plain ImageView built on the caller's context and
            // wrapped as the dialog's title view.
            dcdo?.topImage?.let {
                titleItem = ImageTitleView(
                    context, ImageView(context).apply {
                        bindImage(
                            this,
                            it,
                            b
                        )
                    }
                )
            }
            dcdo?.title?.let {
                setTitle(it.content)
            }
            dcdo?.message?.let {
                setMessage(it.content)
            }
            // Only a LINK accessory adds a button; other accessory types are ignored.
            dcdo?.accessory?.let { accessory ->
                if (accessory.type.equals("LINK", ignoreCase = true)) {
                    addLinkButton(null) {
                        accessory.action?.let { action -> b?.handleAction(action, null) }
                    }
                }
            }
            // An ACTION area adds a single action button; any other type, including null, uses the
            // button area instead.
            dcdo?.actionArea?.let { da ->
                if (da.type.equals("ACTION", ignoreCase = true)) {
                    addActionButton {
                        da.action?.let { action -> b?.handleAction(action, null) }
                    }
                } else {
                    addButtonArea {
                        da.action?.let { action -> b?.handleAction(action, null) }
                    }
                }
            }
        }.apply {
            setOnShowListener {
                TrackingUtils.reportDialogShow(map, dcdo)
            }
        }
        // DialogWrapper shows the built dialog.
        DialogWrapper(builder).show()
    }
}
