/*
 * Logs a title-show analytics event for a square video card when its title view is actually on
 * screen. It reads the card's aweme and view type from the held view holder, and effect or
 * template names from the detail model. From these it picks a recommend type and title, then sends
 * one event with music, prop and template ids. Paused, detached or off-screen cards, and cards
 * without music, log nothing.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder

class SquareTitleExposureListener(
    @JvmField val viewHolder: MusicSquareViewHolder,
    @JvmField val detailModel: MdpDetailModel,
) : ActionBarPresenter {

    override fun onTitleShow(view: View?, awemeId: String?) {
        if (viewHolder.isPaused || viewHolder.isDetached) {
            return
        }
        // getGlobalVisibleRect returns false when no part of the view is visible, so hidden titles
        // are not reported.
        if (view == null || !view.getGlobalVisibleRect(Rect())) {
            return
        }
        // Falls back to the music name when the helper returns null or empty. Only the music type
        // keeps this title, because the other branches replace it.
        var title = MusicTitleHelper.getTitle(view.context, viewHolder.aweme?.music?.convertToMusicModel())
        if (title.isNullOrEmpty()) {
            title = viewHolder.aweme?.music?.musicName ?: ""
        }

        val context = view.context
        val holder = viewHolder
        val aweme = holder.aweme
        val curViewType = holder.itemViewType
        val detailInfos = detailModel.detailInfos
        if (context == null) {
            return
        }
        val head = aweme.music ?: return
        head.musicName

        val recommendType: String
        // 110006: music square, 110007: effect square, anything else: template square
        when (curViewType) {
            110006 -> recommendType = "music"
            110007 -> {
                // Effect and template titles come from the detail info whose id matches the
                // carried id, or are empty when there is no match.
                title = detailInfos?.firstOrNull { it.id == head.carryEffectId() }?.name ?: ""
                recommendType = "effect"
            }
            else -> {
                title = detailInfos?.firstOrNull { it.id == head.carryTemplateId() }?.name ?: ""
                recommendType = "template"
            }
        }

        val recommendTexts = MusicDetailLauncher.getRecommendTexts(context, aweme.music)
        val metaSongId = head.carryMetaSongId()
        val params = EventParamsBuilder()
        params.appendParam("followup_square_recommend_type", recommendType)
        // The recommend-texts pair supplies the reason first and the copywriting second.
        params.appendParam("followup_square_recommend_reason", recommendTexts.first as String?)
        params.appendParam("followup_square_video_title_name", title)
        params.appendParam("followup_square_recommend_copywriting", recommendTexts.second as String?)
        params.appendParam("meta_song_id", metaSongId)
        params.appendParam("music_id", head.idStr)
        params.appendParam("prop_id", head.carryEffectId())
        params.appendParam("tt_template_type", head.carryTemplateType())
        params.appendParam("tt_template_id", head.carryTemplateId())
        EventLogger.trackEventAll("followup_square_video_title_show", params.params)
    }
}
