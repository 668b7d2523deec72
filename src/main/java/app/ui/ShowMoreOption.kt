/*
 * Draft event that carries the video publish edit model as its data.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class ShowMoreOption(val data: VideoPublishEditModel) : DraftEvent()
