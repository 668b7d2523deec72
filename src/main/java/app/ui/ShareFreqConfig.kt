package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.ShareHighFreqAnimatorFreqData
import kotlin.jvm.internal.AFwS208S0000000_28

/**
 * Frequency limits for the high-frequency share animation.
 */
object ShareFreqConfig {
    val DEFAULT_FREQ_DATA = ShareHighFreqAnimatorFreqData(1,1)
    val freqDataLazy = lazyValue(AFwS208S0000000_28.`get$arr$`(236))
}
