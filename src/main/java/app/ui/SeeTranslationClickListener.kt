/*
 * Handles a tap on the "see translation" status view. It logs the tap, sends a CLICK action to the
 * assem, and may open the translation entrance when the option flag equals 1. When the feature
 * gate is on, it resolves a language for the item and may show the edit-DNT bottom toast. Finally
 * it sets the commerce caption ability's state to false. The status view model's state must be a
 * LoadedState, or the cast on the first line throws.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ad.feed.caption.ICommerceTransAndCaptionAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.translation.ui.TranslationStatusAssem

internal class SeeTranslationClickListener(
    private val assem: TranslationStatusAssem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val input =
            (assem.getStatusViewModel().state as LoadedState).translationInput
        DescLogger.log(
            StringBuilderUtils.build(
                StringBuilderUtils
                    .newBuilder()
                    .append(
                        "TranslationStatusAssem onClick seeTranslation " +
                            "awemeId: ",
                    ).append(input?.text),
            ),
        )
        // Sent before any entrance or toast is shown, so the assem's state changes first.
        assem.sendAction(RequestType6.CLICK, false)
        if ((TranslationOptionFlag.flag.value as Number).toInt() == 1) {
            TranslationEntranceHelper().show(
                (assem.provide() as VideoItemParams).fragment,
                (assem.provide() as VideoItemParams).aweme,
                (assem.provide() as VideoItemParams).mEventType,
                true,
            )
        }
        if (FeatureGateLambda.isEnabled()) {
            var effectiveLang: String? = null
            // getLang returns an empty string when no description language is known. That empty
            // result is turned into null so the fallback below can apply.
            val translateLang =
                if (AwemeTextUtils.getLang(
                        (assem.provide() as VideoItemParams).aweme,
                    ) != ""
                ) {
                    AwemeTextUtils.getLang(
                        (assem.provide() as VideoItemParams).aweme,
                    )
                } else {
                    null
                }
            // The sticker majority language is kept only when it is not empty. It is used purely
            // as the last fallback.
            if ((assem.provide() as VideoItemParams).aweme.textStickerMajorityLang != "") {
                effectiveLang =
                    (assem.provide() as VideoItemParams).aweme.textStickerMajorityLang
            }
            val captionModel =
                AwemeUtils.getCaptionItemModel((assem.provide() as VideoItemParams).aweme)
            val captionLang =
                captionModel?.languageCode
            // Caption language wins, then the description language, then the sticker language.
            val resolvedLang: String? =
                when {
                    // The caption language counts only when both the caption model and its code
                    // exist. For example, with no caption, an empty description language and
                    // sticker "fr", the result is "fr".
                    captionModel == null || captionLang == null ->
                        translateLang

                    else -> captionLang
                } ?: effectiveLang
            val hostActivity =
                (assem.provide() as VideoItemParams).fragment.activity
            // The toast needs all three conditions: a resolved language, a fragment still attached
            // to an activity, and the DNT service agreeing for that language.
            if (resolvedLang != null &&
                hostActivity != null &&
                DntServiceHolder.getService().dntService.shouldShowDNTToastForLang(
                    resolvedLang,
                )
            ) {
                DntServiceHolder.getService().dntService.showEditDNTBottomToast(
                    (assem.provide() as VideoItemParams).aweme,
                    (assem.provide() as VideoItemParams).fragment,
                    hostActivity,
                    resolvedLang,
                    TranslationEntranceHelper.create(hostActivity),
                    (assem.provide() as VideoItemParams).mEventType,
                )
            }
        }
        // The lazy value may be null. In that case no commerce state update happens.
        val commerceAbility =
            assem.commerceAbilityLazy.value?.let {
                it as ICommerceTransAndCaptionAbility
            }
        commerceAbility?.updateState(false)
    }
}
