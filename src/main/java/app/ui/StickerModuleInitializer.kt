/*
 * Sends the dock bar scene's sticker report inside a trace span, passing its context, its effect
 * panel and an empty mode.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.control.DockBarFragment

class StickerModuleInitializer(private val scene: DockBarFragment) {
    fun initialize() {
        TraceLogger.begin("FullHorizontalCarrouselRecordDockBarScene@605b.initStickerModule\$2\$1")
        // The enabled argument is true only when the sticker API's value is exactly true, so null
        // is reported as false.
        RecordStickerHelper.report(
            scene.shortVideoContext4,
            scene.effectPanel,
            scene.stickerApiProperty.isEnabled().value == true,
            ""
        )
        TraceLogger.end("FullHorizontalCarrouselRecordDockBarScene@605b.initStickerModule\$2\$1")
    }
}
