/*
 * Adds a space and a string resource to the end of a text view's current text, and makes that
 * suffix a tappable link. applyDisclaimerText chooses size and colour by the tablet flag.
 * Depending on UseClauseHelper, the tap either shows a use-clause dialog or opens a fixed
 * half-screen web page. applyDisclaimerLink acts only when a jump URL is given and opens it
 * through the webview route. Both set LinkMovementMethod, which ClickableSpan needs in order to
 * receive taps.
 */
package app.ui

import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.model.TakoFullScreenDisclaimerTextModel
import com.ss.android.ugc.tiktok.lite.R

object TakoDisclaimerTextUtils {

    /**
     * Built on first access and then shared by all readers.
     */
    val fullScreenDisclaimer: TakoFullScreenDisclaimerTextModel by lazy {
        TakoFullScreenDisclaimerTextModel()
    }

    fun applyDisclaimerText(
        textView: TextView,
        isTablet: Boolean = false,
        defaultDisclaimerSize: Int? = null,
        defaultDisclaimerColor: Int? = null
    ) {
        // The added space separates the old text from the suffix, and its end marks the span
        // start. For example, "Hi" gives start 3, and end is 3 plus the suffix length.
        val transClickText = textView.text.toString() + " "

        val fullDisclaimerText =
                transClickText + ResourceHelper.getStringRes(R.string.ep3)

        val start = transClickText.length
        val end = fullDisclaimerText.length

        val fontSize = defaultDisclaimerSize ?: if (isTablet) 72 else 52
        // defaultDisclaimerColor goes through getThemeColor, just like the R.attr fallbacks, so it
        // is treated as a theme attribute id rather than a colour value.
        val layoutAttrDrawColor = defaultDisclaimerColor ?: if (isTablet) R.attr.a0z else R.attr.a0u
        val typefaceBuilder = TypefaceBuilder()
        typefaceBuilder.fontSize(fontSize)
        val typeface = typefaceBuilder.typeface
        // When UseClauseHelper allows it, the dialog is used. Otherwise the span opens the global
        // use-clause page in a half-screen web container with the bar shown.
        val spannableString =
            if (UseClauseHelper.canShowUseClause()) {
                SpannableString(fullDisclaimerText).apply {
                    setClickableSpanSimple(start, end, getThemeColor(layoutAttrDrawColor), typeface) {
                        UseClauseHelper.showUseClauseDialogStr(context)
                    }
                }
            } else {
                SpannableString(fullDisclaimerText).apply {
                    setClickableSpanCallback(start, end,  getThemeColor(layoutAttrDrawColor), typeface) {
                        jumpToWebPage(
                            textView.context,
                                EmbedHalfScreenBundle ().apply {
                                    useSpark = true
                                    hideBar = false
                                    disableTtNetProxy = false
                                    isShouldFullScreen = false
                                    url = "https://www.clipverse.example/trust-center/global-use-clause"
                                })
                    }
                }
            }

        textView.text = spannableString
        // Without this movement method the ClickableSpan receives no taps. The transparent
        // highlight removes the press background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Unlike applyDisclaimerText, this has no tablet sizing. When jumpUrl is null it returns
     * without touching the view.
     */
    fun applyDisclaimerLink(
        textView: TuxTextView,
        defaultDisclaimerSize: Int? = null,
        jumpUrl: String? = null,
        defaultDisclaimerColor: Int? = null,
    ) {
        val transClickText = textView.getText().toString() + " "

        val fullDisclaimerText =
            transClickText + ResourceHelper.getStringRes(R.string.ep3)

        val start = transClickText.length
        val end = fullDisclaimerText.length

        val fontSize = defaultDisclaimerSize ?: 52
        if (jumpUrl != null) {
            val layoutAttrDrawColor = defaultDisclaimerColor ?: R.attr.a0u
            val typefaceBuilder = TypefaceBuilder()
            typefaceBuilder.fontSize(fontSize)
            val typeface = typefaceBuilder.typeface

            val spannableString =
                SpannableString(fullDisclaimerText).apply {
                    setClickableSpanSimple(start, end, getThemeColor(layoutAttrDrawColor), typeface) {
                        // Uri.encode keeps jumpUrl's own query string inside the single url
                        // parameter of the webview route.
                        SmartRouter.buildRoute(textView.context, "aweme://webview/?url=${Uri.encode(jumpUrl)}").open()
                    }
                }

            textView.setText(spannableString)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }
}
