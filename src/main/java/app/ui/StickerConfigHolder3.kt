package app.ui

import kotlin.jvm.internal.AFwS205S0000000_26

object StickerConfigHolder3 {

    val resources = FeatureSwitch9.toDeferred(AFwS205S0000000_26.`get$arr$`(395))
    @Volatile
    var initialized = false
    var dialog: NoticeBoardDialog? = null
    private val disposable5 = DisposableBag()
}
