/*
 * Cell data for one user emote in the suggest emote list, with an optional local bitmap, media
 * model and status values, whose content check looks only at emote id, image and bitmap.
 */
package app.ui

import android.graphics.Bitmap

import com.bytedance.android.livesdk.chatroom.api.UserEmote
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

public data class SuggestEmoteListEmoteCellData(
    public final val emote: UserEmote,
    public val curBitmap: Bitmap? = null,
    public val liveSubMediaModel: LiveSubMediaModel? = null,
    public val suggestEmoteDSAStatus: Int = 0,
    public val emoteOperator: Int = 0,
    public val autoDeleteDaysLeft: Int = -1) : EmoteCellData() {

    /**
     * Declared in the class body, so it takes no part in the data class equals or copy.
     */
    private val viewType: Int = 2

    // Same emote id, same image and same local bitmap.
    public override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other is SuggestEmoteListEmoteCellData) {
            return emote.emoteId == other.emote.emoteId && emote.image == other.emote.image &&
                other.curBitmap == curBitmap
        }
        // Cells of another class fall back to plain equality.
        return other == this
    }

    /**
     * Identity uses full data-class equality, so a cell whose bitmap or status changes counts as a
     * different item, not a changed one.
     */
    public override fun areItemTheSame(other: DiffItem): Boolean = other == this

    public override fun getType(): Int = viewType
}
