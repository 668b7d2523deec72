/*
 * Immutable state for an effect option: visibility, list flag, and optional list data paired with
 * a string map.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel

data class SubmitEffectOptionState(
    val visible: Int,
    val isShowEffectList: Boolean,
    val listData: Pair<EffectDraftSubmissionListViewModel, Map<String, String>>?,
)
