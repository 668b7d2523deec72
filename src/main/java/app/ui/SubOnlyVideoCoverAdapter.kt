/*
 * Feeds a RecyclerView of sub-only video cards from SubOnlyVideoCover items, using a
 * VideoCardViewHolder with a lockText label. On bind, one combined check of
 * PrivilegePageVideoListSetting and the host subscription flag eX0 decides both whether the card
 * is clickable and which of two rendering paths runs. With the check off, cards get a cover or
 * mask image and a styled lockText background. With it on, lockInfo also drives the shade, lock
 * icon and lockText.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

internal class SubOnlyVideoCoverAdapter(val owner: AwemeItemClickListener, val covers: List<SubOnlyVideoCover>) : RecyclerAdapter() {
    override fun getItemCount() = covers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as VideoCardViewHolder
        val cover = ListProtector.get(covers, i)
        holder.itemView?.let { itemView ->
            (itemView.layoutParams as ViewGroup.LayoutParams).let {
                it.width = DisplayUtils3.dpToPx(cover.widthDP.toFloat()).toInt()
                it.height = DisplayUtils3.dpToPx(cover.heightDP.toFloat()).toInt()
                ViewUtils5.setLayoutParams(itemView, it)
            }
        }
        holder.borderView.background = createRoundedDrawable(
                cornerRadius = DisplayUtils3.dpToPx(8f),
                backgroundColor = Color.TRANSPARENT,
                strokeColor = ThemeAttributeResolver.resolveColorAttr(R.attr.eqy, holder.itemView.context),
                strokeWidth = DisplayUtils3.dpToPx(0.5f).toInt())
        // The next test is the negation of this one over the same two values, so with unchanged
        // values a clickable card falls through to the lockInfo branches and a non-clickable one
        // takes the early-return path.
        if (PrivilegePageVideoListSetting.isEnabled && locator(IHostSubscription::class.java).eX0()) {
            holder.itemView.isClickable = true
            ViewUtils5.setClickListener(ItemClickDelegate(this, i), holder.itemView)
        }
        if (!PrivilegePageVideoListSetting.isEnabled || !locator(IHostSubscription::class.java).eX0()) {
            val briefInfo = cover.sovBriefInfo
            // Mask type 1 shows a bundled mask image and the locked overlay, returning before the
            // cover is loaded.
            if (briefInfo != null && briefInfo.maskInfo?.type == 1) {
                ImageLoader9.loadAsset(holder.coverView, "tiktok_live_watch_resource_demand_1", "ttlive_sub_privilege_detail_sub_only_video_mask.png")
                ViewUtils5.setVisibility(View.VISIBLE, holder.shadeView)
                ViewUtils5.setVisibilityGone(View.VISIBLE, holder.lockIconView)
                ViewUtils5.setVisibilityCompat(holder.lockText, View.GONE)
                return
            }
            // On this path lockInfo is ignored and lockText only gets a new background, its
            // visibility left as the layout or an earlier bind set it.
            ImageLoader2.createBuilder()
                    .withModel(briefInfo?.cover)
                    .into(holder.coverView)
            ViewUtils5.setVisibility(View.GONE, holder.shadeView)
            ViewUtils5.setVisibilityGone(View.GONE, holder.lockIconView)
            holder.lockText.background = createRoundedDrawable(
                    cornerRadius = DisplayUtils3.dpToPx(2f).toInt().toFloat(),
                    backgroundColor = ThemeAttributeResolver.resolveColorAttr(R.attr.eqb, holder.itemView.context),
                    strokeColor = 0,
                    strokeWidth = 0)
            return
        }
        // Same mask check as above, reached only on the clickable path.
        val cover1 = cover.sovBriefInfo
        if (cover1?.maskInfo?.type == 1) {
            ImageLoader9.loadAsset(holder.coverView, "tiktok_live_watch_resource_demand_1", "ttlive_sub_privilege_detail_sub_only_video_mask.png")
            ViewUtils5.setVisibility(View.VISIBLE, holder.shadeView)
            ViewUtils5.setVisibility(View.VISIBLE, holder.lockIconView)
            ViewUtils5.setVisibility(View.GONE, holder.lockText)
            return
        }
        ImageLoader2.createBuilder()
                .withModel(cover1?.cover)
                .into(holder.coverView)
        // lockInfo 1 shows shade and lock icon, 2 shows only lockText, and any other value or
        // missing info shows the bare cover.
        if (cover1?.lockInfo == 1) {
            ViewUtils5.setVisibility(View.VISIBLE, holder.shadeView)
            ViewUtils5.setVisibility(View.VISIBLE, holder.lockIconView)
            ViewUtils5.setVisibility(View.GONE, holder.lockText)
        } else if (cover1?.lockInfo == 2) {
            ViewUtils5.setVisibility(View.GONE, holder.shadeView)
            ViewUtils5.setVisibility(View.GONE, holder.lockIconView)
            ViewUtils5.setVisibility(View.VISIBLE, holder.lockText)
        } else {
            ViewUtils5.setVisibility(View.GONE, holder.shadeView)
            ViewUtils5.setVisibility(View.GONE, holder.lockIconView)
            ViewUtils5.setVisibility(View.GONE, holder.lockText)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Inflated unattached; the view is then tagged with its parent and the parent's hash, and
        // detached if a parent is already set.
        val inflate = ViewUtils5.inflate(ViewUtils5.from(viewGroup.context), R.layout.hm8, viewGroup, false)
        val holder: RecyclerView.ViewHolder = VideoCardViewHolder(inflate)
        try {
            holder.itemView?.setTag(R.id.ec2, ViewParentTag.of(viewGroup))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // Detach an item view that already has a parent so that RecyclerView does not crash
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                // The switch defaults to true and stays true if reading settings throws.
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder ${VideoCardViewHolder::class.java.name} parent ${viewGroup.javaClass.name} viewType $i")
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions here are printed and reported instead of thrown, so the holder is still
            // returned.
            ExceptionPrinter.print(e)
            ExceptionMonitor.report(e)
        }
        LastViewHolderRecord.className = VideoCardViewHolder::class.java.name
        return holder
    }
}
