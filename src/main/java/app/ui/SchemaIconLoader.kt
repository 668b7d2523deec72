/*
 * Turns "tux" scheme URLs of four kinds (color, icon, font, lottie) into an Android color value,
 * an icon id with an optional color, a numeric font code or a raw resource id. Every resolver
 * takes the same path: parseTuxUri checks the scheme, getQueryParam reads the required token and
 * from, the host must name the matching kind, and then the token is resolved. In debug mode the
 * from value is also checked against a registry read from an asset yml file. A success is tracked,
 * and a failure goes to reportError, which throws when debugEnabled is true and only reports
 * otherwise.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import java.io.BufferedReader
import java.io.InputStreamReader

object SchemaIconLoader {
    /**
     * Computed once, on first use. It is true only in the main process, and it turns every
     * reportError call and every parser problem into a thrown exception.
     */
    private val debugEnabled by lazy {
        ProcessUtils.isMainProcess(OfflineChecker.application)
    }

    /**
     * These registries are read only through checkFormRegistered calls, and those sit behind
     * debugEnabled, so the asset files are parsed only in debug mode, at most once each.
     */
    private val iconForms by lazy {
        parseConfigFile("tux-icon-from.yml")
    }

    private val colorForms by lazy {
        parseConfigFile("tux-color-from.yml")
    }

    private val fontForms by lazy {
        parseConfigFile("tux-font-from.yml")
    }

    private val lottieForms by lazy {
        parseConfigFile("tux-lottie-from.yml")
    }

    /**
     * Used only by runAsync, and only when the experiment value is 1.
     */
    private val executor = ViewUtils5.createExecutor()

    /**
     * Returns null on a bad URL, a missing token or from, a host other than "color", or a token
     * that yields no color. The params are checked before the host, so a wrong-kind URL with no
     * token is reported as a missing param.
     */
    fun colorResourceId(context: Context, url: String): Int? {
        val uri = parseTuxUri(url) ?: return null
        val token = uri.getQueryParam("token") ?: return null
        val from = uri.getQueryParam("from") ?: return null
        if (uri.host != "color") {
            reportError("Request kind error: $url")
            return null
        }
        // Theme is optional, so it is read directly instead of through getQueryParam, and its
        // absence is not reported.
        val theme = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "theme")
        val colorUrl = TuxColorResource(url, token, from, theme)
        val attrId = DesignTokenResolver.resolveAttr(colorUrl.token)
        if (debugEnabled) {
            checkFormRegistered(colorUrl.from, colorForms)
        }
        val params = mapOfPairs(
            "url" to colorUrl.url,
            "token" to colorUrl.token,
            "from" to colorUrl.from,
            "theme" to colorUrl.theme
        )
        // An unknown theme is reported and then falls back to the caller's context. In debug mode
        // reportError throws, so the fallback is used only outside debug.
        val themedContext = if (!colorUrl.theme.isNullOrEmpty()) {
            resolveTheme(context, colorUrl.theme!!) ?: run {
                reportError("tux_resource_protocol_load_color_theme_error: ${colorUrl.url}")
                context
            }
        } else {
            context
        }
        // The color is null both when the token maps to no attribute and when the attribute does
        // not resolve, and both cases end in the same error report.
        val color = if (attrId != null) {
            ThemeAttrResolver2.resolveColor(attrId, themedContext)
        } else {
            null
        }
        if (color != null) {
            runAsync {
                TuxResourceEventTracker2.trackColorResource(params)
            }
        } else {
            reportError("tux_resource_protocol_load_color_error: ${colorUrl.url}")
        }
        return color
    }

    /**
     * The icon id is required, so null is returned when it is missing. Color failures are only
     * reported, and the icon is still returned with a null color.
     */
    fun iconResource(context: Context, url: String): RemoteIcon? {
        var color: Int? = null
        val uri = parseTuxUri(url) ?: return null
        val token = uri.getQueryParam("token") ?: return null
        val from = uri.getQueryParam("from") ?: return null
        if (uri.host != "icon") {
            reportError("Request kind error: $url")
            return null
        }
        // Color and theme are both optional. A theme given without a color is never looked at.
        val colorToken = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "color")
        val theme = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "theme")
        val iconResource = TuxIconResource(url, token, from, colorToken, theme)
        val iconResId = IconResolver2.getIconResId(iconResource.token)
        if (debugEnabled) {
            checkFormRegistered(iconResource.from, iconForms)
        }
        val params = mapOfPairs(
            "url" to iconResource.url,
            "token" to iconResource.token,
            "from" to iconResource.from,
            "color" to iconResource.color,
            "theme" to iconResource.theme
        )
        if (iconResId != null) {
            runAsync {
                TuxResourceEventTracker2.trackIconResource(params)
            }
        } else {
            reportError("tux_resource_protocol_load_icon_error: ${iconResource.url}")
            return null
        }
        // The color token and theme are processed only after the icon id has resolved, and only
        // when a non-empty color token was given.
        if (!iconResource.color.isNullOrEmpty()) {
            val colorAttrId = DesignTokenResolver.resolveAttr(iconResource.color)
            val themedContext = if (!iconResource.theme.isNullOrEmpty()) {
                resolveTheme(context, iconResource.theme!!) ?: run {
                    reportError("tux_resource_protocol_load_icon_theme_error: ${iconResource.url}")
                    context
                }
            } else {
                context
            }
            if (colorAttrId != null) {
                // If the attribute exists but yields no color, the error is reported and color
                // stays null.
                color = ThemeAttrResolver2.resolveColor(colorAttrId, themedContext) ?: run {
                    reportError("tux_resource_protocol_load_icon_color_error: ${iconResource.url}")
                    null
                }
            } else {
                reportError("tux_resource_protocol_load_icon_color_error: ${iconResource.url}")
            }
        }
        return RemoteIcon(iconResId, color)
    }

    // Returns a font code: size group * 10 + weight (1 regular, 2 semibold, 3 bold).
    fun fontResId(url: String): Int? {
        val uri = parseTuxUri(url) ?: return null
        val token = uri.getQueryParam("token") ?: return null
        val from = uri.getQueryParam("from") ?: return null
        if (uri.host != "font") {
            reportError("Request kind error: $url")
            return null
        }
        val fontRes = TuxFontResource(url, token, from)
        // The match is exact and case-sensitive. For example, "H2_SEMIBOLD" gives group 2, weight
        // 2, so 22; "SMALL_TEXT_1_BOLD" gives 83. LARGE_TITLE has no regular weight, and any other
        // token gives null.
        val fontResId = when (fontRes.token) {
            "H1_REGULAR" -> 11
            "H1_SEMIBOLD" -> 12
            "H1_BOLD" -> 13
            "H2_REGULAR" -> 21
            "H2_SEMIBOLD" -> 22
            "H2_BOLD" -> 23
            "H3_REGULAR" -> 31
            "H3_SEMIBOLD" -> 32
            "H3_BOLD" -> 33
            "H4_REGULAR" -> 41
            "H4_SEMIBOLD" -> 42
            "H4_BOLD" -> 43
            "P1_REGULAR" -> 51
            "P1_SEMIBOLD" -> 52
            "P1_BOLD" -> 53
            "P2_REGULAR" -> 61
            "P2_SEMIBOLD" -> 62
            "P2_BOLD" -> 63
            "P3_REGULAR" -> 71
            "P3_SEMIBOLD" -> 72
            "P3_BOLD" -> 73
            "LARGE_TITLE_SEMIBOLD" -> 122
            "LARGE_TITLE_BOLD" -> 123
            "HEADLINE_REGULAR" -> 101
            "HEADLINE_SEMIBOLD" -> 102
            "HEADLINE_BOLD" -> 103
            "SMALL_TEXT_1_REGULAR" -> 81
            "SMALL_TEXT_1_SEMIBOLD" -> 82
            "SMALL_TEXT_1_BOLD" -> 83
            "SMALL_TEXT_2_REGULAR" -> 91
            "SMALL_TEXT_2_SEMIBOLD" -> 92
            "SMALL_TEXT_2_BOLD" -> 93
            "LONGFORM_REGULAR" -> 111
            "LONGFORM_SEMIBOLD" -> 112
            "LONGFORM_BOLD" -> 113
            else -> null
        }
        if (debugEnabled) {
            checkFormRegistered(fontRes.from, fontForms)
        }
        val params = mapOfPairs(
            "url" to fontRes.url,
            "token" to fontRes.token,
            "from" to fontRes.from
        )
        if (fontResId != null) {
            runAsync {
                TuxResourceEventTracker2.trackFontResource(params)
            }
        } else {
            reportError("tux_resource_protocol_load_font_error: ${fontRes.url}")
        }
        return fontResId
    }

    @RawRes
    fun lottieResId(url: String): Int? {
        val uri = parseTuxUri(url) ?: return null
        val token = uri.getQueryParam("token") ?: return null
        val from = uri.getQueryParam("from") ?: return null
        if (uri.host != "lottie") {
            reportError("Request kind error: $url")
            return null
        }
        val lottieRes = LottieResource(url, token, from)
        val resId = if (lottieRes.token == "tux_lottie_common_creation_audio_wave_anim") {
            R.raw.tux_lottie_common_creation_audio_wave_anim
        } else {
            null
        }
        if (debugEnabled) {
            checkFormRegistered(lottieRes.from, lottieForms)
        }
        val params = mapOfPairs(
            "url" to lottieRes.url,
            "token" to lottieRes.token,
            "from" to lottieRes.from
        )
        if (resId != null) {
            PaasEventTrackProxy.tracker.onEventV3("tux_resource_protocol_use_lottie", params)
        } else {
            reportError("tux_resource_protocol_load_lottie_error: ${lottieRes.url}")
        }
        return resId
    }

    fun resolveTheme(context: Context, theme: String): Context? {
        // Lowercasing makes "Dark" or "LIGHT" valid. Any other name gives null, and the callers
        // handle that by reporting and falling back.
        val themedContext = when (theme.lowercase()) {
            "light" -> ThemeContextFactory.create(context, false)
            "dark" -> ThemeContextFactory.create(context, true)
            else -> null
        }
        return themedContext
    }

    /**
     * A missing key is reported before null is returned. In debug mode the report throws, so
     * callers' `?: return null` is reached only outside debug.
     */
    fun Uri.getQueryParam(key: String): String? {
        val value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this, key)
        if (value == null) {
            reportError("Miss param '$key': $this")
        }
        return value
    }

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    /**
     * Reads a flat, line-based subset of yml in which each entry starts with "- " and holds from,
     * owner and business in any order. For example, "- from: feed", "  owner: a", "  business: b"
     * stores result["feed"] = FromInfo("feed", "a", "b"). An entry is stored once all three keys
     * are seen, and the fields are then cleared.
     */
    fun parseConfigFile(fileName: String): Map<String, FromInfo> {
        val result = LinkedHashMap<String, FromInfo>()
        try {
            val application = OfflineChecker.application
            BufferedReader(
                InputStreamReader(
                    application.applicationContext.resources.assets.open(fileName)
                )
            ).use { reader ->
                var from: String? = null
                var owner: String? = null
                var business: String? = null
                reader.forEachLine { line ->
                    if (line.startsWith("# ")) {
                        return@forEachLine
                    }
                    val lineContent: String = if (line.startsWith("- ")) {
                        // A new entry starting while the previous one is still partly filled means
                        // keys were missing. Debug mode throws here, and otherwise the partial
                        // entry is dropped.
                        if (isDebugEnabled() && (from != null || owner != null || business != null)) {
                            throw RuntimeException("YML read error at $fileName. Miss some config from: $from, owner: $owner, business: $business.")
                        }
                        from = null
                        owner = null
                        business = null
                        line.substring(2).trim()
                    } else {
                        line.trim()
                    }
                    // The split needs ": " with a space. "key:value" gives one part and is
                    // silently skipped, and a value that itself contains ": " gives more than two
                    // parts.
                    val pair = lineContent
                        .split(": ")
                    if (pair.size == 2) {
                        val key = pair[0].trim()
                        val value = pair[1].trim()
                        when (key) {
                            "from" -> from = value
                            "owner" -> owner = value
                            "business" -> business = value
                            else -> if (isDebugEnabled()) {
                                throw RuntimeException("YML read error at $fileName. Not know key: $key. The Line is: $line")
                            }
                        }
                        if ((business != null) && (owner != null) && (from != null)) {
                            // Keyed by from, so a later entry with the same from replaces the
                            // earlier value while keeping the earlier position in insertion order.
                            result[from!!] = FromInfo(from!!, owner!!, business!!)
                            business = null
                            owner = null
                            from = null
                        }
                    } else if (pair.size > 2) {
                        if (isDebugEnabled()) {
                            throw RuntimeException("YML read error at $fileName. The Line is: $line")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This also catches the debug-mode RuntimeExceptions thrown above, so parse errors
            // never propagate. The entries stored before the error are still returned.
            ViewUtils5.logException(e)
        }
        return result
    }

    fun parseTuxUri(url: String): Uri? {
        // A parse exception or any scheme other than "tux" gives null after a report. The scheme
        // comparison is case-sensitive.
        val uri = try {
            UriProtector.parse(url)
        } catch (e: Exception) {
            reportError("Parse url exception: $url")
            return null
        }
        if (uri.scheme != "tux") {
            reportError("Scheme not know: $url")
            return null
        }
        return uri
    }

    /**
     * In debug mode this throws into the calling resolver, so the null returns and fallbacks after
     * each report are never reached there.
     */
    fun reportError(message: String) {
        if (isDebugEnabled()) {
            throw RuntimeException(message)
        } else {
            ErrorReporter22.report(RuntimeException(message))
        }
    }

    fun checkFormRegistered(fromStr: String?, fromCache: Map<String, FromInfo>) {
        // Values with the "myna#" prefix skip the registry check. The non-null assertion holds for
        // the current callers, which return early when from is missing.
        if (fromStr!!.startsWith("myna#")) {
            return
        }
        // An unregistered from is ignored outside debug mode.
        if (!fromCache.containsKey(fromStr) && isDebugEnabled()) {
            throw RuntimeException("Form not register: $fromStr")
        }
    }

    fun runAsync(task: () -> Unit) {
        // The experiment value must be a Number. Only the value 1 moves tracking to the executor,
        // and any other value runs the task on the calling thread.
        if ((ExperimentHolder3.asyncTrackMode.value as Number).toInt() == 1) {
            executor.execute { task.invoke() }
        } else {
            task.invoke()
        }
    }
}
