/*
 * Gathers a change-flags value, a drop state and one track list per track kind into one immutable
 * value; the generated equality compares all ten properties.
 */
package app.ui

/**
 * Track lists here are non-nullable, unlike DropTrackState.tracks.
 */
data class SubTrackData(
    val diffResult: TrackChangeFlags,
    val dropTrackState: DropTrackState,
    /** [NLETrackType.VIDEO] */val subVideoTrackList: List<TrackInfo>,
    /** [NLETrackType.INFO_STICKER] */val infoOrImageStickerTrackList: List<TrackInfo>,
    /** [NLETrackType.FILTER]*/ val filterTrackList: List<TrackInfo>,
    /** [NLETrackType.ADJUST] */val adjustTrackList: List<TrackInfo>,
    /** [NLETrackType.AUDIO]*/val audioTrackList: List<TrackInfo>,
    /** [NLETrackType.TEXT] */val textStickerTrackList: List<TrackInfo>,
    /** [NLETrackType.VIDEO_EFFECT] */val videoEffectList: List<TrackInfo>,
    /** [NLETrackType.LYRIC] */val lyricTrackList: List<TrackInfo>
)
