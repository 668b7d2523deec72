package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData

/**
 * Template slot information for cut-same mode
 *
 * Contains the maximum number of media items that can be selected,
 * the currently selected template position, and the list of selected media models.
 */
data class TemplateSlotInfo(
    /** Maximum number of media items that can be added */
    val maxCnt: Int = -1,

    /** Currently selected template slot position */
    val selectedPos: Int = -1,

    /** List of template slot extra data */
    val templateSlot: ArrayList<CutSameVideoImageExtraData> = ArrayList(),

    /** Selected media models */
    val mediaModelSelected: ArrayList<TikTokMediaModel> = ArrayList(),
)
