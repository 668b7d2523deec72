package app.ui

import kotlin.jvm.internal.AFwS221S0000000_3

internal object SongListFactory {

    fun build(i: Int, z: Boolean, list: List<KaraokeSongInfo>): SongQueue {
        val mutableList = ArrayList(list)
        ViewUtils.removeMatching(mutableList, AFwS221S0000000_3.`get$arr$`(123))
        // A non-empty list gets a placeholder entry with id -2 at its end
        if (z && list.isNotEmpty()) {
            val fakeSingerId = MediaSource2.placeholderSource
            mutableList.add(
                KaraokeSongInfo(
                    -2L,
                    fakeSingerId,
                    fakeSingerId,
                    LyricSource.DUMMY,
                    "",
                    "",
                    0L,
                    EmptyList2,
                    false,
                    AddStatus.UN_ADD,
                    false,
                    RequestStatus.NOT_REQUESTED
                )
            )
        }
        return SongQueue(mutableList, z, i)
    }
}
