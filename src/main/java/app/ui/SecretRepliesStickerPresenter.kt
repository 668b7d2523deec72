package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS570S0100000_8

/* ================================================================
   CLASS: SecretRepliesStickerPresenter
   ================================================================ */

class SecretRepliesStickerPresenter(
    private val diContainer: DiContainer
) : BaseComponent2(),
    SecretRepliesPanelApi,
    DiContainerOwner {

    val shortVideoContext: ShortVideoContext by DiProvider.injectDelegate(
        diContainer,
        ShortVideoContext::class.java,
        null
    )

    private val infiniStickerApi: StickerManagerView? by DiProvider.injectLazyDelegate(
        diContainer,
        StickerManagerView::class.java,
        null
    )

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getApiComponent(): ApiComponent {
        asSelf()
        return this
    }

    override fun isPanelShown(): Boolean {
        return true
    }

    fun asSelf(): SecretRepliesPanelApi {
        return this
    }

    override fun onCreate() {
        super.onCreate()

        if (diContainer.isRegistered(StickerManagerView::class.java)) {

            whenReadyOrThrowInternal(
                diContainer,
                StickerManagerView::class.java,
                AwS570S0100000_8(this, 136)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        isPanelShown()
    }

    // Removes the existing secret replies sticker if there is one, otherwise opens one.
    override fun toggleSticker() {

        val stickerHolders =
            infiniStickerApi?.getStickerHolders(
                StickerType4.SECRET_REPLIES
            )

        val firstHolder =
            stickerHolders?.let { ListUtils17.firstOrNull(it) }

        if (firstHolder != null) {

            isPanelShown()

            infiniStickerApi?.setMaxStickers(
                StickerType4.SECRET_REPLIES,
                firstHolder.stickerId
            )

        } else {

            infiniStickerApi?.selectSticker(
                StickerType4.SECRET_REPLIES,
                "secret_reply_enter_from",
                AFwS225S0000000_5.`get$arr$`(155)
            )
        }
    }
}
