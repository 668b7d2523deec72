/*
 * Exposes one fixed sug input model, built from false and 500, only through a lazy-backed getter.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchSugInputABModel

object SugInputConfigHolder {
    private val sugInputModel: EcSearchSugInputABModel = EcSearchSugInputABModel(false, 500)
    private val sugInputModelLazy = lazy { sugInputModel }

    fun getSugInputModel(): EcSearchSugInputABModel {
        return sugInputModelLazy.value
    }
}
