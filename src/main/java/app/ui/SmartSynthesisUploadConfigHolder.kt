/*
 * Lazily loads smart synthesis upload settings once on first read.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.compileConfig.ab.SmartSynthesisUploadSettings

object SmartSynthesisUploadConfigHolder {

    val smartSynthesisUploadSettings = SmartSynthesisUploadSettings(-1, -1, 0.0)

    /**
     * NONE skips locking, so first reads must happen on one thread.
     */
    val smartSynthesisUploadLazy = lazy(LazyThreadSafetyMode.NONE) { config(SmartSynthesisUploadSettings::class.java) }
    val smartSynthesisUpload get() = smartSynthesisUploadLazy.value

}
