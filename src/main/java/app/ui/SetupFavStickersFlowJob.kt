/*
 * Keeps the repository's favourite-sticker state in step with the database by merging two live
 * queries.
 */
package app.ui

import kotlinx.coroutines.flow.combine

class SetupFavStickersFlowJob(
    private val repo: StickersRepoImpl,
) {
    suspend fun execute() {
        // combine re-runs whenever either query emits and reuses the other query's latest value.
        // Nothing is emitted until both queries have emitted once.
        combine(
            repo.database.favouriteStickerDao().getFavouriteStickers(
                repo.currentUid,
            ),
            repo.database.setStickersDao().observeSetStickers(
                repo.currentUid,
            ),
        ) { favouriteStickers, giphy: GiphyResponse? ->
            val sortedStickers: List<FavouriteStickerEntity> =
                favouriteStickers.sortedByDescending { it.favTime }
            // Newest first, so a favTime of 300 comes before 100. The rows are then converted
            // using the giphy data, which may be null.
            sortedStickers.toSticker(giphy)
        }
            .collect { repo.favouriteStickerStorage.value = it }
    }
}
