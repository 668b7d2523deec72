/*
 * Binds a music-square list cell for a template item, mirroring the effect variant. When the
 * music's isMdpSquareCollected flag is true, both bind steps go straight to the parent. Otherwise
 * the label becomes the template string, and the toolbar gets a touch listener with mode 4. The
 * icon and name come from the detail entry whose id matches the music's carried template id,
 * looked up through the list ability scoped to this view.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.ui.touch.MusicTouchListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAwemeListAbility
import com.ss.android.ugc.tiktok.lite.R

class TemplateMdpViewHolder(
    view: View,
    mPageType: String,
    listener: AwemeHolderListener,
    callback: DetailAwemeCallback,
) : MusicSquareViewHolder(view, mPageType, listener, callback) {
    
    override fun bindCover(
        position: Int,
        aweme: Aweme?,
    ) {
        // With the flag false or the music null, the parent binds first and c28 is then
        // relabelled.
        if (aweme?.music?.isMdpSquareCollected == true) {
            super.bindCover(position, aweme)
            return
        }
        super.bindCover(position, aweme)
        itemView.findViewById<TextView>(R.id.c28).text = itemView.context.getString(R.string.sre)
    }

    override fun bindMusicInfo(position: Int, aweme: Aweme?) {
        if (aweme?.music?.isMdpSquareCollected == true) {
            super.bindMusicInfo(position, aweme)
            return
        }
        // Here the follow-up count updates before the toolbar is wired, and a touch listener is
        // used instead of a click listener.
        updateFollowUpCount()
        val toolbarView = itemView.findViewById<View>(R.id.xki)
        toolbarView.setOnTouchListener(MusicTouchListener(this, toolbarView, 4))
        val startColor = ThemeAttrResolver2.resolveColor(R.attr.ym, itemView.context)
        val endColor = ThemeAttrResolver2.resolveColor(R.attr.tu, itemView.context)
        val bgView = itemView.findViewById<View>(R.id.xkj)
        // A theme attribute that fails to resolve leaves bgView's existing background in place.
        if (startColor != null && endColor != null) {
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            bgView.background = gradientDrawable
        }

        val img = itemView.findViewById<CoverImageView>(R.id.fav)
        val text = itemView.findViewById<TuxTextView>(R.id.fc1)
        val templateId = aweme?.music?.carryTemplateId()
        val ab = AbilityRegistry.getAbility(
            AbilityScope.forView(itemView, null),
            IMDPAwemeListAbility::class.java,
            null,
        )
        // A missing ability, list, template id or matching entry skips icon and name and goes
        // directly to bindDetailInfo.
        val templateInfo = ab?.getMusicAwemeList()?.detailInfos?.find { it.id == templateId }
        if (templateInfo != null) {
            img.placeholderImage = ThemeAttrResolver2.resolveDrawable(R.attr.zb, itemView.context)
            // The corner radius is applied only together with a non-empty icon URL; an empty URL
            // leaves just the placeholder set.
            if (StringParser.isNotEmpty(templateInfo.iconUrl)) {
                img.setImageURI(templateInfo.iconUrl)
                img.cornerRadius = DpConverter2.dpToPx(6)
            }
            // An empty name keeps the current text and its direction settings; otherwise the text
            // is forced to LTR only in non-RTL contexts.
            if (StringParser.isNotEmpty(templateInfo.name)) {
                if (!RtlUtils4.isRtl(itemView.context)) {
                    text.textDirection = View.TEXT_DIRECTION_LTR
                    text.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                text.text = templateInfo.name
            }
        }
        bindDetailInfo(position, text)
    }
}
