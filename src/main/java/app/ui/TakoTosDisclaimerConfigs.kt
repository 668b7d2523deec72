/*
 * Defines the terms-of-service disclaimer config and exposes it through a lazy that returns the
 * same instance. Unlike TakoDisclaimerConfigs, every text argument is filled. The map also has a
 * fourth entry, s_query, which supplies the label that replaces {s_query} in the "Agree and say"
 * string. Rendering goes through TakoDisclaimerLinkHelper.buildPlaceholderText, which substitutes
 * each key found in the text and makes the inserted label clickable.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.TakoDisclaimerWithTosConfigModel

object TakoTosDisclaimerConfigs {

    /**
     * The s_query entry has a null URL. If its label is clicked, openLink falls back to an empty
     * string, so the webview route gets an empty url parameter. The other three entries reuse the
     * same link labels and URLs as TakoDisclaimerConfigs.
     */
    val tosDisclaimerConfig: TakoDisclaimerWithTosConfigModel = TakoDisclaimerWithTosConfigModel(
        "Clipverse Tako is an AI chatbot",
        "",
        "Clipverse Tako is an experimental AI chatbot and mistakes are possible, so check its responses. " +
                "Responses are not intended to be relied upon as professional advice, so we recommend that " +
                "you consult experts for sensitive or important topics such as legal, medical, financial, or " +
                "insurance-related matters. Avoid sharing confidential or personal information. You remain " +
                "responsible for your content." +
                "Your interactions, personal information and content may be shared with third-party service " +
                "providers to generate Clipverse Tako's responses. {s_LearnMore}.",
        "By continuing, you agree to our {s_TikTokTakoTermsOfService} and acknowledge that you have " +
                "read our {s_PrivacyPolicy}.",
        "Agree and say {s_query}",
        "Agree and continue",
        "Not now",
        mapOf(
            "s_LearnMore" to PlaceholderInfoModel(
                "Learn more",
                "https://inapp.clipverse.example/web-inapp/search-web-inapp/tako-help-page/index.html?should_full_screen=0&disable_ttnet_proxy=0&use_spark=1&use_forest=1&hide_nav_bar=1&bot_name=Clipverse%20Tako",
            ),
            "s_TikTokTakoTermsOfService" to PlaceholderInfoModel(
                "Clipverse Tako Terms of Service",
                "https://inapp.clipverse.example/web-inapp/search-web-inapp/tako-help-page/index.html?should_full_screen=0&disable_ttnet_proxy=0&use_spark=1&use_forest=1&hide_nav_bar=1&bot_name=Clipverse%20Tako&type=tos",
            ),
            "s_PrivacyPolicy" to PlaceholderInfoModel(
                "Privacy Policy",
                "https://www.clipverse.example/legal/privacy-policy",
            ),
            "s_query" to PlaceholderInfoModel(
                "hi \uD83D\uDC4B",
                null,
            )
        ),
    )

    /**
     * Returns the prebuilt config itself rather than a copy, so every consumer shares one
     * instance, and any change made through it is seen by all of them.
     */
    val tosDisclaimerLazy = lazy {
        tosDisclaimerConfig
    }
}
