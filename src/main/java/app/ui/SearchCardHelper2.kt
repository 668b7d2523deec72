package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS536S0100000_9

object SearchCardHelper2 {

    fun isSearchFeatureOff(): Boolean {
        return SearchCardHelper3.flag.value == 0
    }

    /**
     * 创建卡片绑定器
     */
    fun createBinder(view: View, cardType: PlayTargetType): CompositeBinder {
        val meta = CardMeta(view, cardType)
        
        val binders = ListFactory.newBuilder().let { builder ->
            if (SearchBoolFlag.flag.value) {
                builder.add(FeedTimeLabelHolder(meta))
            }
            
            if (cardType === PlayTargetType.PHOTO && BoolConfig4568.isEnabled()) {
                builder.add(PhotoLayoutAdjuster(meta))
            }
            
            // 锚点底部（Mode 3）
            if (IntValueFlagB.getIntValue() == 3) {
                builder.add(AnchorBottomHolder(meta))
            }
            
            ListFactory.build(builder)
        }
        
        return CompositeBinder(binders)
    }

    fun hasSearchBinders(): Boolean {
        return SearchBoolFlag.flag.value || IntValueFlagB.getIntValue() == 3
    }

    fun loadImageAsync(view: TuxTextView, model: UrlModel?): Function0<Unit> {
        if (model == null) {
            return AFwS183S0000000_9.`get$arr$`(730)
        }

        val fetchResult = runCatching {
            val request = ImageRequestFactory4.create(SearchResourceArrays5.mapIfNotNull(model))
            val width = DimensionUtils2.toPixelSize(DpConverter2.toDimen(10))
            val height = DimensionUtils2.toPixelSize(DpConverter2.toDimen(10))

            request.overrideWidth = width
            request.overrideHeight = height
            request.fetchWithListener(ImageCallback(view, 4))
        }.getOrNull()

        return if (fetchResult != null) {
            AwS536S0100000_9(fetchResult, 1581)
        } else AFwS183S0000000_9.`get$arr$`(731)
    }
}
