/*
 * Declares the contract that sticker panel code calls through: setting the panel up and tearing it
 * down, sending stickers in several forms, fetching sticker lists and pages, and building the
 * fragments and views the panel shows. The suspend members must be called from a coroutine.
 * Nullable returns for fragments, views and the loadStickersAsync result let an implementation
 * decline, and NoOpStickerPanelCallback answers with null, false or empty lists throughout. Some
 * parameter names here differ from those in NoOpStickerPanelCallback, and a named argument
 * resolves against the static type used at the call site.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.profile.model.User
import java.io.File
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS572S0100000_10

interface StickerPanelCallback {
    fun isStickerDownloaded(methodType: Long): Boolean
    /**
     * Accepts a null type but must still answer with a non-null StickerStyle.
     */
    fun getStickerType(methodType: Int?): StickerStyle
    fun sendVideoSticker(context: HostActivity, sticker: VideoSticker)
    fun setPanelVisible(visible: Boolean)
    /**
     * Suspends until the implementation returns; onSuccess is nullable, so a caller may send
     * without asking to hear of success.
     */
    suspend fun sendStickerWithMenu(
        context: String,
        anchor: View,
        stickerId: Long,
        packId: String,
        stickerType: Int,
        source: String,
        sendFailedCode: Int?,
        onSuccess: ((Any?) -> Unit)?,
        isAnimated: Boolean,
        fromScene: Int,
        style: Int?,
        stickerUrl: String,
        stickerMenuType: StickerSource
    )

    suspend fun sendStickerImage(
        stickerType: Int,
        packId: Long,
        @StickerVariant itemViewType: Int,
        sticker: StickerImage
    )

    /**
     * Hands the implementation a lifecycle-bound scope; coroutines launched in it are cancelled
     * when that lifecycle is destroyed.
     */
    fun bindScope(scope: LifecycleCoroutineScope)
    fun onItemClicked(effectId: StickerItem)
    fun reportStickerSend(context: HostActivity, linkid: String)
    fun sendStickerWithParams(
        context: HostActivity,
        methodType: Long,
        stickerId: Int,
        itemView: String,
        description: String,
        uuid: String,
        conversationId: String,
        isAnimated: Boolean,
        fromScene: String,
        params: Map<String, String>,
        style: Int?,
        onSuccess: () -> Unit
    )

    suspend fun checkStickerValid(methodType: Long): Boolean
    suspend fun fetchRecommendedStickers(
        tabIndex: Int,
        source: String,
        conversationId: String,
        stickerId: Long?,
        stickerItemList: String
    ): List<Any>

    suspend fun fetchStickerPageByCursor(
        cursorType: Int,
        source: String,
        stickerId: String,
        count: Long?,
        imPraiseParame: String
    ): List<Any>

    /**
     * The callback receives File? values, so any sticker in the map may map to null and callers
     * must check each file; the Any? return is separate from that map and may itself be null.
     */
    suspend fun loadStickersAsync(
        stickers: List<VideoSticker>,
        callback: (Map<VideoSticker, File?>) -> Unit
    ): Any?

    suspend fun requestStickers(request: GetStickerRequest): List<StickerItem>
    /**
     * Returns nothing; any stickers it loads are not handed back by this call.
     */
    suspend fun requestStickerList(tabIndex: Int, cursor: Long?, isRefresh: Boolean)
    fun initPanel(context: Context)
    fun dismissPanel()
    fun refreshPanel()
    fun tryLaunchEditor(
        context: Context,
        stickerId: Int,
        targetId: Int,
        description: String,
        onLaunchComplete: (Int) -> Unit
    ): Boolean

    fun createStickerFragment(stickerId: Int, itemView: String, description: String): Fragment?
    fun onStickerEvent(
        context: HostActivity,
        methodType: String,
        description: String,
        params: Bundle?,
        style: Int?
    )

    fun createStickerListFragment(tabIndex: Int, source: String, stickerId: String): Fragment?
    fun getStickerLimit(): Int
    fun setKeyboardVisible(visible: Boolean)
    fun openStickerDetail(
        fragment: Fragment,
        startId: String,
        targetId: String,
        fromScene: String,
        params: IMPersonalizedRecommendationParams,
        source: List<Any>,
        invoke: ((Any?) -> Unit)?,
        failedCode: Boolean,
        linkid: String
    )

    fun isStickerSupported(methodType: String): Boolean
    fun bindUserToFragment(fragment: Fragment, user: User)
    fun sendStickerMessage(
        context: HostActivity,
        stickerId: String,
        itemView: String,
        isAnimated: Boolean,
        source: String,
        sendFailedCode: Int,
        fromScene: Int,
        stickerType: Long,
        stickerUrl: ArrayList<String>,
        isHasCopyright: Boolean,
        linkid: String
    )

    /**
     * Returns a PerfTracingEvent, not an adapter type; the no-op version hands back a fresh
     * StubEvent.
     */
    fun createPanelAdapter(): PerfTracingEvent
    fun clearStickers()
    fun onPanelShown()
    /**
     * May return null, so the caller needs a fallback for the case with no view.
     */
    fun createStickerView(
        context: Context,
        panel: SimilarStickerGridViewJob,
        callback: AwS369S0200000_10,
        function: AwS572S0100000_10,
        lambda: AwS537S0100000_10
    ): View?

    fun bindTemplateView(view: View, data: StickerTemplate)
    /**
     * Takes the sticker id as a String, whereas isStickerDownloaded takes a Long.
     */
    fun isStickerBlocked(stickerId: String): Boolean
    fun release()
}
