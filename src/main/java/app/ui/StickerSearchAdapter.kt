package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class StickerSearchAdapter(
    val onStickerClick: Function2<MixedStickerItem, Int, Unit>
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list that bind positions index into; this adapter never adds to it itself.
     */
    val items = mutableListOf<MixedStickerItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same holder wrapping a new RemoteImageView; viewType appears
        // only in the error report.
        val remoteImageView = RemoteImageView(parent.context)
        val holder: RecyclerView.ViewHolder = EmojiViewHolder3(
            remoteImageView,
        )
        // Any Throwable raised while tagging with the parent tag is ignored.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, ParentTagHelper.getParentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // itemView 已有父容器时，按开关上报并将其从父容器移除
        try {
            // When the itemView already has a parent, the setting decides whether to report this
            // and remove the view from that parent; it defaults to true if it cannot be read.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EmojiViewHolder3::class.java.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures here are logged and reported without stopping creation.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderClassName = EmojiViewHolder3::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder here is an EmojiViewHolder3, since onCreateViewHolder creates no other
        // type.
        val emojiItem = holder as EmojiViewHolder3
        val item = ListProtector.get(items, position)
        emojiItem.imageView.scaleType = ImageView.ScaleType.FIT_XY
        val imageView = emojiItem.imageView
        // Each cell is size by size with spacing as its right margin, and FIT_XY stretches the
        // image to fill it.
        val params = ViewGroup.MarginLayoutParams(emojiItem.size, emojiItem.size)
        params.rightMargin = emojiItem.spacing
        ViewUtils5.setMarginLayoutParams(imageView, params)

        val emoji = item.emoji
        if (emoji != null) {
            // Clearing sticker keeps a recycled holder from reporting the previous set sticker's
            // id on attach.
            emojiItem.sticker = null
            val builder = StringBuilderUtils.newBuilder().append("file://")
            val resourcesId = emoji.resourcesId
            val version = emoji.version
            val id = emoji.id
            val animateType = emoji.animateType
            val versionDir = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append(EmojiPathUtils.getRootDir("STICKER"))
                    .append(EmojiPathUtils.getVersionDir(resourcesId, version))
            )
            val resourceDir = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder().append(versionDir).append("/").append(resourcesId)
            )
            val animatePath = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder().append(resourceDir).append("/animate/")
                    .append(id).append(".").append(animateType)
            )
            val url = StringBuilderUtils.finish(builder.append(animatePath))
            // The same URL serves as the model's only list entry and as its uri.
            val model = UrlModel()
            model.setUrlList(Collections.singletonList(url))
            model.setUri(url)
            RemoteImageLoader.loadImage(
                emojiItem.imageView, model, "sticker_search_view_sticker",
                ImageCallerScene.STICKER_RECOMMENDATION.callerId, emojiItem.size, emojiItem.size,
                null, null, null
            )
        }

        val sticker = item.setSticker
        if (sticker != null) {
            // Kept on the holder so onViewAttachedToWindow can record its id.
            emojiItem.sticker = sticker
            // The sticker store service is initialized before each set-sticker load.
            IMStickerApi.instance.get().imStickerStoreService.ensureInitialized()
            val space = StickerSpace.STABLE_STICKER
            // Animated stickers prefer the animated mid-resolution URL and fall back to the static
            // one. STATIC and AIMOJI_STICKER_STATIC use the static one. Other types get null, and
            // nothing is loaded.
            val midResolutionUrl = when (sticker.stickerType) {
                StickerType5.ANIMATED.type ->
                    sticker.animateUrl?.midResolutionUrl ?: sticker.staticUrl?.midResolutionUrl
                StickerType5.STATIC.type, StickerType5.AIMOJI_STICKER_STATIC.type ->
                    sticker.staticUrl?.midResolutionUrl
                else -> null
            }
            if (midResolutionUrl != null) {
                // Unlike the emoji path, this load uses STABLE_STICKER space and passes
                // R.drawable.cek for both of the last two drawable arguments.
                RemoteImageLoader.loadImage(
                    emojiItem.imageView, midResolutionUrl, "sticker_search_view_sticker",
                    ImageCallerScene.STICKER_RECOMMENDATION.callerId, emojiItem.size, emojiItem.size,
                    space, R.drawable.cek, R.drawable.cek
                )
            }
        }
        // The listener is given this adapter and the bind-time position.
        ViewUtils5.setClickListener(emojiItem.imageView, ItemClickListener4(this, position))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as EmojiViewHolder3
        // Only holders bound to a set sticker with a non-null id add to the exposed ids; emoji
        // holders have sticker set to null.
        holder.sticker?.let {
            val value = it.stickerId?.toString()
            if (value != null) {
                IMEmojiAnalytics.exposedStickerIds.add(value)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
