package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import java.util.ArrayList
import kotlin.jvm.internal.AFwS200S0000000_22

class SecretRepliesRepository : SecretReplyRepository {

    @JvmField
    val viewModelLazy: Lazy<SecretRepliesViewModel> =
        lazy(AFwS200S0000000_22.`get$arr$`(588) as () -> SecretRepliesViewModel)

    override fun getReplyCount(): Int {
        val value = getViewModel().count.value
        return value?.toInt()?.takeIf { true } ?: 0
    }

    fun getViewModel(): SecretRepliesViewModel {
        return viewModelLazy.value as SecretRepliesViewModel
    }

    override fun loadViewerList(key: String) {
        val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
        CoroutineLauncher6.launch(
            scope,
            null,
            null,
            SecretRepliesRepository_loadViewerList_coroutine_lambda(this, key, null),
            3
        )
    }

    @JvmField
    var listener: ((List<SecretRepliesReplyItem>) -> Unit)? = null

    override fun setListener(listener: ((List<SecretRepliesReplyItem>) -> Unit)?) {
        this.listener = listener
    }

    override fun fetchReplies(aweme: Aweme?, callback: (Boolean) -> Unit) {
        if (!SecretRepliesStickerFlag.isStickerConsumptionEnabled()) return
        aweme ?: return
        val stickers = aweme.interactStickerStructs ?: return
        val stickerIt = stickers.iterator()
        var sticker: InteractStickerStruct? = null
        while (stickerIt.hasNext()) {
            val next = stickerIt.next()
            if (next.type == 108) {
                sticker = next
                break
            }
        }
        // Only awemes carrying a sticker of type 108 are fetched
        if (sticker == null) return
        val awemeId = aweme.aid
        if (awemeId == null) {
            listener?.invoke(ArrayList())
            return
        }
        val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
        CoroutineLauncher6.launch(
            scope,
            null,
            null,
            { fetchSecretRepliesCoroutine(awemeId, this@SecretRepliesRepository, aweme, callback) },
            3
        )
    }

    override fun postReply(aweme: Aweme, view: View, secretVisibility: String) {
        val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
        CoroutineLauncher6.launch(
            scope,
            null,
            null,
            SecretRepliesRepository_postReply_coroutine_lambda(aweme, this, secretVisibility, view, null),
            3
        )
    }
}
