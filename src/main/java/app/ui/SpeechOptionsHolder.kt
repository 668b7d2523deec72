package app.ui

import com.ss.android.ugc.aweme.tako.setting.DMASRSpeechOptions
import kotlin.jvm.internal.AFwS205S0000000_26

object SpeechOptionsHolder {

    val defaultOptions = DMASRSpeechOptions()
    val lazyOptions = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(166))
}
