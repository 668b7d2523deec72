/*
 * Turns loosely typed style values, strings and numbers read from a style map, into Android pixel
 * sizes, corner radii, padding, margins, font ids and theme attribute ids. Most length parsing
 * goes through dpToPx: a bare number counts as dp, a "dp" suffix as dp and a "px" suffix as raw
 * pixels, and bad input mostly falls back to 0 or a default instead of throwing. Padding, margin
 * and radius strings follow a CSS-like shorthand of one to four values. parseMargin returns a
 * MarginValues that applyMargin then writes onto layout params. Attribute lookup shares one
 * mutable cache held by the object itself.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

object StyleParser2 {

    /**
     * Known theme attribute names and their IDs.
     * Names not listed here are resolved by [resolveAttr],
     * which caches any newly resolved names.
     */
    val attrIds: Map<String, Int> = mapOf(
        "BrandAi1" to R.attr.c_,
        "BrandOscarGold" to R.attr.cv,
        "BrandTako1" to R.attr.cw,
        "BrandTako2" to R.attr.cx,
        "BrandTikTokPlus1" to R.attr.db,
        "BrandTikTokPlus2" to R.attr.dc,
        "BrandTikTokBackground" to R.attr.cy,
        "BrandTikTokBackgroundElement" to R.attr.cz,
        "BrandTikTokBlack" to R.attr.d0,
        "BrandTikTokRazzmatazz" to R.attr.dd,
        "BrandTikTokSplash" to R.attr.df,
        "BrandTikTokSpotlight" to R.attr.dg,
        "BrandTikTokSubjectInSpotlight" to R.attr.dh,
        "BrandTikTokWhite" to R.attr.dj,
        "BrandTikTokPhotos1" to R.attr.d_,
        "BrandTikTokPhotos2" to R.attr.da,
        "BrandTokopedia1" to R.attr.dk,
        "CreationAdjustBackground" to R.attr.eb,
        "CreationAdjustHSLBlue" to R.attr.ec,
        "CreationAdjustHSLCyan" to R.attr.ed,
        "CreationAdjustHSLFuchsia" to R.attr.ee,
        "CreationAdjustHSLGreen" to R.attr.ef,
        "CreationAdjustHSLIndigo" to R.attr.eg,
        "CreationAdjustHSLOrange" to R.attr.eh,
        "CreationAdjustHSLRed" to R.attr.ei,
        "CreationAdjustHSLYellow" to R.attr.ej,
        "CreationAdjustLabel" to R.attr.ek,
        "CreationFilterBackground" to R.attr.er,
        "CreationFirstCommentGradientRed1" to R.attr.et,
        "CreationFirstCommentGradientRed2" to R.attr.eu,
        "CreationFlashLightCold" to R.attr.ev,
        "CreationFlashLightWarm" to R.attr.ew,
        "CreationGlanceWatermark" to R.attr.ex,
        "CreationPillOverlay" to R.attr.ey,
        "CreationStickerBackground" to R.attr.ez,
        "CreationStickerLabel" to R.attr.f0,
        "ECBlackText1" to R.attr.fh,
        "ECBlackText2" to R.attr.fi,
        "ECBlackText3" to R.attr.fj,
        "ECCyanBanner" to R.attr.fq,
        "ECCyanBorder" to R.attr.fr,
        "ECCyanMain" to R.attr.fs,
        "ECCyanTag" to R.attr.ft,
        "ECCyanText" to R.attr.fu,
        "ECCyanTextOnTag" to R.attr.fv,
        "ECGoldMain" to R.attr.fy,
        "ECGoldTag" to R.attr.fz,
        "ECGoldText" to R.attr.g0,
        "ECGoldTextOnTag" to R.attr.g1,
        "ECNeutralTag" to R.attr.g3,
        "ECNeutralText" to R.attr.g4,
        "ECNeutralTextOnTag" to R.attr.g5,
        "ECPrimaryBanner" to R.attr.gb,
        "ECPrimaryBorder" to R.attr.gc,
        "ECPrimaryTag" to R.attr.ge,
        "ECPrimaryTextOnTag" to R.attr.gf,
        "ECWhiteText1" to R.attr.hc,
        "ECWhiteText2" to R.attr.hd,
        "ECWhiteText3" to R.attr.he,
        "EffectPlatformCapability3D" to R.attr.hf,
        "EffectPlatformCapabilityAudio" to R.attr.hg,
        "EffectPlatformCapabilityFace" to R.attr.hh,
        "EffectPlatformCapabilityOther" to R.attr.hi,
        "EffectPlatformCapabilityRender" to R.attr.hj,
        "EffectPlatformCapabilityScreen" to R.attr.hk,
        "EffectPlatformCapabilityTracker" to R.attr.hl,
        "FeedAnchorBg" to R.attr.i9,
        "FeedComponentsTextBackdrop" to R.attr.ia,
        "FeedTopTabTextShadowA30" to R.attr.id,
        "FeedTopTabTextShadowA40" to R.attr.ie,
        "FeedTopTabTextShadowA50" to 2131099918,
        "FeedTopTabTextShadowA66" to R.attr.ig,
        "FeedTopTabTextShadowA83" to R.attr.ih,
        "IllustrationColorPrimary" to R.attr.ii,
        "IllustrationColorSecondary" to R.attr.ij,
        "IllustrationColorStroke" to R.attr.ik,
        "IllustrationColorSymbol" to R.attr.il,
        "IllustrationColorTertiary" to R.attr.im,
        "IllustrationGrayFill" to R.attr.`in`,
        "IllustrationGrayStroke" to R.attr.io,
        "InboxFilterHighlight" to R.attr.ip,
        "InboxFilterTextOnHighlight" to R.attr.iq,
        "LIVEBrand1" to R.attr.jx,
        "LIVEBrand2" to R.attr.jy,
        "LIVERevenueTeamShape1" to R.attr.m1,
        "LIVERevenueTeamShape2" to R.attr.m2,
        "LIVERevenueTeamTextPrimary1" to R.attr.m4,
        "LIVERevenueTeamTextPrimary2" to R.attr.m5,
        "LocalServicePOI" to R.attr.n1,
        "LocalServicePOIBackground" to R.attr.n2,
        "MiscOnlineShape" to R.attr.n7,
        "MiscOnlineShape4" to R.attr.n8,
        "MiscOnlineText" to R.attr.n9,
        "MiscRatingStarSelectedFill" to R.attr.n_,
        "MiscVerifiedBadge1" to R.attr.nd,
        "MiscVerifiedBadge2" to R.attr.ne,
        "ProfileIconBackgroundDarkGray" to R.attr.nr,
        "SocialAvatarBrand1" to R.attr.ry,
        "SocialAvatarProfile011" to R.attr.rz,
        "SocialAvatarProfile012" to R.attr.s0,
        "SocialAvatarProfile021" to R.attr.s2,
        "SocialAvatarProfile022" to R.attr.s3,
        "SocialAvatarProfile031" to R.attr.s5,
        "SocialAvatarProfile032" to R.attr.s6,
        "SocialAvatarProfile041" to R.attr.s8,
        "SocialAvatarProfile042" to R.attr.s9,
        "SocialAvatarProfile051" to R.attr.sa,
        "SocialAvatarProfile052" to R.attr.sb,
        "SocialAvatarProfile061" to R.attr.sd,
        "SocialAvatarProfile062" to R.attr.se,
        "SocialChatGradientBlue1" to R.attr.sg,
        "SocialChatGradientBlue2" to R.attr.sh,
        "SocialChatGradientBlue3" to R.attr.si,
        "SocialSnail1" to R.attr.sq,
        "SocialStoryGradientGreen1" to R.attr.ss,
        "SocialStoryGradientGreen2" to R.attr.st,
        "SocialStoryGradientGreen3" to R.attr.su,
        "SocialStoryGradientPurple1" to R.attr.sv,
        "SocialStoryGradientPurple2" to R.attr.sw,
        "SocialStoryGradientPurple3" to R.attr.sx,
        "SocialStoryShapePurple" to R.attr.sz,
        "SocialTextStreak" to R.attr.te,
        "UIImageOverlayBlack" to R.attr.yj,
        "UIImageOverlayBlackA15" to R.attr.yk,
        "UIImageOverlayBlackA25" to R.attr.yl,
        "UIImageOverlayBlackA50" to R.attr.ym,
        "UIImageOverlayBlackA80" to R.attr.yn,
        "UIImageOverlayDarkGrayA30" to R.attr.yo,
        "UIImageOverlayDarkGrayA60" to R.attr.yq,
        "UIImageOverlayDarkGrayA85" to R.attr.yr,
        "UIImageOverlayWhite" to R.attr.ys,
        "UIImageOverlayWhiteA20" to R.attr.yt,
        "UIImageOverlayWhiteA40" to R.attr.yu,
        "UIImageOverlayWhiteA75" to R.attr.yv,
        "UIPageFlat1" to R.attr.yw,
        "UIPageFlat2" to R.attr.yx,
        "UIPageFlat3" to R.attr.yy,
        "UIPageGrouped1" to R.attr.yz,
        "UIPageGrouped2" to R.attr.z0,
        "UIPageGrouped3" to R.attr.z1,
        "UIShapeDanger" to R.attr.z2,
        "UIShapeDanger2" to R.attr.z3,
        "UIShapeDanger3" to R.attr.z4,
        "UIShapeDanger4" to R.attr.z5,
        "UIShapeInfo" to R.attr.z6,
        "UIShapeInfo2" to R.attr.z7,
        "UIShapeInfo3" to R.attr.z8,
        "UIShapeInfo4" to R.attr.z9,
        "UIShapeNeutral" to R.attr.z_,
        "UIShapeNeutral2" to R.attr.za,
        "UIShapeNeutral3" to R.attr.zb,
        "UIShapeNeutral4" to R.attr.zc,
        "UIShapePrimary" to R.attr.zd,
        "UIShapePrimary2" to R.attr.ze,
        "UIShapePrimary3" to R.attr.zf,
        "UIShapePrimary4" to R.attr.zg,
        "UIShapeSecondary" to R.attr.zi,
        "UIShapeSecondary2" to R.attr.zj,
        "UIShapeSecondary3" to R.attr.zk,
        "UIShapeSecondary4" to R.attr.zl,
        "UIShapeSecondary5" to R.attr.zm,
        "UIShapeSecondaryMuted" to R.attr.zn,
        "UIShapeSecondaryMuted2" to R.attr.zo,
        "UIShapeSecondaryMuted3" to R.attr.zp,
        "UIShapeSecondaryMuted4" to R.attr.zq,
        "UIShapeSecondaryMuted5" to R.attr.zr,
        "UIShapeSuccess" to R.attr.zs,
        "UIShapeSuccess2" to R.attr.zt,
        "UIShapeSuccess3" to R.attr.zu,
        "UIShapeSuccess4" to R.attr.zv,
        "UIShapeText1OnDanger" to R.attr.zw,
        "UIShapeText1OnInfo" to R.attr.zx,
        "UIShapeText1OnNeutral" to R.attr.zy,
        "UIShapeText1OnPrimary" to R.attr.zz,
        "UIShapeText1OnSecondary" to R.attr.a00,
        "UIShapeText1OnSecondaryMuted" to R.attr.a01,
        "UIShapeText1OnSuccess" to R.attr.a02,
        "UIShapeText1OnWarning" to R.attr.a03,
        "UIShapeText2OnDanger" to R.attr.a04,
        "UIShapeText2OnInfo" to R.attr.a05,
        "UIShapeText2OnNeutral" to R.attr.a06,
        "UIShapeText2OnPrimary" to R.attr.a07,
        "UIShapeText2OnSecondary" to R.attr.a08,
        "UIShapeText2OnSecondaryMuted" to R.attr.a09,
        "UIShapeText2OnSuccess" to R.attr.a0_,
        "UIShapeText2OnWarning" to R.attr.a0a,
        "UIShapeTextOnSecondary2Or3" to R.attr.a0b,
        "UIShapeTextOnSecondary4Or5" to R.attr.a0c,
        "UIShapeTextOnSecondaryMuted2Or3" to R.attr.a0d,
        "UIShapeTextOnSecondaryMuted4Or5" to R.attr.a0e,
        "UIShapeWarning" to R.attr.a0f,
        "UIShapeWarning2" to R.attr.a0g,
        "UIShapeWarning3" to R.attr.a0h,
        "UIShapeWarning4" to R.attr.a0i,
        "UISheetBackdrop1" to R.attr.a0j,
        "UISheetBackdrop2" to R.attr.a0k,
        "UISheetFlat1" to R.attr.a0l,
        "UISheetFlat2" to R.attr.a0m,
        "UISheetFlat3" to R.attr.a0n,
        "UISheetGrouped1" to R.attr.a0o,
        "UISheetGrouped2" to R.attr.a0p,
        "UISheetGrouped3" to R.attr.a0q,
        "UIText1" to R.attr.a0r,
        "UIText1Display" to R.attr.a0s,
        "UIText2" to R.attr.a0t,
        "UIText3" to R.attr.a0u,
        "UITextDanger" to R.attr.a0v,
        "UITextDangerDisplay" to R.attr.a0w,
        "UITextInfo" to R.attr.a0x,
        "UITextInfoDisplay" to R.attr.a0y,
        "UITextPlaceholder" to R.attr.a0z,
        "UITextPrimary" to R.attr.a10,
        "UITextPrimaryDisplay" to R.attr.a11,
        "UITextSecondary" to R.attr.a12,
        "UITextSecondaryDisplay" to R.attr.a13,
        "UITextSuccess" to R.attr.a14,
        "UITextSuccessDisplay" to R.attr.a15,
        "UITextWarning" to R.attr.a16,
        "UITextWarningDisplay" to R.attr.a17
    )

    /**
     * Only resolveAttr fills this, and only with non-zero ids, so a name that fails to resolve
     * repeats the resource lookup on every call. It is a plain mutable map with no locking of its
     * own.
     */
    val resolvedAttrCache = mutableMapOf<String, Int>()

    /**
     * Checks three sources in order and stops at the first hit: attrIds, then the cache, then the
     * resources of the context's own package. A name in attrIds is therefore never read from the
     * cache. Callers must treat 0 as "not found".
     */
    fun resolveAttr(context: Context, name: String): Int {
        return try {
            attrIds[name]
                ?: resolvedAttrCache[name]
                ?: run {
                    // getIdentifier yields 0 when no "attr" of that name exists. This is the slow
                    // path the cache lets repeat calls skip.
                    val id = context.resources.getIdentifier(name, "attr", context.packageName)
                    if (id != 0) resolvedAttrCache[name] = id
                    id
                }
        } catch (e: Exception) {
            // A thrown exception returns the same 0 as a miss, so a failure cannot be told apart
            // from an unknown name.
            0
        }
    }

    /**
     * Parses one to four radii, separated by commas and/or whitespace, into the eight-value array
     * GradientDrawable.setCornerRadii takes, with equal x and y radius per corner. Tokens past the
     * fourth are ignored. Input with no tokens returns null. Example at density 2: "8dp, 4" gives
     * 16 and 8 px; the two-value rule makes 16, 8, 16, 8, and the result is [16, 16, 8, 8, 16, 16,
     * 8, 8].
     */
    fun parseRadii(context: Context, input: String): FloatArray? {
        val parts = input
            .split(Regex("[,\\s]+"))
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        if (parts.isEmpty()) return null

        // Strips square brackets so "[8dp" or "4]" still parse. Negative or unreadable tokens
        // become 0 rather than failing the whole list.
        fun parseToPx(token: String): Float {
            val v = token.trim().lowercase().trim('[', ']')
            if (v.isEmpty()) return 0f
            val px = when {
                v.endsWith("dp") -> {
                    val dp = v.removeSuffix("dp").toFloatOrNull()?.takeIf { it >= 0f } ?: 0f
                    // dp values are rounded to whole pixels by dpToPx, while px values keep their
                    // fraction: "2.5px" stays 2.5, but "2.5dp" at density 2 becomes 5.
                    dpToPx(dp, context).toFloat()
                }
                v.endsWith("px") -> v.removeSuffix("px").toFloatOrNull()?.takeIf { it >= 0f } ?: 0f
                else -> {
                    val num = v.toFloatOrNull()?.takeIf { it >= 0f } ?: 0f
                    dpToPx(num, context).toFloat()
                }
            }
            return if (px.isNaN() || px < 0f) 0f else px
        }

        val radiiPx: List<Float> = parts.take(4).map { parseToPx(it) }
        if (radiiPx.isEmpty()) return null

        // Expands the values like CSS border-radius. One value covers all corners. Two values
        // alternate, so top-start and bottom-end share the first. With three, the middle value
        // serves both top-end and bottom-start. Four values run clockwise from top-start.
        val (topStart, topEnd, bottomEnd, bottomStart) = when (radiiPx.size) {
            1 -> {
                val r = radiiPx[0]
                listOf(r, r, r, r)
            }
            2 -> {
                val a = radiiPx[0]
                val b = radiiPx[1]
                listOf(a, b, a, b)
            }
            3 -> {
                val a = radiiPx[0]
                val b = radiiPx[1]
                val c = radiiPx[2]
                listOf(a, b, c, b)
            }
            else -> {
                val a = radiiPx[0]
                val b = radiiPx[1]
                val c = radiiPx[2]
                val d = radiiPx[3]
                listOf(a, b, c, d)
            }
        }

        // Each corner appears twice, as its x and y radius, in setCornerRadii's top-left,
        // top-right, bottom-right, bottom-left order. The start values fill the left slots and the
        // end values the right slots.
        return floatArrayOf(topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart)
    }

    /**
     * Uppercases the style's "font" value, so matching ignores case. A null style or missing key
     * returns null. Any name not listed returns 61, the same id as "P2-REGULAR". Several names
     * share one id; for example, "P3-MEDIUM" and "P3-SEMIBOLD" both give 72.
     */
    fun resolveFontId(style: Map<*, *>?): Int? {
        val font = style?.get("font")?.toString() ?: return null
        return when (font.uppercase()) {
            "H4-REGULAR" -> 41
            "P3-REGULAR" -> 71
            "HEADLINE-MEDIUM" -> 102
            "H4-MEDIUM" -> 42
            "SMALLTEXT1-BOLD" -> 83
            "SMALLTEXT2-BOLD" -> 93
            "SMALLTEXT1-MEDIUM" -> 82
            "P3-SEMIBOLD" -> 72
            "SMALLTEXT1-REGULAR" -> 81
            "H1-REGULAR" -> 11
            "P2-SEMIBOLD" -> 62
            "LARGETITLE-SEMIBOLD" -> 122
            "H2-MEDIUM" -> 22
            "P1-SEMIBOLD" -> 52
            "LONGFORM-MEDIUM" -> 112
            "P3-MEDIUM" -> 72
            "P1-BOLD" -> 53
            "LONGFORM-SEMIBOLD" -> 112
            "P2-BOLD" -> 63
            "LARGETITLE-MEDIUM" -> 122
            "H3-REGULAR" -> 31
            "P2-REGULAR" -> 61
            "H4-SEMIBOLD" -> 42
            "HEADLINE-SEMIBOLD" -> 102
            "P1-MEDIUM" -> 52
            "SMALLTEXT2-SEMIBOLD" -> 92
            "H3-SEMIBOLD" -> 32
            "SMALLTEXT2-MEDIUM" -> 92
            "HEADLINE-BOLD" -> 103
            "SMALLTEXT1-SEMIBOLD" -> 82
            "H2-SEMIBOLD" -> 22
            "H1-SEMIBOLD" -> 12
            "HEADLINE-REGULAR" -> 101
            "H1-BOLD" -> 13
            "H2-BOLD" -> 23
            "H3-MEDIUM" -> 32
            "H3-BOLD" -> 33
            "H4-BOLD" -> 43
            "LONGFORM-REGULAR" -> 111
            "SMALLTEXT2-REGULAR" -> 91
            "LONGFORM-BOLD" -> 113
            "LARGETITLE-BOLD" -> 123
            "P1-REGULAR" -> 51
            "H1-MEDIUM" -> 12
            "P2-MEDIUM" -> 62
            else -> 61
        }
    }

    /**
     * Sets one uniform radius from a value such as "12dp", "12px" or "12" (taken as dp).
     * Unparsable text sets the radius to 0 instead of keeping the old one. parseRadii handles the
     * per-corner case.
     */
    fun applyCornerRadius(context: Context, cr: String, shape: GradientDrawable) {
        val clean = cr.trim().lowercase()
        // Handle dp/px/number
        when {
            clean.endsWith("dp") -> {
                // replace removes every "dp" in the string, not only the suffix. The dp result is
                // rounded to whole pixels, while the px branch keeps the fraction.
                val v = clean.replace("dp","").toFloatOrNull() ?: 0f
                shape.cornerRadius = dpToPx(v, context).toFloat()
            }
            clean.endsWith("px") -> {
                val v = clean.replace("px","").toFloatOrNull() ?: 0f
                shape.cornerRadius = v
            }
            else -> {
                // treat raw number as dp
                val v = clean.toFloatOrNull() ?: 0f
                shape.cornerRadius = dpToPx(v, context).toFloat()
            }
        }
    }

    /**
     * Applies the "padding" shorthand in one setPadding call, whose argument order is left, top,
     * right, bottom. Two values set vertical then horizontal; three set top, horizontal, bottom;
     * four set top, right, bottom, left. A missing key, or more than four values, leaves every
     * side at 0, which also clears any padding the view already had.
     */
    fun applyPadding(context: Context, view: View, style: Map<String, Any>) {
        val pad = style["padding"]
        var left = 0; var top = 0; var right = 0; var bottom = 0
        if (pad != null) {
            val p = pad.toString().trim().split(Regex("\\s+"))
            when (p.size) {
                1 -> { left = parseDimension(context, p[0]); top = left; right = left; bottom = left }
                // Example at density 2: "4 8" gives top and bottom of 8 px and left and right of
                // 16 px.
                2 -> { top = parseDimension(context, p[0]); bottom = top; left = parseDimension(context, p[1]); right = left }
                3 -> { top = parseDimension(context, p[0]); left = parseDimension(context, p[1]); right = left; bottom = parseDimension(context, p[2]) }
                4 -> { top = parseDimension(context, p[0]); right = parseDimension(context, p[1]); bottom = parseDimension(context, p[2]); left = parseDimension(context, p[3]) }
            }
        }
        view.setPadding(left, top, right, bottom)
    }

    /**
     * Writes the values in place on the given params. Because start and end margins are used, the
     * sides swap in right-to-left layouts.
     */
    fun applyMargin(
        params: ViewGroup.MarginLayoutParams,
        margins: MarginValues
    ) {
        // Right and left map to the end and start margins
        params.topMargin = margins.top
        params.marginEnd = margins.right
        params.bottomMargin = margins.bottom
        params.marginStart = margins.left
    }

    /**
     * Adds 0.5 before toInt, which truncates toward zero, so non-negative values round to the
     * nearest pixel. For example, 3dp at density 2.625 is 7.875 + 0.5, which gives 8. A negative
     * value rounds toward zero instead: -3dp at density 2 is -5.5, which gives -5.
     */
    fun dpToPx(dp: Float, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Maps "match_parent" and "100%" to MATCH_PARENT and "wrap_content" and "fit-content" to
     * WRAP_CONTENT. A px string must be a whole number. A dp string, a numeric string or a Number
     * is converted from dp. Null, or any type other than String and Number, gives WRAP_CONTENT.
     */
    fun parseLayoutSize(context: Context, value: Any?): Int {
        // value may be "match_parent"/"wrap_content" or "200px" or number (dp)
        if (value is String) {
            val s = value.trim().lowercase()
            if (s == "match_parent" || s == "100%") return ViewGroup.LayoutParams.MATCH_PARENT
            if (s == "wrap_content" || s == "fit-content") return ViewGroup.LayoutParams.WRAP_CONTENT
            // A px value that is not a whole number, such as "10.5px", falls back to WRAP_CONTENT.
            // An unreadable dp or bare string below falls back to 0 px instead.
            if (s.endsWith("px")) return s.replace("px","").toIntOrNull() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            if (s.endsWith("dp")) return dpToPx(s.replace("dp","").toFloatOrNull() ?: 0f, context)
            // numeric string -> dp
            val dp = s.toFloatOrNull() ?: 0f
            return dpToPx(dp, context)
        } else if (value is Number) {
            return dpToPx(value.toFloat(), context)
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Converts one length to whole pixels, and null becomes 0. No keywords are recognised and
     * every failure yields 0, so "auto" and "10.5px" both give 0. applyPadding and parseMargin
     * call this for each token.
     */
    fun parseDimension(context: Context, value: Any?): Int {
        val s = value?.toString()?.trim()?.lowercase() ?: "0"
        when {
            s.endsWith("px") -> return s.replace("px","").toIntOrNull() ?: 0
            s.endsWith("dp") -> {
                val v = s.replace("dp","").toFloatOrNull() ?: 0f
                return dpToPx(v, context)
            }
            else -> {
                val v = s.toFloatOrNull() ?: 0f
                return dpToPx(v, context)
            }
        }
    }

    // parse margin shorthand or individual
    fun parseMargin(context: Context, style: Map<*, *>?): MarginValues {
        // Works in two passes. The "margin" shorthand comes first, using the CSS top, right,
        // bottom, left rules. The marginTop, marginRight, marginBottom and marginLeft keys then
        // override the sides they name. A null style returns all zeros.
        var top = 0; var right = 0; var bottom = 0; var left = 0
        if (style != null) {
            val m = style["margin"]
            if (m != null) {
                // Unlike applyPadding, empty tokens are dropped here, and five or more values take
                // the last branch, which uses the first four.
                val parts = m.toString().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
                if (parts.isNotEmpty()) {
                    when (parts.size) {
                        1 -> { top = parseDimension(context, parts[0]); right = top; bottom = top; left = top }
                        2 -> { top = parseDimension(context, parts[0]); right = parseDimension(context, parts[1]); bottom = top; left = right }
                        3 -> { top = parseDimension(context, parts[0]); right = parseDimension(context, parts[1]); bottom = parseDimension(context, parts[2]); left = right }
                        else -> { top = parseDimension(context, parts[0]); right = parseDimension(context, parts[1]); bottom = parseDimension(context, parts[2]); left = parseDimension(context, parts[3]) }
                    }
                }
            }
            // explicit
            style["marginTop"]?.let { top = parseDimension(context, it) }
            style["marginRight"]?.let { right = parseDimension(context, it) }
            style["marginBottom"]?.let { bottom = parseDimension(context, it) }
            style["marginLeft"]?.let { left = parseDimension(context, it) }
        }
        // Example at density 2: margin "4 8" with marginTop "2px" first gives 8, 16, 8, 16. The
        // explicit key then sets top to 2, returning MarginValues(2, 16, 8, 16).
        return MarginValues(top, right, bottom, left)
    }

}
