package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SubstituteMusicListItemStateCollector(
    val getMusicStateFlow: Flow<MusicItem>,
    val holder: MusicItemViewHolder,
) {
    suspend fun collect() {
        SectionTracer.beginSection("CommerceMusicSubstituteMusicListViewHolder@a057.bindUiState\$1\$2")
        // The UI updates only when itemState changes, not on every MusicItem emission. endSection
        // runs only after the flow completes.
        getMusicStateFlow.map { it.itemState }.distinctUntilChanged().collect { musicState ->
            holder.updateItemUI(musicState = musicState)
        }
        SectionTracer.endSection("CommerceMusicSubstituteMusicListViewHolder@a057.bindUiState\$1\$2")
    }
}
