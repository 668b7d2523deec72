/*
 * Holds one emote cell for the sub-wave emote list, with its bitmap, media model, status and
 * operator value, and tells list diffing whether two cells match.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

data class SubWaveEmoteCellData(
    val emote: EmoteModel,
    val curBitmap: Bitmap? = null,
    val liveSubMediaModel: LiveSubMediaModel? = null,
    val subWaveDsaStatus: Int = 0,
    val emoteOperator: Int = 0,
) :
    EmoteListItem() {
    override fun areItemTheSame(other: DiffItem): Boolean {
        // Identity uses data class equality, so any changed field, bitmap included, makes the
        // cells count as different items.
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Content matches on emoteId, image, emoteResource and bitmap only, ignoring the media
        // model, status and operator fields.
        return if (other is SubWaveEmoteCellData) {
            return emote.emoteId == other.emote.emoteId
                    && emote.image == other.emote.image
                    && emote.emoteResource == other.emote.emoteResource && other.curBitmap == this.curBitmap
        } else {
            other == this
        }
    }

    /**
     * Type 2 is what AppendSuggestEmotesFilter counts as an emote cell when checking the limit.
     */
    override fun getType(): Int = 2

    override fun toString(): String {
        return "SubWaveEmoteListEmoteCellData(emote=$emote, curBitmap=$curBitmap, liveSubMediaModel=$liveSubMediaModel, subWaveEmoteDSAStatus=$subWaveDsaStatus, emoteOperator=$emoteOperator)"
    }

}
