/*
 * Takes the first trending effects of a category, copies each one, and binds the copies to the
 * search sticker view model on the main dispatcher.
 */
package app.ui

import android.os.Parcel
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SearchStickerTrendingCoroutine(
    private val categoryModel: CategoryEffectModel,
    private val viewModel: SearchStickerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // take(5) keeps at most five effects; a shorter or empty list is used whole.
        val query_trending_list = categoryModel.effects.take(5)
        var result_list = mutableListOf<Effect>()

        query_trending_list.forEach {
            // deep copy through a parcel round trip
            val parcel = Parcel.obtain()
            val copy_effect: Effect? = try {
                parcel.writeParcelable(it, 0)
                parcel.setDataPosition(0)
                parcel.readParcelable<Effect>(it.javaClass.classLoader)
            } finally {
                parcel.recycle()
            }
            // An effect that reads back as null is dropped, so the bound list can be shorter than
            // the input.
            if (copy_effect != null) {
                result_list.add(copy_effect)
            }
        }

        // 把结果绑定到ui
        withContext(MainDispatcherHolder.dispatcher, TrendingDataContinuation(viewModel, result_list))
    }
}
