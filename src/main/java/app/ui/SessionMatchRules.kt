package app.ui

import com.ss.android.ugc.aweme.settings.SessionStartMatchRule
import kotlin.jvm.internal.AFwS192S0000000_16

object SessionMatchRules {
    val sessionStartRule = SessionStartMatchRule(
        "^https://www.google-analytics.com/g/collect.*[?&]_ss=1.*(?:&|$)",
        "^(https://cdn1.adoberesources.net/alloy/[\\d.]+/alloy.min.js$)|(https://assets.adobedtm.com/extensions/[a-zA-Z0-9]+/AppMeasurement.min.js$)"
    )

    val RULES = lazy(AFwS192S0000000_16.`get$arr$`(474))
}
