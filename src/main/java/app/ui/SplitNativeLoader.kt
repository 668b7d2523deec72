/*
 * Finds split-install native library directories under the app's files directory and records them
 * in libDirs, keyed by a value derived from each name. getAppFilesDir resolves and caches the
 * files directory. When the given context cannot supply it, getAppFilesDir falls back to
 * reflection on the framework's ActivityThread. loadNativeLibs depends on getAppFilesDir to build
 * its base path.
 */
package app.ui

import android.app.Application
import android.content.Context
import java.io.File
import kotlin.io.FileWalkDirection
import kotlin.text.a0

/**
 * 加载native库
 */
object SplitNativeLoader {
    /**
     * Cleared and rebuilt on every loadNativeLibs call while loading is not disabled.
     */
    val libDirs = mutableMapOf<String, File>()
    val isDisabled: Boolean = ResolvedKeyHolder7.skipNativeLibLoading.value
    /**
     * PUBLICATION may run the initialiser more than once under contention, but only one result is
     * kept.
     */
    val configValue = lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) {
        File("")
    }

    fun getAppFilesDir(context: Context?): File? {
        // A cached directory is reused only while FilesDirCache marks it valid.
        if (FilesDirCache.cachedDir != null && FilesDirCache.cacheValid) {
            return FilesDirCache.cachedDir
        }
        // A null context makes the !! throw, which sends control to the reflective fallback.
        runCatching {
            FilesDirCache.cachedDir = context!!.filesDir
        }.onFailure {
            var applicationContext: Context? = null
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val currentActivityThreadMethod = activityThreadClass.getDeclaredMethod(
                    "currentActivityThread"
                )
                val activityThread = currentActivityThreadMethod.invoke(null)
                val mInitialApplicationField =
                    activityThreadClass.getDeclaredField("mInitialApplication").apply {
                        isAccessible = true
                    }
                val application = mInitialApplicationField.get(activityThread)
                if (application is Application) {
                    applicationContext = application.applicationContext
                    println("Application context obtained through ActivityThread: $applicationContext")
                } else {
                    println("Error: mInitialApplication is not an instance of Application")
                }
            } catch (ex: Exception) {
                println("Error: ${ex.message}")
            }
            // If reflection also fails, a Throwable carrying the first failure's message and the
            // process name is thrown to the caller.
            applicationContext ?: throw Throwable("${it.message}:${DebugContextInit.processName} applicationContext is null")

            FilesDirCache.cachedDir = applicationContext.filesDir
            // The recovered context is also handed to DebugContextInit.
            DebugContextInit.init(applicationContext)
        }

        return FilesDirCache.cachedDir
    }

    fun loadNativeLibs(context: Context?) {
        if (!isDisabled) {
            libDirs.clear()
            val baseDir =
                LocalFile(getAppFilesDir(context), "splitcompat/${AppContextHolder20.getAppVersion()}/native-libraries/")
            // One mode takes only the immediate subdirectories of the base directory, giving an
            // empty list if it cannot be listed. The other walks the whole tree for any file or
            // directory whose name contains .config.
            val soDirs = if (ResolvedKeyHolder7.listDirectoriesOnly.value) {
                val fileArray = baseDir.listFiles()
                if (fileArray != null) {
                    fileArray.filter { it.isDirectory }
                } else {
                    null
                }
                    ?: emptyList()
            } else {
                baseDir.walk(FileWalkDirection.TOP_DOWN)
                    .filter {
                        it.name.contains(".config.")
                    }
                    .toList()
            }
            soDirs.forEach {
                // A later entry with the same key overwrites an earlier one.
                libDirs[a0.LJJLIL(it.name, ".config.", it.name)] =
                    it
            }
        }
    }
}
