package app.ui

import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import java.io.File
import java.lang.reflect.Field
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AwS13S0100200_6
import kotlin.jvm.internal.AwS14S0100200_26
import kotlin.jvm.internal.AwS2S0000200_6
import kotlin.jvm.internal.AwS5S0000200_26
import kotlinx.coroutines.withContext

object SelectMusicCoroutine {
    /**
     * Returns the app's files directory. When [context] cannot provide it, the application
     * is looked up through ActivityThread instead.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun getCachedFilesDir(context: Context): File? {
        val cached = FilesDirCache.filesDir
        if (cached != null && FilesDirCache.useCache) {
            return cached
        }
        var appContext: Context? = null
        try {
            FilesDirCache.filesDir = context.filesDir
        } catch (e: Throwable) {
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val currentThread = activityThread.getDeclaredMethod("currentActivityThread").invoke(null)
                val declaredField: Field = activityThread.getDeclaredField("mInitialApplication")
                declaredField.isAccessible = true
                val application = declaredField.get(currentThread)
                if (application is Application) {
                    appContext = application.applicationContext
                    println("Application context obtained through ActivityThread: $appContext")
                } else {
                    println("Error: mInitialApplication is not an instance of Application")
                }
            } catch (e1: Exception) {
                println("Error: ${e1.message}")
            }
            if (appContext == null) {
                throw Throwable("${e.message}:${AppContextHolder.getDebugInfo()} applicationContext is null")
            }
            FilesDirCache.filesDir = appContext.filesDir
            AppContextHolder.setContext(appContext)
        }
        return FilesDirCache.filesDir
    }
}

/**
 * Selects [musicId] for [fragmentId], downloading the music first when no local file exists,
 * and updates the view state with the outcome.
 */
suspend fun LiveHighlightViewModel.selectMusicTask(
    fragmentId: Long,
    musicId: Long,
    showLoading: Boolean,
    context: Context
) {
    TraceLogger.begin("LiveHighlightViewModel@9d4.selectMusic\$1")
    selectedMusicIds[fragmentId] = musicId
    if (musicId == -1L) {
        setState(AwS5S0000200_26(fragmentId, musicId, 0))
        setState(AwS2S0000200_6(fragmentId, musicId, 0))
        TraceLogger.end("LiveHighlightViewModel@9d4.selectMusic\$1")
        return
    }
    var path: String = musicPaths[musicId] ?: ""
    val file: File? = runCatching {
        FileResolver.resolve(SelectMusicCoroutine.getCachedFilesDir(LiveAppContext.getContext()), path)
    }.getOrNull()
    if (file == null || !file.exists()) {
        musicPaths[musicId] = ""
        path = ""
        if (showLoading) {
            setState(AFwS226S0000000_6.`get$arr$`(93))
        }
        setState(AwS5S0000200_26(fragmentId, musicId, 1))
        withContext(mainDispatcher) {
            path = downloadMusic(musicId, context)
        }
    }
    val downloaded = path.isNotEmpty()
    musicPaths[musicId] = path
    LiveLogger.i(
        "LiveHighlightViewModel",
        "selectMusic download status: $downloaded, musicId: $musicId, fragmentId: $fragmentId"
    )
    val selectedMusicId = selectedMusicIds[fragmentId]
    // Only update the state if the fragment still has this music selected.
    if (selectedMusicId != null && selectedMusicId == musicId) {
        if (downloaded) {
            setState(AwS5S0000200_26(fragmentId, musicId, 2))
            setState(AwS2S0000200_6(fragmentId, musicId, 1))
        } else {
            val error = Throwable()
            setState(AwS14S0100200_26(fragmentId, musicId, error, 0))
            setState(AwS13S0100200_6(fragmentId, musicId, error, 1))
        }
    }
    TraceLogger.end("LiveHighlightViewModel@9d4.selectMusic\$1")
}
