/*
 * Loads initial data on IO using the saved init version, raised to zero if negative.
 */
package app.ui

import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BGMSongListRepository.initAllData() = withContext(Dispatchers.IO) {
    api.initData(max(BeautyPreferences.BGM_INIT_VERSION.getValue(), 0L)).data
}
