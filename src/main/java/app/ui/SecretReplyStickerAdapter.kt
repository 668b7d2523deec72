package app.ui

import kotlin.jvm.internal.AFwS230S0000000_8

class SecretReplyStickerAdapter(@JvmField val diContainer: DiContainer) : BaseComponent(), TextPathView,
    DiContainerOwner {

    private val infiniStickerApi: EditorInfiniStickerApi? by DiProvider.provideDelegate(
        getDiContainer(),
        EditorInfiniStickerApi::class.java, null
    )

    override fun handleSecretReply(input: String) {
        val sticker = infiniStickerApi?.getStickers(StickerType.SECRET_REPLIES)?.firstOrNull()

        if (sticker != null) {
            // An existing secret reply sticker is only selected for a non-empty input
            if (input.length > 0) {
                infiniStickerApi?.selectSticker(sticker)
            }
            return
        }
        infiniStickerApi?.addSticker(StickerType.SECRET_REPLIES, null, input, AFwS230S0000000_8.`get$arr$`(115))
    }

    fun asStickerApi(): TextPathView {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        asStickerApi()
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }
}
