/*
 * Lazily loads the smart live preview stream config and setting from experiments on first access,
 * then caches them.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.ab.SmartLivePreviewStreamConfig

object SmartLivePreviewConfigHolder {

    val configLazy = LazyFactory2.create { SmartLivePreviewExperiments.getStreamConfig() }
    val streamLazy = LazyFactory2.create { SmartLivePreviewExperiments.getStreamSetting() }

    fun getPreviewStreamConfig(): SmartLivePreviewStreamConfig =
        configLazy.value as SmartLivePreviewStreamConfig
}
