/*
 * Shows suggested stickers in a RecyclerView banner. updateStickers diffs the new list against the
 * current one through the shared diffCallback, swaps the stickers field and dispatches the
 * changes, and those changes drive the adapter callbacks. onCreateViewHolder inflates a holder for
 * the view type, tags its itemView with parent information and detaches it from any parent it
 * already has. onBindViewHolder picks an image URL for the sticker, sizes the image view from the
 * sticker's aspect ratio, starts the image request, and wires click, long-click and show
 * reporting. The attached flag follows the adapter's attach and detach callbacks.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.u

class StickerBannerAdapter(
    stickers: List<StickerListItem>,
    val clickCallback: StickerClickCallback,
    val selectionCallback: StickerSelectionCallback,
    val stickerTracker: StickerTracker,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Current list that the adapter reads from; it is replaced only after the diff has been
     * computed in updateStickers.
     */
    var stickers: List<StickerListItem> = stickers
    /**
     * Reused for every update: its oldItems and newItems are overwritten before each calculation,
     * so it holds only the pair from the latest update.
     */
    val diffCallback = StickerDiffCallback(this)
    /**
     * True between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    var attached = false

    // 重新绘制一下推荐表情的列表
    fun updateStickers(list: List<StickerListItem>) {
        // The diff must be computed against the list still held in stickers, so that list is read
        // before it is replaced.
        val oldItems = stickers
        diffCallback.oldItems = oldItems
        diffCallback.newItems = list
        val result = DiffCalculator.calculate(diffCallback, true)
        // stickers is swapped before dispatching so that calls made after the dispatched
        // notifications read the new list.
        stickers = list
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = stickers.size

    /**
     * The when covers only SuggestedStickerItem, so every item maps to view type 1.
     */
    override fun getItemViewType(position: Int) = when (ListProtector.get(stickers, position)) {
        is SuggestedStickerItem -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var catchCrash = true
        // Type 0 inflates an EmptyViewHolder4, and type 1 inflates a StickerImageViewHolder that
        // is handed selectionCallback; any other type throws IllegalStateException from error().
        val holder = when (viewType) {
            0 -> EmptyViewHolder4(
                ViewUtils5.inflate(
                    ViewUtils5.getLayoutInflater(parent.context), R.layout.cpq, parent, false
                )
            )

            1 -> StickerImageViewHolder(
                ViewUtils5.inflate(
                    ViewUtils5.getLayoutInflater(parent.context), R.layout.cpr, parent, false
                ), selectionCallback
            )

            else -> error("viewType is unknown")
        }

        // Tagging with the parent tag is best effort: any Throwable here is swallowed and creation
        // continues.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, ParentTagHelper.getParentTag(parent))
        } catch (e: Throwable) {
        }
        // Records which parent created this holder by the parent's hash code.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // itemView 已有父容器时，按开关上报并将其从父容器移除
        try {
            // When the new itemView already has a parent, the setting decides whether to report
            // this and detach it.
            if (holder.itemView.parent != null) {
                try {
                    // If reading the setting fails, catchCrash keeps its default of true, so the
                    // view is still reported and detached.
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        // A view that still has a parent cannot be added to another ViewGroup, so
                        // it is removed from the old one here.
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the check are logged and reported, and the holder is still returned.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        // Stores the class name of the most recently created holder.
        ViewHolderTracker.lastHolderClassName = holder.javaClass.name
        return holder

    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Binds only when both the holder and the item are of the sticker kind; other pairings
            // fall through.
            holder is StickerImageViewHolder && ListProtector.get(stickers, position) is SuggestedStickerItem -> {
                val suggested = ListProtector.get(stickers, position) as SuggestedStickerItem
                // loadListener receives the start event here and the load outcome through
                // onLoadResult; the start is reported only when the sticker has an id.
                val loadListener = StickerLoadListener(this, suggested)
                StickerTypeChecker3.getStickerId(suggested.sticker)?.let {
                    loadListener.onLoadStart(position, it)
                }
                val onLoadResult: (Int, String, Boolean) -> Unit = { pos, id, success ->
                    loadListener.onLoadResult(pos, id, success)
                }
                val clickAction = StickerClickAction(this, position)

                with(holder) {
                    val targetHeight = suggested.targetHeight
                    with(suggested.sticker) {
                        val stickerId = StickerTypeChecker3.getStickerId(this)
                        // For INHOUSE_TENOR stickers, the first feature flag selects the
                        // third-party tenorUrl; failing that, the second flag selects the first
                        // image URL; otherwise the first thumbnail URL is used. Other types use
                        // the first image URL and fall back to the first thumbnail URL.
                        val stickerThumnailUrl =
                            if (stickerBase?.stickerType == StickerType5.INHOUSE_TENOR.type) {
                                if (ReplyFeatureFlags.featureFlagFirst.value) {
                                    this.thirdPartyStickerInfo?.thirdPartyTenorExtInfo?.tenorUrl
                                } else if (ReplyFeatureFlags.featureFlagSecondary.value) {
                                    this.stickerBase?.image?.urlList?.let { UrlListUtils.firstUrl(it) }
                                } else {
                                    stickerBase?.thumbnail?.urlList?.let { UrlListUtils.firstUrl(it) }
                                }
                            } else {
                                (stickerBase?.image?.urlList?.let { UrlListUtils.firstUrl(it) }
                                    ?: (stickerBase?.thumbnail?.urlList?.let { UrlListUtils.firstUrl(it) }))
                            }

                        // Dimensions prefer the thumbnail's values even when the image URL was
                        // chosen, and fall back to the image's values only when the thumbnail
                        // value is null.
                        val width = stickerBase?.thumbnail?.width ?: stickerBase?.image?.width
                        val height = stickerBase?.thumbnail?.height ?: stickerBase?.image?.height

                        if (stickerThumnailUrl != null) {
                            // A missing or non-positive dimension becomes 1, which also keeps the
                            // division below from dividing by zero.
                            val w = if ((width ?: 0) > 0) width!! else 1
                            val h = if ((height ?: 0) > 0) height!! else 1

                            // The width keeps the aspect ratio at targetHeight and is then clamped
                            // to minSize..maxSize. For a 200x100 sticker and targetHeight 80, 2.0
                            // * 80 gives 160 before clamping. With both dimensions missing the
                            // ratio is 1, so the width starts at targetHeight.
                            val targetWidth = MathUtils4.clamp(
                                ((w.toFloat() / h.toFloat()) * targetHeight.toFloat()).toInt(),
                                minSize, maxSize
                            )

                            // The view's own layout params are changed and then passed back
                            // through setLayoutParams so the new size is applied.
                            stickerImage.layoutParams.apply {
                                this.height = targetHeight
                                this.width = targetWidth
                            }.let {
                                ViewUtils5.setLayoutParams(stickerImage, it)
                            }

                            // FIT_CENTER is used when the id check against fitMarker returns true;
                            // otherwise CENTER_CROP fills the view and crops the overflow.
                            val scaleType = if (stickerId != null && u.LJJIII(stickerId, fitMarker, false)) {
                                ImageScaleType.FIT_CENTER
                            } else {
                                ImageScaleType.CENTER_CROP
                            }

                            // The destructuring order is height, width, scale type, matching the
                            // order of the triple's constructor arguments.
                            val (oh, ow, scale) = ValueTriple(
                                targetHeight,
                                targetWidth,
                                scaleType
                            )

                            // The placeholder is cleared before the request starts.
                            stickerImage.hierarchy.setPlaceholder(null, 1)
                            MainThreadRunner2.postDelayed(100) { isActivityLiveInCurrentScope() }

                            // The caller id carries the sticker type, as
                            // im_typing_reco_banner_type_ followed by the type value, or followed
                            // by null when stickerBase is null.
                            val callerId = StringBuilderUtils.finish(
                                StringBuilderUtils.newBuilder()
                                    .append("im_typing_reco_banner_type_")
                                    .append(suggested.sticker.stickerBase?.stickerType)
                            )

                            // The request targets stickerImage at exactly the computed size, with
                            // ARGB_8888 bitmaps and priority set.
                            ImageRequestFactory4.fromUri(
                                UriProtector.parse(stickerThumnailUrl)
                            ).apply {
                                this.target = stickerImage
                                this.overrideWidth = ow
                                this.overrideHeight = oh
                                this.isPriority = true
                                this.scaleType = scale
                                this.setCallerId(callerId)
                                this.bitmapConfig = Bitmap.Config.ARGB_8888
                                ImageRequestHelper3.setSpace(this, StickerSpace.ANIMATED_STICKER)

                                // Only with this gate enabled is the load outcome reported back
                                // through ImageLoadCallback2 to loadListener; otherwise the
                                // request runs without a result callback.
                                if (AbTestGate3.isEnabled()) {
                                    ImageRequestHelper3.requestImageInternal(
                                        this, "suggested_stickers_banner_sticker",
                                        ImageLoadCallback2(position, stickerId, onLoadResult)
                                    )
                                } else {
                                    ImageRequestHelper3.requestImageInternal(this,
                                        "suggested_stickers_banner_sticker"
                                    )
                                }

                            }

                            // Visibility 0 shows the image again, since a recycled holder may have
                            // been hidden by the null-URL branch below.
                            ViewUtils5.setVisibility(0, stickerImage)
                            CornerUtils.applyRoundedCorners(
                                stickerImage, DpConverter2.dpToPx(8), null, null, null, null)
                            // Clicks pass the bound sticker to clickAction, which was built with
                            // the bind-time position.
                            ViewUtils5.setOnClickListener(stickerImage, View.OnClickListener {
                                clickAction.invoke(suggested.sticker)
                            })

                            stickerImage.setOnLongClickListener(LongClickListener2(suggested.sticker, clickAction, 2))

                            // Show reporting for this sticker id is tied to the itemView through
                            // ViewEventUtils.observe.
                            ViewEventUtils.observe(itemView) { reportShow(stickerId) }

                        } else {
                            // With no URL the image is hidden with visibility 8 and the load is
                            // reported as failed at once, using an empty id when the sticker has
                            // none.
                            ViewUtils5.setVisibility(8, stickerImage)
                            onLoadResult.invoke(position, stickerId ?: "", false)
                            StringBuilderUtils.finish(
                                StringBuilderUtils.newBuilder()
                                    .append("sticker with id ")
                                    .append(stickerId)
                                    .append(" has null url")
                            )
                        }
                    }
                }
            }

            holder is EmptyViewHolder4 -> {
                ListProtector.get(
                    stickers, position
                )
            }
        }
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
        // The flag is set only after the superclass has handled attachment.
        attached = true
    }

    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        // The flag is cleared before the superclass handles detachment.
        attached = false
        super.onDetachedFromRecyclerView(view)
    }
}
