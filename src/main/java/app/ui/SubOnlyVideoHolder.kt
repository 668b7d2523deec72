/*
 * Binds one privilege-list row that previews subscriber-only videos, choosing between a demo card,
 * a hidden row and up to four cover tiles. bindData reads the detail data from a PgcPrivilegeItem2
 * and picks a branch from the fragment's entry point, the adjustment flag, the creator status and
 * the total video count. It then hands each of the first three brief items to bindSovCover,
 * together with that cover's own image and mask views. One two-part feature check,
 * PrivilegePageVideoListSetting plus the host subscription service, decides both whether the row
 * gets a click listener and whether each cover is clickable.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo
import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.tiktok.lite.R

class SubOnlyVideoHolder(
    view: View,
    val onAction: () -> Unit
) : PrivilegeItemHolder2(view) {

    /**
     * Ratio passed to setAspectRatio on the first three covers; the fourth cover never receives
     * it.
     */
    val aspectRatio = 0.7266667f

    val countText = view.findViewById<ScalableTextView2>(R.id.znl)
    val liveIcon = view.findViewById<LiveIconView>(R.id.ppe)

    val upgradeText = view.findViewById<ScalableTextView2>(R.id.yne)
    val hintText = view.findViewById<ScalableTextView2>(R.id.z7h)
    val divider = view.findViewById<View>(R.id.vu7)
    val emptyContainer = view.findViewById<ViewGroup>(R.id.t3v)
    /**
     * Shown only for the SUB_ONLY_VIDEO entry point, in place of coverContainer.
     */
    val demoCover = view.findViewById<AvatarView6>(R.id.f_k)
    val coverContainer = view.findViewById<ViewGroup>(R.id.video_cover_container)
    val cover1 = view.findViewById<AvatarView6>(R.id.video_cover_1)
    val cover2 = view.findViewById<AvatarView6>(R.id.video_cover_2)
    val cover3 = view.findViewById<AvatarView6>(R.id.video_cover_3)
    /**
     * Unlike the first three covers, the fourth is an AutoRtlImageView with no mask views, and
     * bindData calls it without a null check, so the layout must contain it.
     */
    val cover4 = view.findViewById<AutoRtlImageView>(R.id.video_cover_4)

    /**
     * Each numbered group of mask layout, icon and tag belongs to the cover with the same number
     * and is passed as a set to bindSovCover.
     */
    val mask1Layout = view.findViewById<ConstraintLayout>(R.id.video_cover_mask_1)
    val mask1Icon = view.findViewById<TuxIconView>(R.id.video_cover_mask_icon_1)
    val mask1Tag = view.findViewById<TuxTag>(R.id.ppb)

    val mask2Layout = view.findViewById<ConstraintLayout>(R.id.video_cover_mask_2)
    val mask2Icon = view.findViewById<TuxIconView>(R.id.video_cover_mask_icon_2)
    val mask2Tag = view.findViewById<TuxTag>(R.id.ppc)

    val mask3Layout = view.findViewById<ConstraintLayout>(R.id.video_cover_mask_3)
    val mask3Icon = view.findViewById<TuxIconView>(R.id.video_cover_mask_icon_3)
    val mask3Tag = view.findViewById<TuxTag>(R.id.ppd)

    override fun bindData(item: PrivilegeItem) {
        // Unchecked cast: binding any other PrivilegeItem type throws ClassCastException.
        val data = item as PgcPrivilegeItem2
        val detailData = data.data
        bindItemOnly(data)

        // The shared item binding has already run, so a null fragment leaves the row with only
        // that base binding.
        val fragment = data.fragment ?: return

        val briefInfo = detailData.subOnlyVideosBriefInfo
        // Missing brief info counts as zero videos, which hides the covers and, outside adjustment
        // mode, the whole row.
        val totalCount = briefInfo?.totalCount ?: 0

        // The count label uses the server-formatted string, falling back to "0"; it is set before
        // branching and then hidden in the demo-card branch.
        countText?.text = DisplayUtils3.getStringFormatted(
            R.string.pto,
            briefInfo?.totalCountStr ?: "0"
        )

        // SUB_ONLY_VIDEO entry point shows the demo card instead of the covers
        if (fragment.entryPoint == PrivilegeSource2.SUB_ONLY_VIDEO.source) {
            // Demo path: the count is hidden, a fixed demo image is loaded into demoCover and the
            // real covers are hidden, whatever totalCount is.
            countText?.setGone()

            ImageLoader9.load(
                demoCover,
                "tiktok_live_watch_resource_normal_1",
                "ttlive_sub_only_video_demo_card_image_holder.png"
            )
            demoCover?.setVisible()
            coverContainer?.setGone()

        } else {

            // Only an explicit true enables adjustment mode; null brief info or a null flag falls
            // through to the count check below.
            val adjustEnabled =
                briefInfo?.isSovAdjustmentsEnabledForConsumer == true

            // ------------------------------------------------
            // Adjustment feature handling
            // ------------------------------------------------
            if (adjustEnabled) {

                // In adjustment mode the row is hidden for any creatorStatus other than 1,
                // including null brief info, matching SubOnlyVideoVisibility.isVisible.
                if (briefInfo?.creatorStatus != 1) {
                    emptyContainer?.setGone()
                    return
                }

                // Adjustment mode shows an upgrade prompt above the covers with an 8dp top margin,
                // and its bottom padding is 12dp when there are videos and 0 when totalCount is 0,
                // so the spacing only appears when covers follow.
                upgradeText?.apply {
                    setTextColor(
                        resolveThemeColor(R.attr.esh, context)
                    )

                    setText(DisplayUtils3.getStringResource(R.string.mfj))
                    setVisibility(0)

                    val params = layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.topMargin =
                            DpConverter2.toDp(8)
                                .toPixels()
                        // Reassigning the params makes the view request a new layout for the
                        // changed margin.
                        setLayoutParams(params)
                    }

                    setPadding(
                        0,
                        0,
                        0,
                        DpConverter2.toDp(
                            if (totalCount > 0) 12 else 0
                        ).toPixels()
                    )
                }

                hintText?.setText(
                    DisplayUtils3.getStringResource(R.string.n8q)
                )

                // The hint follows the same rule as the cover row: VISIBLE (0) only when
                // totalCount > 0, otherwise GONE (8).
                hintText?.setVisibility(
                    if (totalCount > 0) 0 else 8
                )

                (coverContainer?.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply {
                        // Covers sit with no vertical margin in adjustment mode; applyMargins
                        // writes the edited params back to coverContainer.
                        topMargin = 0
                        bottomMargin = 0
                        applyMargins(coverContainer)
                    }

                // The divider appears only with at least four videos, the same threshold that
                // shows cover4: totalCount 4 shows it, 3 hides it.
                divider?.setVisibility(
                    if (briefInfo != null &&
                        briefInfo.totalCount >= 4
                    ) 0 else 8
                )

            } else if (totalCount < 3) {
                // Without adjustment mode, fewer than three videos hides the row: totalCount 2
                // returns here and leaves the covers unbound.
                emptyContainer?.setGone()
                return
            }

            // ------------------------------------------------
            // Cover rendering
            // ------------------------------------------------

            coverContainer?.setVisibility(
                if (totalCount > 0) 0 else 8
            )

            // Both adjustment mode and normal mode reach this point, and demoCover is hidden
            // because only the demo path shows it.
            demoCover?.setGone()

            // Up to three videos fit the three masked covers; from four upward, cover4 shows a
            // fixed background image and cover3 gets a 9dp end margin.
            if (totalCount <= 3) {

                cover4.setGone()

            } else {

                cover4.setVisible()

                val url = ImageUrlProvider.getUrl(
                    "tiktok_live_broadcast_demand_5",
                    "ttlive_sub_only_video_cover_4_bg.png"
                )

                ImageLoader9.loadWithOptions(
                    cover4,
                    url,
                    null,
                    true
                )

                cover3?.setEndMargin(
                    DisplayUtils3.dpToPx(9f).toInt()
                )
            }

            cover1?.setAspectRatio(aspectRatio)
            cover2?.setAspectRatio(aspectRatio)
            cover3?.setAspectRatio(aspectRatio)

            // The first three brief items feed covers 1 to 3 by position; a null item still goes
            // to bindSovCover, which handles it.
            val item1 =
                briefInfo?.sovBriefInfo?.getItemAt(0)

            val item2 =
                briefInfo?.sovBriefInfo?.getItemAt(1)

            val item3 =
                briefInfo?.sovBriefInfo?.getItemAt(2)


            // Every cover gets the same anchor id and secUid, which go into its click listener.
            bindSovCover(
                item1,
                detailData.anchorDetail?.id,
                detailData.anchorDetail?.secUid,
                cover1,
                mask1Layout,
                mask1Icon,
                mask1Tag
            )
            bindSovCover(
                item2,
                detailData.anchorDetail?.id,
                detailData.anchorDetail?.secUid,
                cover2,
                mask2Layout,
                mask2Icon,
                mask2Tag
            )
            bindSovCover(
                item3,
                detailData.anchorDetail?.id,
                detailData.anchorDetail?.secUid,
                cover3,
                mask3Layout,
                mask3Icon,
                mask3Tag
            )


            // Both the setting and the host service must enable the video list before the row
            // shows liveIcon and opens details on tap; bindSovCover repeats the same test for each
            // cover.
            if (PrivilegePageVideoListSetting.isEnabled() && ServiceUtils.getService(
                    IHostSubscription::class.java
                ).isSubOnlyVideoListEnabled()
            ) {
                liveIcon?.setVisibility(0)
                val anchorDetail = data.data.anchorDetail
                itemView.attachListener(
                    PrivilegeDetailClickListener(
                        anchorDetail,
                        totalCount,
                        this
                    )
                )
            } else {
                liveIcon?.setVisibility(8)
            }
        }
    }


    /**
     * Renders one cover tile. When the video list is enabled, the cover becomes clickable and the
     * first matching state wins. Mask type 1 shows a fixed mask image and skips loading the cover.
     * lockInfo 1 loads the cover and shows the mask with a lock icon. lockInfo 2 loads the cover
     * and shows the tag. Any other case hides the mask and loads the cover. When the list is
     * disabled, only the mask-type-1 case and the plain cover remain.
     */
    fun bindSovCover(
        sovBriefInfo: SOVBriefInfo?,
        anchorId: Long?,
        secUid: String?,
        coverImage: AvatarView6?,
        mask: ConstraintLayout?,
        maskIcon: TuxIconView?,
        maskTag: TuxTag?,
    ) {
        if (PrivilegePageVideoListSetting.isEnabled()
            && ServiceUtils.getService(IHostSubscription::class.java).isSubOnlyVideoListEnabled()
        ) {
            coverImage?.run {
                isClickable = true
                actionClick(
                    AwemeActionClickListener(
                        this,
                        sovBriefInfo,
                        anchorId,
                        secUid
                    )
                )
            }

            when {
                // Mask type 1 is checked before lockInfo, so it takes precedence even for a locked
                // item.
                sovBriefInfo?.maskInfo?.type == 1 -> {

                    mask?.setVisibility(0)

                    ImageLoader9.load(
                        maskIcon,
                        "tiktok_live_watch_resource_demand_1",
                        "ttlive_sub_privilege_detail_sub_only_video_mask.png"
                    )
                    return

                }

                sovBriefInfo != null && sovBriefInfo.lockInfo == 1 -> {
                    ImageLoader2.get()
                        .load(sovBriefInfo.cover)
                        .into(coverImage)
                    mask?.setVisibility(0)
                    maskIcon?.setTuxIcon(
                        IconDrawableBuilder().apply {
                            resId = R.raw.icon_lock
                            colorAttr = R.attr.c76
                            tintEnabled = true
                        }
                    )
                    return
                }

                // lockInfo 2 shows the tag but leaves the mask's visibility as it was.
                sovBriefInfo != null && sovBriefInfo.lockInfo == 2 -> {
                    ImageLoader2.get()
                        .load(sovBriefInfo.cover)
                        .into(coverImage)
                    maskTag?.setVisibility(0)
                    return
                }

                else -> {

                    // A null sovBriefInfo lands here: the mask is hidden and a null cover is
                    // passed to the loader.
                    mask?.setVisibility(8)

                    ImageLoader2.get()
                        .load(sovBriefInfo?.cover)
                        .into(coverImage)

                    return
                }
            }
        }

        // Video list disabled: covers stay unclickable, only the mask state is shown
        if (sovBriefInfo?.maskInfo?.type == 1) {

            mask?.setVisibility(
                View.VISIBLE
            )

            ImageLoader9.load(
                maskIcon,
                "tiktok_live_watch_resource_demand_1",
                "ttlive_sub_privilege_detail_sub_only_video_mask.png"
            )

            return
        }

        mask?.setVisibilityImmediate(
            View.GONE
        )

        // lockInfo is ignored in this path, so locked items load their cover with no lock icon.
        ImageLoader2.get()
            .load(sovBriefInfo?.cover)
            .into(coverImage)
    }
}
