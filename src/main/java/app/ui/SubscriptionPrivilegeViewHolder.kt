/*
 * Binds a combined perk item into a card whose privileges appear as PrivilegeItemCompactView rows
 * in privilegeContainer; PrivilegeItemsBuilder builds the list and createItemView shapes each row.
 * bindBase runs on every bind, but the rows, the "more" control, the pin button and the detail
 * icon listener are set up only on the first bind, tracked by itemsBound. Rows beyond the first
 * ten are not added here; they go to ExpandOnceClickListenerPgc. For an exclusive item at position
 * 1, the extra content is a SubOnlyVideoView built only from sub-only video briefs, with no post
 * covers.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.ss.android.ugc.tiktok.lite.R

/**
 * 订阅权益视图持有者
 */
class SubscriptionPrivilegeViewHolder(view: View, val videoListAction: () -> Unit) : SubPrivilegeItemHolder(view) {
    /**
     * Every view lookup may yield null, and each later use is a safe call, so a missing view just
     * skips its part.
     */
    val privilegeContainer: LinearLayout? = view.findViewById(R.id.pnh)
    val detailIcon: LiveIconView? = view.findViewById(R.id.chv)
    val moreContainer: ViewGroup? = view.findViewById(R.id.tvm)
    val moreText: ScalableTextView2? = view.findViewById(R.id.tvs)
    val pinButton: TuxButton? = view.findViewById(R.id.pvh)

    // The privilege items are added to the container only on the first bind.
    var itemsBound = false
    var expanded = false

    override fun bind(combinedPerkItem: PrivilegeItem) {
        // item may be null after this cast and is handed on unchanged; a non-null value of another
        // type throws ClassCastException.
        val item = combinedPerkItem as SubCombinedPerkItem?
        bindBase(item)
        // A repeated bind updates only what bindBase sets and leaves everything below as the first
        // bind left it.
        if (itemsBound) return

        // Both checks must pass for the builder to receive DetailCallbackInvoker and
        // videoListAction; otherwise it receives DetailCallbackInvokerAlt and null.
        val privilegeList = if (PrivilegePageVideoListSetting.isEnabled() &&
            ServiceLocator.get(IHostSubscription::class.java).isPrivilegeVideoListEnabled()) {
            val context = itemView.context
            // This is null when there is no context or no activity can be found for it.
            val fragmentManager = itemView.context?.let { context ->
                ContextUtils.findActivity(context)?.supportFragmentManager
            }
            PrivilegeItemsBuilder.buildPrivilegeItems(
                item,
                context,
                fragmentManager,
                DetailCallbackInvoker(item),
                videoListAction
            )
        } else {
            val context = itemView.context
            val fragmentManager = itemView.context?.let { context ->
                ContextUtils.findActivity(context)?.supportFragmentManager
            }
            PrivilegeItemsBuilder.buildPrivilegeItems(
                item,
                context,
                fragmentManager,
                DetailCallbackInvokerAlt(item),
                null
            )
        }

        // Only the first 10 items are shown; the rest are added when the "more" control is clicked.
        if (privilegeList.size > 10) {
            // For example, 12 items make the control visible with text formatted from 12, add rows
            // 1 to 10 now, and leave rows 11 and 12 for the listener.
            ViewUtils.setVisible(moreContainer)
            moreText?.text = DisplayUtils3.getStringFormatted(
                R.string.pta,
                privilegeList.size
            )

            val compactItems = ListUtils17.takeFirst(privilegeList, 10)
            val normalItems = ListUtils17.dropFirst(
                10,
                privilegeList
            )

            compactItems.forEach { privilegeItem ->
                privilegeContainer?.addView(createItemView(privilegeItem, item))
            }

            // The listener gets only the items past the tenth, along with this holder and the perk
            // item.
            moreContainer?.setOnceClickListener(ExpandOnceClickListenerPgc(this, normalItems, item))
        } else {
            ViewUtils.setGone(moreContainer)
            privilegeList.forEach { privilegeItem ->
                privilegeContainer?.addView(createItemView(privilegeItem, item))
            }
        }

        // This is set after the rows exist, so a later bind cannot add the same rows again.
        itemsBound = true

        val pinAllowed = ViewUtils.isTrue(item?.data?.adminPermission?.allowPinPerk)
        val entryInfo = item?.fragment?.privilegeEntryInfo

        // All five checks must pass for the pin button to get text and
        // PrivilegeIntroFooterClickListener; a null item or null entry info, a non-owner, or the
        // "others_homepage" source take the else branch.
        if (pinAllowed &&
            item != null &&
            entryInfo != null &&
            entryInfo.isOwner &&
            item.entrySource != "others_homepage") {
            pinButton?.setVisibilityValue(0)
            pinButton?.text = DisplayUtils3.getStringResource(R.string.t8l)
            pinButton?.setButtonClickListener(PrivilegeIntroFooterClickListener(this, item))
        } else {
            pinButton?.setVisibilityValue(8)
        }

        // The listener is set from the nullable item, so it is set even when item is null.
        detailIcon?.setIconClickListener(PrivilegeDetailClickListener3(item))
    }

    /**
     * Returns null when the item view has no context; otherwise it returns a new compact row with
     * 8 dp vertical margins and a 16 dp start margin.
     */
    fun createItemView(
        item: PrivilegeItem2,
        perkItem: SubCombinedPerkItem?
    ): PrivilegeItemCompactView? {
        val context = itemView.context ?: return null
        val privilegeItemCompactView = PrivilegeItemCompactView(context)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DisplayUtils3.dpToPx(8f).toInt()
        layoutParams.bottomMargin = DisplayUtils3.dpToPx(8f).toInt()
        layoutParams.marginStart = DisplayUtils3.dpToPx(16f).toInt()

        // An exclusive item at position 1 moves its 16 dp end spacing from the row onto the arrow
        // icon, but only when the icon's params are ConstraintLayoutParams.
        if (item is ExclusivePrivilegeItem && item.position == 1) {
            layoutParams.marginEnd = DisplayUtils3.dpToPx(0f).toInt()
            val iconArrow = privilegeItemCompactView.iconArrow
            val iconLayoutParams = iconArrow.layoutParams
            if (iconLayoutParams is ConstraintLayoutParams) {
                iconLayoutParams.marginEnd = DisplayUtils3.dpToPx(16f).toInt()
            }
            iconArrow.applyLayoutParams(iconLayoutParams)
        } else {
            layoutParams.marginEnd = DisplayUtils3.dpToPx(16f).toInt()
        }

        privilegeItemCompactView.attachTracker()
        privilegeItemCompactView.layoutParams = layoutParams

        // Sizing the icon to 44 by 44 dp needs existing params; a null here throws.
        val iconLayoutParams = privilegeItemCompactView.icon.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        iconLayoutParams.width = DisplayUtils3.dpToPx(44f).toInt()
        iconLayoutParams.height = DisplayUtils3.dpToPx(44f).toInt()
        privilegeItemCompactView.icon.applyIconLayoutParams(iconLayoutParams)

        privilegeItemCompactView.setUIData(item)

        // The indicator is added only when the space info holds an indicator whose activity list
        // is not empty; clipToPadding is turned off either way.
        if (item is ExclusivePrivilegeItem && item.position == 2) {
            privilegeItemCompactView.extraBottomContainer?.apply {
                clipToPadding = false
                val spaceActivityIndicator = item.privilegeDetail.spaceInfo?.spaceActivityIndicator
                if (spaceActivityIndicator != null && !spaceActivityIndicator.spaceActivityInfoList.isEmpty()) {
                    val indicatorView = SpaceActivityIndicatorView(privilegeItemCompactView.context)
                    val indicatorLayoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    indicatorView.applyStyle(EmoteSizeSpec.SMALL, true)
                    indicatorView.bindIndicator(
                        spaceActivityIndicator,
                        SpaceIndicatorListener()
                    )
                    indicatorView.attachTracker()
                    indicatorView.layoutParams = indicatorLayoutParams
                    clipToPadding = false
                    addView(indicatorView)
                }
            }
        }

        // The video view is added even when there are no video briefs, in which case its recycler
        // keeps no adapter.
        if (item is ExclusivePrivilegeItem && item.position == 1) {
            privilegeItemCompactView.getExtraBottomContainer()?.apply {
                val videoView = SubOnlyVideoView(privilegeItemCompactView.context)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                videoView.attachTracker()
                videoView.setLayoutParams(layoutParams)
                val subOnlyVideoCovers = item.privilegeDetail.subOnlyVideosBriefInfo
                    ?.sovBriefInfo
                    ?.map {
                        // Each cover gets 109 and 150 when the preview tab is displayed or the
                        // preview page is not, and 90 and 124 only when the tab is off and the
                        // page is on.
                        SubOnlyVideoCover(
                            it,
                            if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() ||
                                !LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage()) {
                                109
                            } else {
                                90
                            },
                            if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() ||
                                !LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage()) {
                                150
                            } else {
                                124
                            },
                            item.privilegeDetail
                        )
                    }
                val anchorId = item.privilegeDetail.anchorDetail?.id
                val anchorSecUid = item.privilegeDetail.anchorDetail?.secUid

                // The opener and adapter share the same cover list and video view, so clicks and
                // displayed covers refer to the same items; unlike the PGC adapter, this one does
                // not receive the anchor id.
                subOnlyVideoCovers?.let {
                    val awemeListOpener = AwemeListOpener(
                        it,
                        videoView,
                        anchorId,
                        anchorSecUid
                    )
                    videoView.recyclerView.adapter =
                        SubOnlyVideoCoverAdapter(awemeListOpener, it)
                }
                addView(videoView)
            }
        }

        // Every row is given a PerkItemBuilderAction built from the perk item, the privilege item
        // and this holder.
        privilegeItemCompactView.bindClick(
            PerkItemBuilderAction(perkItem, item, this)
        )

        return privilegeItemCompactView
    }
}
