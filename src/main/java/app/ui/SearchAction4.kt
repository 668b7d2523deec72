package app.ui

import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS190S0000000_14

class SearchAction4(
    sessionId: String,
    keyword: String,
    label: String
) : ActionItemBase(
    actionItemType = ChatDetailIconUiConfig(
        icon = SearchActionType,
        textResId = R.string.h9z,
        lottie = R.raw.icon_magnifying_glass_fill
    ),
    actionGroup = AFwS190S0000000_14.`get$arr$`(436),
    clickDelegate = ChatSearchClickAction(sessionId, label, keyword)
)
