/*
 * Turns a media item into compression results and target metadata. compress runs one item through
 * the compression flow on the IO dispatcher and reduces the first result to an error string, where
 * null means success. getCompressMetaInfo parses the creative settings from the extra JSON and
 * asks AutoCutHelper for the target path and whether scaling is needed. It then builds a new
 * MetaExt whose longer side is capped at 1920 when scaling applies. getCreativeInfo parses the
 * same JSON on its own and returns null on failure.
 */
package app.ui

import android.util.Log
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

object SmartMovieMediaProcessor {

    /**
     * Lazy initialized instance
     */
    private val lazyValue = lazy {
        SmartMovieCompressMeta()
    }

    /**
     * compress metaExt.
     * @param metaExt the metaExt item which to be compressed.
     * @param extra the generate extra params of smart movie.
     * @param creativeMetaCompress, 创意化生片参数透传，是否压缩,默认true
     */
    suspend fun compress(
        metaExt: MetaExt,
        extra: String,
        creativeMetaCompress: Boolean,
    ): String? {
        // Only the first emitted result is taken, and catch swallows any upstream exception, so a
        // thrown error and an empty flow both end as null.
        val typeT =
            flow {
                emitAll(flowOf(metaExt).compressMetaList(extra, true, creativeMetaCompress) { _ ->
                })
            }.flowOn(CoroutineDispatchers.ioDispatcher).catch { }.firstOrNull()
        // Success maps to null and failure maps to its message, so callers treat any non-null
        // return as an error.
        return when (typeT) {
            is CompressSuccess -> {
                SmartMovieLogger.log(
                    LogLevel.LEVEL_INFO,
                    "SmartMovieMediaProcessor Compression succeeded: ${typeT.compressedPath}, fromCache=${typeT.isFromCache}"
                )
                null
            }
            is CompressError -> {
                SmartMovieLogger.log(
                    LogLevel.LEVEL_ERROR,
                    "SmartMovieMediaProcessor Compression failed: ${typeT.errorMessage}"
                )
                typeT.errorMessage
            }
            // Reached when the flow emitted nothing or threw; a fixed message is returned instead
            // of null so the result is not mistaken for success.
            null -> {
                "Compression failed: empty result"
            }
        }
    }

    fun getCompressMetaInfo(metaExt: MetaExt?, extra: String): MetaExt {
        SmartMovieUtils.checkNotMainThread("getCompressMetaInfo")
        SmartMovieLogger.log(
            LogLevel.LEVEL_INFO,
            "MetaExtInfoHelper getCompressMetaInfo: path = ${metaExt?.path ?: ""}, extra = $extra"
        )
        // A null input and an unparseable extra both yield a blank MetaExt rather than null, so
        // nullness cannot tell callers that the step failed.
        if (metaExt == null) {
            return MetaExt() // 返回空的MetaExt对象而不是null
        }
        SmartMovieLogger.log(LogLevel.LEVEL_INFO, "MetaExtInfoHelper getCreativeInfo: extra = $extra")
        // runCatching also catches non-Exception throwables, and a parse that returns null falls
        // through to the same blank result.
        val creativeInfo = runCatching {
            GsonHelper.fromJson(extra, CreativeInfo::class.java)
        }.onFailure { e ->
            Logger.e("MetaExtInfoHelper", e)
            SmartMovieLogger.log(LogLevel.LEVEL_ERROR, "MetaExtInfoHelper failed to parse creativeInfo from extra")
        }.getOrNull() ?: return MetaExt() // 如果creativeInfo为空，返回空的MetaExt对象
        val compressedMetaExt = MetaExt()

        // The target path is resolved for every item, before it is decided whether the dimensions
        // change.
        compressedMetaExt.isVideo = metaExt.isVideo
        // 获取压缩后的路径
        compressedMetaExt.path = AutoCutHelper.resolveTargetPath(
            metaExt.path,
            metaExt.duration,
            metaExt.isVideo,
            creativeInfo,
            metaExt.width,
            metaExt.height
        )

        // 设置基本属性
        if (metaExt.isVideo) {
            val needCompress = AutoCutHelper.isScaleRequired(
                metaExt.path,
                metaExt.width,
                metaExt.height,
                metaExt.duration,
                true
            )

            // Videos that are not scaled keep their rotation, while scaled ones below have it
            // reset to 0.
            if (!needCompress) {
                // 不需要压缩，使用原始参数
                compressedMetaExt.width = metaExt.width
                compressedMetaExt.height = metaExt.height
                compressedMetaExt.rotation = metaExt.rotation
            } else {
                // 确定目标分辨率
                val maxResolution = 1920f
                val originW = metaExt.width
                val originH = metaExt.height
                // The longer side is capped at 1920 and the aspect ratio is kept. For example,
                // 3840x2160 gives a scale of 0.5, which yields 1920x1080.
                val targetScale = minOf(1f, maxResolution / max(originW, originH))

                try {
                    // toInt truncates, so 3840x1081 becomes 1920x540. A 0x0 source divides to
                    // infinity, and minOf keeps the scale at 1.
                    val newWidth = (originW * targetScale).toInt()
                    val newHeight = (originH * targetScale).toInt()
                    // 设置调整后的分辨率
                    compressedMetaExt.width = newWidth
                    compressedMetaExt.height = newHeight
                    // Rotation is reset to 0 whenever new dimensions are computed, and the catch
                    // path resets it as well.
                    compressedMetaExt.rotation = 0
                } catch (error: Throwable) {
                    // 出错时不修改宽高
                    compressedMetaExt.rotation = 0
                }
            }
        } else {
            // 图片处理
            val needScale = AutoCutHelper.isScaleRequired(
                metaExt.path,
                metaExt.width,
                metaExt.height,
                0L,
                isVideo = false
            )

            // Scaling happens only when AutoCutHelper requests it and one side exceeds 1920. For
            // example, 3840x2880 scales by 0.5 to 1920x1440, while a 1920x1080 image is kept as it
            // is even if scaling is requested.
            if (!needScale || (metaExt.width <= 1920 && metaExt.height <= 1920)) {
                // 不需要缩放
                compressedMetaExt.width = metaExt.width
                compressedMetaExt.height = metaExt.height
                compressedMetaExt.rotation = metaExt.rotation
            } else {
                // 需要缩放到1920
                val maxResolution = 1920f
                val originW = metaExt.width
                val originH = metaExt.height
                // No minOf is needed here, because the check above guarantees the longer side
                // exceeds 1920, so the scale is below 1.
                val targetScale = maxResolution / max(originW, originH)

                try {
                    val newWidth = (originW * targetScale).toInt()
                    val newHeight = (originH * targetScale).toInt()

                    // 设置调整后的分辨率
                    compressedMetaExt.width = newWidth
                    compressedMetaExt.height = newHeight
                    compressedMetaExt.rotation = 0
                } catch (error: Throwable) {
                    // 出错时不修改宽高
                    compressedMetaExt.rotation = 0
                }
            }
        }

        // 复制其他基本属性
        compressedMetaExt.duration = metaExt.duration
        // The name comes from the original path, not the resolved target path; duration and
        // creation time are copied unchanged.
        compressedMetaExt.name = File(metaExt.path).name
        compressedMetaExt.createTime = metaExt.createTime

        SmartMovieLogger.log(
            LogLevel.LEVEL_INFO,
            "MetaExtInfoHelper,getCompressMetaInfo, compress target path = ${compressedMetaExt.path}"
        )

        return compressedMetaExt
    }

    fun getCreativeInfo(extra: String): CreativeInfo? {
        SmartMovieLogger.log(LogLevel.LEVEL_INFO, "SmartMovieMediaProcessor getCreativeInfo: extra=$extra")
        // Unlike getCompressMetaInfo, this catches only Exception, and it reports a failed parse
        // as null.
        return try {
            GsonHelper.fromJson(extra, CreativeInfo::class.java)
        } catch (e: Exception) {
            Logger.e("SmartMovieMediaProcessor", Log.getStackTraceString(e))
            SmartMovieLogger.log(LogLevel.LEVEL_ERROR, "SmartMovieMediaProcessor Failed to parse creativeInfo from extra")
            null
        }
    }
}
