/*
 * Keeps one shared player and an id-keyed track cache for sleep music. playMusic creates the
 * player lazily, then plays a cached track or fetches it first; pauseMusic pauses it; releaseMusic
 * cancels job, drops the player and clears the cache.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SleepMusicController {
	val downtimeScope = LazyFactory.create { CoroutineScopeFactory.create(Dispatchers.Main) }
	val sleepScope = LazyFactory.create { CoroutineScopeFactory.create(Dispatchers.Main) }

	var logger: MusicPlayer? = null
	val musicCache = HashMap<String, MusicTrack>()
	var job: Job? = null

	fun releaseMusic() {
		job?.cancel()
		job = null
		// The player is captured and the field cleared at once, so a later playMusic builds a new
		// player while the old one is released in the launched coroutine.
		val player = logger
		logger = null
		sleepScope.value.launch {
			player?.release()
			musicCache.clear()
		}
	}

	fun playMusic(musicId: String) {
		if (logger == null) {
			logger = MusicPlayer("SleepHourMusicManager")
		}
		if (musicCache.containsKey(musicId)) {
			sleepScope.value.launch {
				musicCache[musicId]?.also {
					logger?.play(it)
				}
			}
		} else
			CoroutineScopeFactory.create(Dispatchers.Default).launch {
				// Fetches the track at a low volume and plays it once it is cached
				FetchMusicByIdCoroutine(musicId, 0.2f) {
					// Runs on the main thread after the fetch, and plays nothing if no track was
					// cached for this id.
					musicCache[musicId]?.also { logger?.play(it) }
				}.run()
			}
	}

	fun pauseMusic() {
		sleepScope.value.launch {
			logger?.pause()
		}
	}
}
