package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.SearchCoinTaskResponse
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.SearchMultiCoinViewModel
import kotlin.jvm.internal.AFwS267S0000000_30

class SearchMultiCoinDataSource : TouchPointHandler<SearchCoinTaskResponse>() {

    override fun createDataVM(): BaseTouchPointDataVM {

        val owner = TouchPointViewModelOwner
        val viewModelClass = ClassReferences.of(SearchMultiCoinViewModel::class.java)
        val factoryProducer = AFwS267S0000000_30.`get$arr$`(348)
        return TouchPointViewModelLazy(viewModelClass, null, ViewModelParams(), ViewModelOwners.of(owner),
            DefaultFactories.of(owner as? HasDefaultViewModelProviderFactory), factoryProducer, null, null, null)
            .value as BaseTouchPointDataVM
    }

    override fun getPointType(): Int {

        return 82
    }

    override fun getModelClass(): Class<SearchCoinTaskResponse> {

        return SearchCoinTaskResponse::class.java
    }
}
