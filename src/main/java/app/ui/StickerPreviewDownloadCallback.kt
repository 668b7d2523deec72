/*
 * Reports failed sticker preview image loads. Subclasses supply the effect id, the sticker name
 * and the tag, and both failure callbacks send the same event.
 */
package app.ui

abstract class StickerPreviewDownloadCallback : ImageLoadListener<ImageInfo>() {
    abstract fun getEffectId(): String

    abstract fun getStickerName(): String

    abstract fun getStickerTag(): String

    /**
     * Final, so subclasses cannot change the report; the message is built from the effect id and
     * the exception's message, and the three getters run once each before the event lambda, which
     * captures plain values.
     */
    final override fun onDownloadFailed(errorMessage: String, exception: Throwable?) {
        val message = "effectId: " + getEffectId() + ", errorMessage: " + exception?.message
        val stickerName = getStickerName()
        val stickerTag = getStickerTag()
        StickerPreviewReporter.report("edit_sticker_preview_download_failed") { event ->
            event.errorMessage = message
            event.stickerName = stickerName
            event.stickerTag = stickerTag
        }
    }

    final override fun onFailure(errorMessage: String, exception: Throwable?) {
        val message = "effectId: " + getEffectId() + ", errorMessage: " + exception?.message
        val stickerName = getStickerName()
        val stickerTag = getStickerTag()
        StickerPreviewReporter.report("edit_sticker_preview_download_failed") { event ->
            event.errorMessage = message
            event.stickerName = stickerName
            event.stickerTag = stickerTag
        }
    }
}
