/*
 * Builds sticker info for the message and runs its createView inside a trace section, returning an
 * empty list when the info or createView is null.
 */
package app.ui

internal class SimilarStickerGridViewJob(private val message: Message) {

    suspend operator fun invoke(): Any {
        TraceSection.begin("ReplyToStickerUtil@c6c1.buildSimilarStickerGrid\$view$1")
        val view = StickerInfoBuilder.buildStickerInfo(message)?.createView?.let { it() } ?: emptyList<Any>()
        TraceSection.end("ReplyToStickerUtil@c6c1.buildSimilarStickerGrid\$view$1")
        return view
    }
}
