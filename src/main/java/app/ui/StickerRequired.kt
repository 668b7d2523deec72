/*
 * Holds seven dependencies under sticker-oriented property names as one data value.
 */
package app.ui

data class StickerRequired(
    val stickerDataManager: PanelStateInfo,
    val clickController: EffectTemplateListener,
    val stickerMobHelper: EffectPanelReporter,
    val stickerMonitor: LongCallback,
    val tagHandler: EffectRepository8,
    val stickerViewConfigure: StickerListViewConfigure,
    val objectContainer: DiContainer
) {
    /**
     * Overrides the generated toString so the output starts with "Required(" rather than the class
     * name.
     */
    override fun toString(): String =
        "Required(stickerDataManager=$stickerDataManager, clickController=$clickController, " +
            "stickerMobHelper=$stickerMobHelper, stickerMonitor=$stickerMonitor, tagHandler=$tagHandler, " +
            "stickerViewConfigure=$stickerViewConfigure, objectContainer=$objectContainer)"
}
