/*
 * Immutable view state for the template list: the selected template, the full list, video-play
 * fields, and several event values wrapped in OneShot.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class TemplateListState(
    val selectTemplateItem: TemplateItem? = null,
    val templateItemList: List<TemplateItem> = emptyList(),
    val onPicSelectFinished: OneShot<MediaSelection?> = OneShot(null),
    val onGalleryClose: OneShot<Boolean> = OneShot(false),
    val onPicSelectBegin: OneShot<Int> = OneShot(-1),
    val onPicSelectFinishedCommonMode: OneShot<List<TikTokMediaModel>?> = OneShot(null),
    val scrollToTemplateItem: OneShot<TemplateItem>? = null,
    val returnTakoToEditPrompt: OneShot<ReturnTakoData>? = null,
    val returnTakoToCreate: OneShot<ReturnTakoData>? = null,
    val maskForVideoPlay: Int = 0,
    val videoPlayEvent: Boolean = true,
) : ViewState
