/*
 * Builds the top navigation bar for a Spark web page. The constructor inflates or wraps the bar
 * view, fixes its height, and installs background, header, footer and title. It then reads the
 * page's "url" query parameter and passes it to setUrl. setUrl decides whether the URL uses https,
 * shows a lock or info icon before the host name as the rich title, and wires the icon and title
 * to showSecureInfoSheet. sheetShowing is shared with SheetDismissListener8 and the context's
 * callback, so at most one sheet is open at a time.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R

class SparkWebNavBar(
    private val sparkContext: SparkContext,
    private val adBarProvider: AdSparkBarBinder? = null,
    @JvmField val webClientListener: EllipsisListener? = null,
    private val showSecureInfo: Boolean? = false,
    private val subtitle: CharSequence = "",
    private val barStyle: Int = 0,
    view: View? = null,
    context: Context,
) : FrameLayout(
    context,
    null,
    0
) {
    /**
     * Cached by getNavBarFromXml after the first successful lookup, and replaceable through
     * setNavBarFromXml.
     */
    private var xmlNavBar: TuxNavBar? = null
    /**
     * This is ANDed into isSecure, so while it is false no URL counts as secure.
     */
    private var httpsCheck = true
    private var isSecure = false

    /**
     * Set true only after a sheet is shown. It is cleared by the cancel handler, by
     * SheetDismissListener8 or by the context callback, and it blocks showSecureInfoSheet while
     * true.
     */
    @JvmField
    var sheetShowing = false

    val tag_2 = "SparkWebNavBar"
    private val navModel = NavTitle()
    var navBar: TuxNavBar? = null

    init {
        // A supplied view replaces the inflated layout, so navBar is found only if that view
        // contains R.id.ofp.
        if (view != null) {
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            inflateLayout(layoutInflaterOf(context), R.layout.feh, this, true)
        }
        // Width fills the parent, and height is fixed at 52dp rounded to whole pixels.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, roundPx(52.dp))
        LayoutParamsHook.onSetLayoutParams(this)
        this.layoutParams = params

        navBar = getNavBarFromXml()
        val builder = ModelBuilder()

        // default background
        runCatching { resolveColorAttr(R.attr.a0l, this.context) }.getOrNull()?.let { color ->
            builder.backgroundColor(color)
            navBar?.setBackgroundColor(color)
        }

        // header and footer actions
        adBarProvider?.headerAction()?.let { builder.addHeaders(it) }
        adBarProvider?.footerAction()?.let { builder.addFooter(it) }

        // title
        navModel.title = subtitle
        builder.navTitle = navModel
        navBar?.findViewById<TuxTextView?>(R.id.og3)?.let { tv ->
            tv.setMinTextSizePx(-1)
            tv.setTuxFont(33)
            tv.setMaxEms(9)
            // Starts at 0, so the first layout that gives the title a nonzero width triggers one
            // relayout.
            var lastTitleWidth = 0
            addGlobalLayoutListener(tv.viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener {
                // relayout the bar whenever the title's width changes
                if (tv.width != lastTitleWidth) {
                    lastTitleWidth = tv.width
                    navBar?.requestLayout()
                }
            })
        }
        navBar?.setNavActions(builder)

        // set url
        val start = System.currentTimeMillis()
        // Null when the context's URI has no "url" parameter; then setUrl is skipped and no
        // duration is reported.
        val sparkUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(sparkContext.LJIJ()),
            "url"
        )
        sparkUrl?.let {
            setUrl(it)
            webClientListener?.reportDuration(
                EventSource.URL,
                System.currentTimeMillis() - start
            )
        }
        // Elapsed time here counts from construction, not from when the sheet opened. The flag
        // check keeps a dismissal already reported by SheetDismissListener8 from being reported
        // twice.
        sparkContext.LJJLIIIJLJLI {
            if (sheetShowing) {
                webClientListener?.onSheetDismissed(
                    DismissReason.OTHER_AREA,
                    System.currentTimeMillis() - start
                )
                sheetShowing = false
            }
        }
        sparkContext.LJJJJLI {
            (getContext() as? Activity)?.finish()
        }
    }

    /* -------- sheet -------- */
    fun showSecureInfoSheet(clickType: TitleClickType) {
        // isSecure stays false until setUrl finds an https URL, so earlier clicks do nothing.
        if (!isSecure) return
        if (sheetShowing) return
        // Passed to the dismiss listener so the reported duration covers the time the sheet was
        // open.
        val start = System.currentTimeMillis()
        val secureSheet = IntroSheetBuilder().apply {
            icon = DrawableBuilder().apply {
                resId = R.drawable.vq
            }.build(this@SparkWebNavBar.context)
            sheetType = 2
            title = "This website's connection\nis secure"
            setDescriptionText(
                "Any information you share with this website," +
                        "\nsuch as passwords or credit card numbers," +
                        "\nwill be sent securely."
            )
            draggable = true
        }.build()

        secureSheet.sheet.apply {
            LL = CancelHandler {
                sheetShowing = false
            }
            // This listener clears sheetShowing and reports the dismiss reason with the elapsed
            // time.
            LLILL = SheetDismissListener8(this@SparkWebNavBar, start)
            LLJILLL = false
        }

        (ActivityStack.getTopActivity() as? HostActivity)?.supportFragmentManager?.let { fm ->
            secureSheet.sheet.show(fm, null)
            // Set, and the click reported, only when the top activity is a HostActivity; otherwise
            // nothing is shown.
            sheetShowing = true
            webClientListener?.onTitleClicked(clickType)
        }
    }

    fun setUrl(url: String) {
        // Anything but an explicit true, including null, leaves the title and isSecure unchanged.
        if (showSecureInfo != true) return
        val tv = navBar?.findViewById<TextView?>(R.id.ogt)
        // An unparseable URL becomes Uri.EMPTY, whose null scheme and host give isSecure false and
        // an empty host.
        val urlComp = runCatching { UriProtector.parse(url) }.getOrDefault(Uri.EMPTY)
        isSecure =
            httpsCheck && urlComp.scheme?.startsWith("https") == true
        webClientListener?.onSecureChecked(isSecure)

        val hostName = urlComp.host ?: ""
        val finalUrl = SpannableStringBuilder(" ")
        // Falls back from the theme attribute to the title view's text color, then to black.
        val color = resolveColorAttr(R.attr.a0u, context) ?: tv?.currentTextColor ?: Color.BLACK
        val iconId = if (isSecure) R.raw.icon_lock_fill else R.raw.icon_info_circle
        val hostPart = SpannableStringBuilder(" ")
        val icon = TuxIconDrawable(this.context, iconId).apply {
            setBounds(
                0, 0,
                roundPx(12.dp),
                roundPx(12.dp)
            )
            LJFF(color)
        }
        val iconSpan = AlignedDrawableSpan(icon, 2)
        // span failures are ignored so the title still shows
        try {
            hostPart.setSpan(iconSpan, 0, 1, 33)
        } catch (e: Throwable) {
        }
        val hostText = SpannableString(hostName)
        val colorSpan = ForegroundColorSpan(color)
        val length = hostText.length
        try {
            hostText.setSpan(colorSpan, 0, length, 33)
        } catch (e: Throwable) {
        }
        // The final text is a leading space, the icon span, a space, then the colored host, for
        // example " [lock] example.com".
        hostPart.append(" ").append(hostText)
        finalUrl.append(hostPart)

        // Each setUrl call replaces the earlier click and touch listeners rather than adding more.
        navBar?.findViewById<View?>(R.id.ogt)?.let {
            setClickListener(View.OnClickListener {
                showSecureInfoSheet(TitleClickType.ICON)
            }, it)
        }
        navBar?.findViewById<View?>(R.id.og3)
            ?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    showSecureInfoSheet(TitleClickType.TEXT)
                }
                // Returns true for every event so the title consumes all touches; only ACTION_DOWN
                // opens the sheet.
                true
            }

        navModel.richTitle = finalUrl
        navBar?.LJIJJ(navModel)
    }


    /**
     * A null lookup result is not cached, so the search repeats on the next call.
     */
    fun getNavBarFromXml(): TuxNavBar? {
        if (this.xmlNavBar == null) {
            this.xmlNavBar = this.findViewById(R.id.ofp)
        }
        return this.xmlNavBar
    }

    fun setNavBarFromXml(value: TuxNavBar?) {
        this.xmlNavBar = value
    }
}
