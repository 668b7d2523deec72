/*
 * Star action item that sets label, icon and icon color, using icon_star when outline icons are
 * enabled and icon_star_fill otherwise, then passes the flag and controller onward.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS55S0010000_14
import kotlin.jvm.internal.AwS610S0100000_14

class StarToggleItem(value: Boolean, vqm: GroupChatActions) : ActionDelegateHolderTwo(
    ChatDetailTextUiConfig(
        AlternateConversationType,
        R.string.qiw,
        if (FeatureFlags89.useOutlineIcons()) R.raw.icon_star else R.raw.icon_star_fill,
        R.attr.a0z
    ),
    AwS55S0010000_14(value, 5),
    AwS610S0100000_14(vqm, 264),
    ViewModelBindLambda()
)
