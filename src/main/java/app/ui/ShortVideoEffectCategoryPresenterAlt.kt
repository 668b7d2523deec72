package app.ui

import androidx.lifecycle.LifecycleOwner
import app.shortvideo.effects.AutoApplyStickerManager
import app.shortvideo.effects.StickerManagerFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS199S0000000_21

class ShortVideoEffectCategoryPresenterAlt(
    activityHost: ActivityHost2,
    lifecycleOwner: LifecycleOwner,
    shortVideoContext: ShortVideoContext,
    config: StickerManagerConfigure,
    sourceFactory: CategoryFactory,
    effectApi: EffectApi2,
    categoryModels: List<EffectCategoryModel>
) : StickerManagerFactory(activityHost, lifecycleOwner, shortVideoContext, config, sourceFactory, effectApi, categoryModels) {

    val shortVideoContext4: ShortVideoContext = shortVideoContext

    override fun createFetchFactory(
        config: StickerManagerConfigure,
        effectApi: EffectApi2,
        sourceFactory: CategoryFactory,
        categoryModels: List<EffectCategoryModel>,
        enabled: Boolean
    ): FetchFactory {
        val factory = AutoApplyStickerManager(config, effectApi, sourceFactory, categoryModels, shortVideoContext4)
        customPresenter?.let { factory.presenter = it }
        factory.categoryProvider = AFwS199S0000000_21.`get$arr$`(295)
        return factory
    }
}
