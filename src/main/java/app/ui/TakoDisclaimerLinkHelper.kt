package app.ui

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel

object TakoDisclaimerLinkHelper {

    fun openLink(
        context: Context,
        model: PlaceholderInfoModel,
        query: Map<String, String>?
    ) {
        // Parameters are appended only when the map is non-empty and a URL exists. For example,
        // ...index.html?type=tos with {a: 1} becomes ...type=tos&a=1. If parsing returns null, the
        // result is an empty string, not the bare URL.
        val fullUrl = if (!query.isNullOrEmpty() && model.url != null) {
            UriProtector.parse(model.url)
                ?.buildUpon()
                ?.let { builder ->
                    for ((key, value) in query) {
                        builder.appendQueryParameter(key, value)
                    }
                    builder.build()
                }
                ?.toString()
                ?: ""
        } else {
            model.url ?: ""
        }

        // Because the target URL is encoded as one query value, its own ? and & characters stay
        // inside the url parameter.
        val uri = UriProtector.parse("aweme://webview/")
            .buildUpon()
            .appendQueryParameter("url", fullUrl)
            .build()
            .toString()

        SmartRouter.buildRoute(context, uri).open()
    }

    fun buildPlaceholderText(
        context: Context,
        text: String,
        placeholders: Map<String, PlaceholderInfoModel>,
        typeface: Typeface,
        defaultPlaceholderSize: Int?
    ): CharSequence {
        // Typed as CharSequence so each pass builds on the span-carrying result of the pass before
        // it.
        var result: CharSequence = text

        // Makes the inserted placeholder text clickable and opens its link
        val action = { model: PlaceholderInfoModel, span: SpannableStringBuilder ->
            val value = model.transValue ?: ""
            val start = span.indexOf(value)
            if (start >= 0) {
                span.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // No query is passed, so the model URL opens unchanged.
                            openLink(context, model, null)
                        }

                        // Runs after the default ClickableSpan styling (link colour and
                        // underline), then overrides the typeface and, when a size is given, the
                        // text size in pixels.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.typeface = typeface
                            defaultPlaceholderSize?.let { ds.textSize = it.toFloat() }
                        }
                    },
                    start,
                    start + value.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            span
        }

        // Each key is handled once. Only the first occurrence of its token is replaced, and keys
        // whose token is absent are skipped. For example, "policy. {s_LearnMore}" becomes "policy.
        // Learn more", with the span over "Learn more".
        for ((key, model) in placeholders) {
            val token = buildString {
                append('{')
                append(key)
                append('}')
            }

            if (!result.contains(token)) continue

            val index = result.indexOf(token)

            // Wrapping the previous result in a new SpannableStringBuilder carries over spans
            // already attached by earlier keys.
            val span = SpannableStringBuilder(result).replace(
                index,
                index + token.length,
                model.transValue
            )

            result = action(model, span)
        }

        return result
    }
}
