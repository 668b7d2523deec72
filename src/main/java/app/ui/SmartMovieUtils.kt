/*
 * Builds the upload package for smart movie analysis: a feature.json describing each picture, and
 * a zip holding that JSON plus resized image files. generateZip walks the pictures alongside their
 * MetaExt entries by index. Pictures that need features get feature data and include tags, the
 * rest get a plain image tag, and each is serialized through buildImageInfoList.
 * checkNotMainThread only logs when called on the main thread, and clampDuration caps durations
 * according to how many items there are.
 */
package app.ui

import android.os.Looper
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.AlgorithmData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.C3FeatureData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.ClassifyData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.FacedFeatureData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.ImageInfoList
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.NhFeatureData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.PictureInfoOpt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.ThemeFeature
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONObject

object SmartMovieUtils {

    /**
     * Returns at once off the main thread; on the main thread it queries the debug service when
     * one is present and logs an info message naming the method.
     */
    fun checkNotMainThread(method: String) {
        val looper = Looper.getMainLooper()
        if (Looper.myLooper() != looper) {
            return
        }
        val message = "$method must not run on main thread"
        val service = pluggableSpi(IToolsDebugGpService::class.java)
        if (service != null) {
            service.isOpen()
        }
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "SmartMovieExt $message")
    }

    /**
     * Replaces the given meta's includes in place with the single tag image, so the caller's
     * MetaExt changes too; the list set here is immutable, so later code must replace it rather
     * than add to it.
     */
    fun buildImageInfo(ext: MetaExt): ImageInfoList {
        val list = Collections.singletonList("image")
        ext.includes = list
        return ImageInfoList(ext)
    }

    /**
     * Caps every duration at 10000 when the list has more than one item and at 100000 for a single
     * item, keeping shorter durations; e.g. 25000 and 4000 in a two-item list become 10000 and
     * 4000. An empty list is left alone.
     */
    fun clampDuration(list: List<MetaExt>) {
        if (list.isEmpty()) {
            return
        }
        var cap: Long
        cap = if (list.size > 1) {
            10000L
        } else {
            100000L
        }
        for (ext in list) {
            val current = ext.duration
            val clamped = cap
            val result = if (current < clamped) current else clamped
            ext.duration = result
        }
    }

    /**
     * Must run off the main thread inside a coroutine. It writes feature.json and upload.zip under
     * basePath/tos/timestamp, creating the folders as needed, and returns the zip's absolute path.
     * A null picture list still produces a feature.json with an empty image_info_list.
     */
    suspend fun generateZip(
        timestamp: String,
        basePath: String,
        list1: List<PictureInfoOpt>?,
        list2: List<MetaExt>
    ): String {
        checkNotMainThread("generateZip")
        ToolsLog.logInfo(LogTags6.SMART_MOVIE, "SmartMovieLogicExt", "generateZip timestamp=$timestamp")
        JobCanceller2.bindContext(coroutineContext)
        val tosDir = LocalFile(basePath, "tos")
        if (!tosDir.exists()) {
            tosDir.mkdirs()
        }
        val timeDir = LocalFile(tosDir, timestamp)
        if (!timeDir.exists()) {
            timeDir.mkdirs()
        }
        val zipFile = LocalFile(timeDir, "upload.zip")
        val jsonArray = JSONArray()
        if (list1 != null) {
            var index = 0
            for (picInfo in list1) {
                JobCanceller2.bindContext(coroutineContext)
                // Pictures and metas are paired by position, so list2 needs an entry at every
                // index of list1, and the cast expects that entry to be a MetaExt.
                val meta = ListProtector.get(list2, index) as MetaExt
                val imageInfo: ImageInfoList
                if (picInfo.needFeature) {
                    // A missing algorithmData is replaced by empty feature containers, so the
                    // picture is serialized without feature tags.
                    val data = picInfo.algorithmData ?: AlgorithmData(
                        ArrayList(),
                        FacedFeatureData(ArrayList()),
                        C3FeatureData(),
                        NhFeatureData(),
                        ClassifyData()
                    )
                    val info = ImageInfoList()
                    info.meta = meta
                    info.faceFeatureV2 = data.facedFeatureData.vcFaceFeature
                    info.c3Feature = data.c3FeatureData.vcC3Feature
                    info.saliencyMask = data.nhFeatureData.vcNhFeature
                    val theme = ThemeFeature(data.classifyData.vcScore, data.classifyData.vcFeature)
                    info.themeFeature = theme
                    // Record which feature sets are actually present
                    val includes = ArrayList<String>()
                    val c3 = info.c3Feature
                    if (!c3.isEmpty()) {
                        includes.add("c3")
                    }
                    val saliency = info.saliencyMask
                    if (!saliency.isEmpty()) {
                        includes.add("saliency")
                    }
                    val faces = info.faceFeatureV2
                    if (!faces.isEmpty()) {
                        includes.add("face")
                    }
                    val themeScore = info.themeFeature.score
                    if (!themeScore.isEmpty()) {
                        includes.add("themefeature")
                    }
                    // Overwrites the meta's includes, which buildImageInfoList writes out as the
                    // includes array.
                    meta.includes = includes
                    imageInfo = info
                } else {
                    imageInfo = buildImageInfo(meta)
                }
                val json = buildImageInfoList(imageInfo)
                jsonArray.put(json)
                index++
            }
        }
        val versionObj = JSONObject()
        versionObj.put("image_info_list", jsonArray)
        // The JSON root holds the image list and the version string 2.0.
        versionObj.put("version", "2.0")
        val featureFile = LocalFile(timeDir, "feature.json")
        val jsonStr = ViewUtils5.toJsonString(versionObj)
        checkNotMainThread("writeStringToFile")
        val featureDir = featureFile.parentFile
        if (featureDir != null) {
            if (!featureDir.exists()) {
                featureDir.mkdirs()
            }
            val featureWriter = ConfigFileWriter(featureFile)
            featureWriter.use {
                it.write(jsonStr)
            }
        }
        // The zip is filled only after feature.json is written, since its last entry is read back
        // from that file.
        val zipOut = ZipOutputStream(FileOutput(zipFile))
        zipOut.use { zos ->
            // Entry names already written, so duplicate file names are skipped
            val added = HashSet<String>()
            list1?.forEach { picInfo ->
                if (!picInfo.needFeature) {
                    var hasPath = false
                    if (picInfo.resizePath.length > 0) {
                        hasPath = true
                    }
                    if (hasPath) {
                        val resizeFile = LocalFile(picInfo.resizePath)
                        if (!resizeFile.exists()) {
                            return@forEach
                        }
                        if (!added.add(resizeFile.name)) {
                            return@forEach
                        }
                        zos.putNextEntry(ZipEntry(resizeFile.name))
                        CacheFileInputStream(resizeFile).use { fis ->
                            StreamUtils2.copy(fis, zos)
                        }
                        zos.closeEntry()
                    }
                }
            }
            // feature.json is added last, after the image entries.
            zos.putNextEntry(ZipEntry(featureFile.name))
            CacheFileInputStream(featureFile).use { fis ->
                StreamUtils2.copy(fis, zos)
            }
            zos.closeEntry()
        }
        return zipFile.absolutePath
    }

    /**
     * Serializes one ImageInfoList into a meta object, the c3 and saliency arrays, face boxes as
     * x, y, width and height objects, the theme score and feature, and relationTag, wrapping each
     * list field directly in a JSONArray.
     */
    private fun buildImageInfoList(info: ImageInfoList): JSONObject {
        val json = JSONObject()
        val metaJson = JSONObject()
        metaJson.put("name", info.meta.name)
        metaJson.put("width", info.meta.width)
        metaJson.put("height", info.meta.height)
        metaJson.put("path", info.meta.path)
        metaJson.put("rotation", info.meta.rotation)
        metaJson.put("includes", JSONArray(info.meta.includes))
        metaJson.put("duration", info.meta.duration)
        metaJson.put("isVideo", info.meta.isVideo)
        metaJson.put("frameTimeStamp", info.meta.frameTimeStamp)
        metaJson.put("hasAudio", info.meta.hasAudio)
        json.put("meta", metaJson)
        json.put("c3Feature", JSONArray(info.c3Feature))
        json.put("saliencyMask", JSONArray(info.saliencyMask))
        val faces = info.faceFeatureV2.map { face ->
            val faceJson = JSONObject()
            faceJson.put("x", face.x)
            faceJson.put("y", face.y)
            faceJson.put("width", face.width)
            faceJson.put("height", face.height)
            faceJson
        }
        json.put("faceFeatureV2", JSONArray(faces))
        val themeJson = JSONObject()
        themeJson.put("score", JSONArray(info.themeFeature.score))
        themeJson.put("feature", JSONArray(info.themeFeature.feature))
        json.put("themeFeature", themeJson)
        json.put("relationTag", JSONArray(info.relationTag))
        return json
    }
}
