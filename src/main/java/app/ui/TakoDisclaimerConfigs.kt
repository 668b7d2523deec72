/*
 * Holds one disclaimer config whose text uses {key} tokens, and a map that pairs each key with a
 * link label and URL. Two lazies expose it. The primary lazy returns that same instance. The
 * secondary lazy returns a copy that blanks the description, terms fields, button titles and
 * placeholder map, and sets a quick reply.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.TakoDisclaimerWithTosConfigModel

object TakoDisclaimerConfigs {

    /**
     * The map keys must match the {key} tokens written in the strings. buildPlaceholderText
     * replaces only tokens whose key appears in the map and leaves all others as literal text.
     */
    val disclaimerConfig = TakoDisclaimerWithTosConfigModel(
        "Your assistant on Clipverse",
        "",
        "Tako is an AI chatbot. Mistakes are possible and responses shouldn't be relied upon as professional advice. " +
                "You are responsible for the content you input and generate with Tako. Clipverse Tako may use service providers " +
                "in accordance with our privacy policy. {s_LearnMore}",
        "Your use of Clipverse Tako is subject to {s_TikTokTakoTermsOfService} and our {s_PrivacyPolicy}.",
        "",
        "",
        "",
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
        ),
    )

    /**
     * Returns disclaimerConfig itself rather than a copy, so every caller shares the instance
     * built when the object initialises.
     */
    val primaryDisclaimerLazy = lazy { disclaimerConfig }

    val secondaryDiscalimerLazy = lazy {
        // copy leaves disclaimerConfig unchanged. The placeholder map is now empty, so any {key}
        // token left in the kept text stays literal if it is rendered through
        // buildPlaceholderText.
        disclaimerConfig.copy(
            description = "",
            termsImageUrl = "",
            termsOfService = "",
            disclaimerQuickReply = "Who are you?",
            buttonYesTitle = "",
            buttonNoTitle = "",
            placeholder = emptyMap(),
        )
    }
}
