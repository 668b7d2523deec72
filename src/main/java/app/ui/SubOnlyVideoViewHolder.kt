/*
 * Binds the sub-only video privilege card in one of three ways, chosen from the item's fragment
 * source and the brief info. For the demo source it shows a bundled placeholder and hides the real
 * covers. Otherwise totalCount sets the header, status, see-all and divider views, and the first
 * three sovBriefInfo entries go through bindCover. A fourth tile appears only when there are more
 * than three videos. The click behaviour in bind and in bindCover is gated on the same pair of
 * checks: PrivilegePageVideoListSetting.isEnabled and the host subscription service's
 * isSubOnlyEnabled.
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

/**
 * Every child view is looked up once at construction and used through ?.let or a nullable
 * parameter, so a layout that lacks an id skips that step rather than failing. The holder itself,
 * not onClick, is what bind hands to PrivilegeSheetClickListener.
 */
class SubOnlyVideoViewHolder(
    view: View,
    val onClick: () -> Unit
) : SubPrivilegeItemHolder(view) {
    
    val titleText = view.findViewById<ScalableTextView>(R.id.znl)
    val statusIcon = view.findViewById<LiveIconView>(R.id.y3x)
    val statusText = view.findViewById<ScalableTextView>(R.id.yne)
    val seeAllText = view.findViewById<ScalableTextView>(R.id.z7h)
    val seeAllDivider = view.findViewById<View>(R.id.vu7)
    val emptyContainer = view.findViewById<ViewGroup>(R.id.t3v)
    val demoCoverImage = view.findViewById<AvatarView6>(R.id.f_k)
    val coverContainer = view.findViewById<ViewGroup>(R.id.video_cover_container)
    val coverImage1 = view.findViewById<AvatarView6>(R.id.video_cover_1)
    val coverImage2 = view.findViewById<AvatarView6>(R.id.video_cover_2)
    val coverImage3 = view.findViewById<AvatarView6>(R.id.video_cover_3)
    /**
     * This tile is an AutoRtlImageView rather than an AvatarView6, so it is never passed to
     * bindCover and gets no aspect ratio; it only ever shows a static background image.
     */
    val coverImage4 = view.findViewById<AutoRtlImageView>(R.id.video_cover_4)
    val maskLayout1 = view.findViewById<ConstraintLayout>(R.id.video_cover_mask_1)
    val maskIcon1 = view.findViewById<TuxIconView>(R.id.video_cover_mask_icon_1)
    val maskTag1 = view.findViewById<TuxTag>(R.id.y3u)
    val maskLayout2 = view.findViewById<ConstraintLayout>(R.id.video_cover_mask_2)
    val maskIcon2 = view.findViewById<TuxIconView>(R.id.video_cover_mask_icon_2)
    val maskTag2 = view.findViewById<TuxTag>(R.id.y3v)
    val maskLayout3 = view.findViewById<ConstraintLayout>(R.id.video_cover_mask_3)
    val maskIcon3 = view.findViewById<TuxIconView>(R.id.video_cover_mask_icon_3)
    val maskTag3 = view.findViewById<TuxTag>(R.id.y3w)
    /**
     * Applied only to the first three covers in bind.
     */
    val coverAspectRatio = 0.7266667f
    
    override fun bind(item: BaseItemModel) {
        // An unchecked cast, so any other BaseItemModel throws here; only SubPrivilegeItem may be
        // routed to this holder.
        item as SubPrivilegeItem
        // Runs before the fragment null check, so it happens even when the rest of bind is
        // skipped.
        bindItemOnce(item)
        val subscriptionPrivileges = item.data
        val model = item.fragment
        // With no fragment nothing below runs, and the views keep whatever state they already had.
        if (model != null) {
            val subOnlyVideosBriefInfo = subscriptionPrivileges.subOnlyVideosBriefInfo
            // Missing brief info counts as zero. That hides the cover row and the see-all text,
            // and without the adjustments flag it ends bind early.
            val totalCount = subOnlyVideosBriefInfo?.totalCount ?: 0
            titleText?.let {
                // The header uses totalCountStr, falling back to the literal "0", not the numeric
                // totalCount. It is set before the source check, so the demo path sets it and then
                // hides it.
                it.text = DisplayUtils.getStringFormatted(
                    R.string.pto,
                    subOnlyVideosBriefInfo?.totalCountStr ?: "0")
            }
            if (model.source == PrivilegeSource.SUB_ONLY_VIDEO.source) {
                titleText?.let {
                    ViewUtils.setGone(it)
                }
                // The demo card uses no brief-info data, only a bundled placeholder image.
                ImageLoader.loadResource(
                    this.demoCoverImage,
                    "tiktok_live_watch_resource_normal_1",
                    "ttlive_sub_only_video_demo_card_image_holder.png")
                demoCoverImage?.let {
                    ViewUtils.setVisible(it)
                }
                coverContainer?.let {
                    ViewUtils.setGone(it)
                }
            } else {
                // A null brief info and a false flag both fall to the else branch, which enforces
                // the three-video minimum.
                if (subscriptionPrivileges.subOnlyVideosBriefInfo?.isSovAdjustmentsEnabledForConsumer == true) {
                    // Only creatorStatus 1 renders the status block. Any other value, including
                    // null, ends bind before the covers or the click listener are touched.
                    if (subscriptionPrivileges.subOnlyVideosBriefInfo?.creatorStatus == 1) {
                        statusText?.let {
                            it.setTextColor(
                                ThemeAttributeResolver.resolveThemeColor(R.attr.esh, it.context)
                            )
                            it.text = DisplayUtils.getStringResource(R.string.mfj)
                            ViewHelper.setVisibility(0, it)
                            val layoutParams = it.layoutParams
                            // The top margin changes only when the params are MarginLayoutParams;
                            // otherwise it is left as is.
                            val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                            marginLayoutParams?.let { mp ->
                                mp.topMargin = DimenUtils.toPixels(DpConverter.dpValue(8))
                                ViewHelper.setLayoutParams(it, mp)
                            }
                            // The bottom padding is 12dp when there are videos below the text, and
                            // 0 when totalCount is 0 and the cover row will be hidden.
                            it.setPadding(
                                0,
                                0,
                                0,
                                DimenUtils.toPixels(
                                    DpConverter.dpValue(
                                        if (totalCount > 0) 12 else 0)))
                        }
                        seeAllText?.let {
                            it.text = DisplayUtils.getStringResource(R.string.n8q)
                        }
                        seeAllText?.let {
                            // Passes 0 only when totalCount > 0, else 8; for example totalCount 0
                            // passes 8.
                            ViewHelper.setVisibility(
                                if (totalCount > 0) 0 else 8,
                                it)
                        }
                        val layoutParams1 = coverContainer?.layoutParams
                        val marginLayoutParams1 = if (layoutParams1 is ViewGroup.MarginLayoutParams) layoutParams1 else null
                        // Clears both margins so the cover row sits directly under the status text
                        // in this layout.
                        marginLayoutParams1?.let {
                            it.topMargin = 0
                            it.bottomMargin = 0
                            ViewHelper.updateLayoutParams(it, coverContainer)
                        }
                        // Reads the same count with the same zero fallback; 4 or more passes 0, so
                        // 4 shows the divider while 3 hides it.
                        seeAllDivider?.let {
                            ViewHelper.setVisibility(
                                if ((subscriptionPrivileges.subOnlyVideosBriefInfo?.totalCount
                                        ?: 0) >= 4) 0 else 8,
                                it)
                        }
                    } else {
                        // Both ways out return: the inner one after hiding the container, the
                        // trailing one when the container is null. Either way covers and click
                        // setup are skipped.
                        emptyContainer?.let {
                            ViewUtils.setGone(it)
                            return
                        }
                        return
                    }
                } else {
                    // Without the adjustments the section needs at least three videos
                    if (totalCount < 3) {
                        emptyContainer?.let {
                            ViewUtils.setGone(it)
                            return
                        }
                        return
                    }
                }
                // In the non-adjustment path totalCount is already at least 3 here, so only the
                // creatorStatus 1 path can pass 8.
                coverContainer?.let {
                    ViewHelper.setVisibility(if (totalCount > 0) 0 else 8, it)
                }
                demoCoverImage?.let {
                    ViewUtils.setGone(it)
                }
                // Three videos fill the three bindable covers. With 5, the fourth tile is shown
                // with a static background, and the third cover gets a 9dp end margin.
                if (totalCount <= 3) {
                    ViewUtils.setGone(coverImage4)
                } else {
                    ViewUtils.setVisible(coverImage4)
                    val url = ImageUrlProvider.getUrl(
                        "tiktok_live_broadcast_demand_5",
                        "ttlive_sub_only_video_cover_4_bg.png")
                    ImageLoader.loadImage(coverImage4, url, null, true)
                    coverImage3?.let {
                        ViewUtils.setEndMargin(
                            DisplayUtils.dpToPxFloat(9.0f).toInt(),
                            it)
                    }
                }
                coverImage1?.setAspectRatio(coverAspectRatio)
                coverImage2?.setAspectRatio(coverAspectRatio)
                coverImage3?.setAspectRatio(coverAspectRatio)
                val subOnlyVideosBriefInfo2 = subscriptionPrivileges.subOnlyVideosBriefInfo
                val sovBriefInfo = subOnlyVideosBriefInfo2?.sovBriefInfo
                // Slot 0. Anything getItem returns that is not an SOVBriefInfo becomes null
                // through the as? cast, and bindCover then treats the slot as having no data.
                val sOVBriefInfo = sovBriefInfo?.let {
                    ListUtils.getItem(
                        0,
                        it) as? SOVBriefInfo
                }
                // The anchor id and secUid are re-read for each slot but are the same values every
                // time.
                val anchorId = subscriptionPrivileges.anchorDetail?.id
                val secUid = subscriptionPrivileges.anchorDetail?.secUid
                bindCover(
                    sOVBriefInfo,
                    anchorId,
                    secUid,
                    this.coverImage1,
                    this.maskLayout1,
                    this.maskIcon1,
                    this.maskTag1)
                val subOnlyVideosBriefInfo3 = subscriptionPrivileges.subOnlyVideosBriefInfo
                val sovBriefInfo2 = subOnlyVideosBriefInfo3?.sovBriefInfo
                // Slot 1, bound the same way to the second cover set.
                val sOVBriefInfo2 = sovBriefInfo2?.let {
                    ListUtils.getItem(
                        1,
                        it) as? SOVBriefInfo
                }
                val anchorId2 = subscriptionPrivileges.anchorDetail?.id
                val secUid2 = subscriptionPrivileges.anchorDetail?.secUid
                bindCover(
                    sOVBriefInfo2,
                    anchorId2,
                    secUid2,
                    coverImage2,
                    maskLayout2,
                    maskIcon2,
                    maskTag2)
                val subOnlyVideosBriefInfo4 = subscriptionPrivileges.subOnlyVideosBriefInfo
                val sovBriefInfo3 = subOnlyVideosBriefInfo4?.sovBriefInfo
                // Slot 2, bound to the third cover set, which may have just received the end
                // margin.
                val sOVBriefInfo3 = sovBriefInfo3?.let {
                    ListUtils.getItem(
                        2,
                        it) as? SOVBriefInfo
                }
                val anchorId3 = subscriptionPrivileges.anchorDetail?.id
                val secUid3 = subscriptionPrivileges.anchorDetail?.secUid
                bindCover(
                    sOVBriefInfo3,
                    anchorId3,
                    secUid3,
                    coverImage3,
                    maskLayout3,
                    maskIcon3,
                    maskTag3)
                // The same gate that bindCover checks; the service returned by ServiceLocator is
                // called without a null check.
                if (PrivilegePageVideoListSetting.isEnabled() &&
                    ServiceLocator.getService(
                        IHostSubscription::class.java).isSubOnlyEnabled()) {
                    statusIcon?.let {
                        ViewHelper.setVisibility(0, it)
                    }
                    // Binds on itemView, so the whole card opens the sheet, with the anchor
                    // detail, totalCount and this holder.
                    ViewHelper.bindClickListener(
                        PrivilegeSheetClickListener(
                            item.data.anchorDetail,
                            totalCount,
                            this),
                        itemView)
                } else {
                    // When the gate is off, only the icon is hidden; bind does not touch any
                    // listener already on itemView.
                    statusIcon?.let {
                        ViewHelper.setVisibility(8, it)
                    }
                }
            }
        }
    }

    /**
     * Picks per cover between a mask resource, a lock icon, a tag or a plain cover, and the first
     * matching rule returns. With the gate on, the cover also becomes clickable before any rule
     * runs. With the gate off, only the mask rule applies and lockInfo is ignored. A null
     * sOVBriefInfo matches no rule, so the mask layout is hidden and a null cover is loaded.
     */
    fun bindCover(
        sOVBriefInfo: SOVBriefInfo?,
        anchorId: Long?,
        anchorSecUid: String?,
        imageView: AvatarView6?,
        layout: ConstraintLayout?,
        maskIcon: TuxIconView?,
        maskTag: TuxTag?
    ) {
        val isEnabled = PrivilegePageVideoListSetting.isEnabled()
        if (isEnabled && ServiceLocator.getService(
                IHostSubscription::class.java).isSubOnlyEnabled()) {
            imageView?.let {
                // Set even when sOVBriefInfo is null; AwemeSettingClickListener receives the view,
                // the info, the anchor id and the secUid.
                it.isClickable = true
                ViewHelper.setClickListener(
                    it,
                    AwemeSettingClickListener(
                        it,
                        sOVBriefInfo,
                        anchorId,
                        anchorSecUid))
            }
            // A maskInfo type of 1 wins over any lockInfo. The cover itself is not loaded in this
            // branch; only the mask icon resource is.
            if (sOVBriefInfo?.maskInfo?.type == 1) {
                layout?.let {
                    ViewHelper.setVisibility(0, it)
                }
                ImageLoader.loadResource(
                    maskIcon,
                    "tiktok_live_watch_resource_demand_1",
                    "ttlive_sub_privilege_detail_sub_only_video_mask.png")
                return
            }
            // The equality with 1 implies a non-null sOVBriefInfo, which is why cover is read
            // without a safe call.
            if (sOVBriefInfo?.lockInfo == 1) {
                ImageRequestManager.get().load(sOVBriefInfo.cover).into(imageView)
                layout?.let {
                    ViewHelper.setVisibility(0, it)
                }
                maskIcon?.let {
                    // A theme-tinted lock icon, auto-mirrored for right-to-left layouts.
                    val iconSpec = IconSpec()
                    iconSpec.iconRes = R.raw.icon_lock
                    iconSpec.tintColorAttr = R.attr.c76
                    iconSpec.autoMirrored = true
                    it.setTuxIcon(iconSpec)
                }
                return
            }
            // Loads the cover and shows only the tag; this branch leaves the mask layout's
            // visibility unchanged.
            if (sOVBriefInfo?.lockInfo == 2) {
                ImageRequestManager.get().load(sOVBriefInfo.cover).into(imageView)
                maskTag?.let {
                    ViewHelper.setVisibility(0, it)
                }
                return
            }
            // Reached for any other lockInfo or a null info: the mask layout is hidden and the
            // plain cover is loaded.
            layout?.let {
                ViewHelper.setVisibility(8, it)
            }
            ImageRequestManager.get().load(sOVBriefInfo?.cover).into(imageView)
            return
        }
        // With the gate off, no click listener is set here and lockInfo is never checked; only the
        // mask rule applies.
        if (sOVBriefInfo?.maskInfo?.type == 1) {
            layout?.let {
                ViewHelper.setVisibility(0, it)
            }
            ImageLoader.loadResource(
                maskIcon,
                "tiktok_live_watch_resource_demand_1",
                "ttlive_sub_privilege_detail_sub_only_video_mask.png")
            return
        }
        layout?.let {
            // Uses forceVisibility rather than setVisibility to hide the layout before loading the
            // plain cover.
            ViewHelper.forceVisibility(8, it)
        }
        ImageRequestManager.get().load(sOVBriefInfo?.cover).into(imageView)
    }
}
