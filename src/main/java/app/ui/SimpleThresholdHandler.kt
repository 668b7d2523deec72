/*
 * Fits a video to its container using width and height thresholds, building on an optional
 * previous result. Invalid params are reported and give null. Otherwise SimpleAdaptionCalculator
 * derives the width, height and result operator from the thresholds and the container and video
 * sizes.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult

class SimpleThresholdHandler(
    private val config: ThresholdConfig3
) : VideoAdaptionNodeBase() {

    companion object {
        @JvmStatic
        var instance: SimpleThresholdHandler? = null
    }

    override fun getName(): String {
        return handlerName
    }

    private val handlerName = "threshold_handler"

    override fun adapt(params: VideoAdaptionParams, previousResult: VideoAdaptionResult?): VideoAdaptionResult? {
        // 参数校验
        if (!AdaptionParamsChecker.check(params)) {
            reportResult(null, null, null) { "params invalid" }
            return null
        }

        // If the cast fails, or the force scale type or its threshold is missing, the configured
        // pair is used. A threshold of 0.8 becomes (0.8, 0.8), applying to both axes.
        val operator = params.paramsOperator as? SpotlightParamsOperator

        // 阈值计算
        val (widthThreshold, heightThreshold) = operator?.forceScaleType?.threshold?.let { threshold ->
            threshold to threshold
        } ?: (config.widthThreshold to config.heightThreshold)

        // 获取容器和视频尺寸
        val containerWidth = params.containerWidth
        val containerHeight = params.containerHeight
        val videoWidth = params.videoWidth
        // When a previous result exists, its translateX and translateY are kept and only the size
        // and operator are replaced. With none, the new result is returned as is.
        val videoHeight = params.videoHeight

        // 适配逻辑
        val result = SimpleAdaptionCalculator.createResult(
            containerWidth,
            containerHeight,
            videoWidth,
            videoHeight,
            SimpleAdaptionCalculator.createResultOperator(
                widthThreshold,
                heightThreshold,
                containerWidth,
                containerHeight,
                videoWidth,
                videoHeight
            )
        )

        // 合并到上一个结果
        return previousResult?.copy(
            result.width,
            result.height,
            previousResult.translateX,
            previousResult.translateY,
            result.resultOperator
        ) ?: result
    }
}
