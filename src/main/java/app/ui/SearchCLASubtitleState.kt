/*
 * State for the search subtitle view model. Event fields default to null and are wrapped in
 * OneShot. The translation request starts at AsyncUninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.CaptionItemModel

data class SearchCLASubtitleState(
    val subtitleEnabledChanged: OneShot<ItemHolder4>? = null,
    val updateSubtitleTextEvent: OneShot<CaptionEvent>? = null,
    val onSubLoadFinished: SubLoadFinishedData? = null,
    val onSubSwitchCompleted: SubSwitchCompletedData? = null,
    val subtitleTranslationRequest: LoadState3<CaptionItemModel> = AsyncUninitialized,
    val switchSubtitle: OneShot<SwitchCaptionData>? = null
) : ViewState
