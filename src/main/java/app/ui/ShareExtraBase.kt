/*
 * Serializable sealed base for share extras, each carrying video share info and a backwards
 * mention struct.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.data.MentionStruct
import com.ss.android.ugc.aweme.sticker.data.VideoShareInfoStruct
import java.io.Serializable

sealed class ShareExtraBase(
    open val videoShareInfoStruct: VideoShareInfoStruct,
    open val videoShareBackwardsMentionStruct: MentionStruct
) : Serializable
