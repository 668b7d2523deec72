package app.ui

import kotlin.jvm.internal.AFwS232S0000000_10

object ShareLiveSecondaryFactory : BaseViewFactory<UnliveAvatarLayout>(AFwS232S0000000_10.`get$arr$`(118))
