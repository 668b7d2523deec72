package app.ui

import kotlinx.coroutines.flow.FlowCollector

/** Emits the payload of the fetched photos paywall entry. */
internal suspend fun FlowCollector<PhotoMovieData>.emitPhotoPaywall(entry: PhotoSubCacheEntry<PhotoMovieData>) {
    // Only the payload is emitted, and the entry wrapper is dropped.
    emit(entry.payload)
}
