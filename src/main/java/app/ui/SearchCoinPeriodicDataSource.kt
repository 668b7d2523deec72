package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.SearchCoinTaskResponse
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.SearchCoinPeriodicViewModel
import kotlin.jvm.internal.AFwS267S0000000_30

class SearchCoinPeriodicDataSource : TouchPointHandler<SearchCoinTaskResponse>() {

    override fun createDataVM(): BaseTouchPointDataVM {

        val owner = TouchPointViewModelOwner
        val viewModelClass = ClassReferences.of(SearchCoinPeriodicViewModel::class.java)
        val factoryProducer = AFwS267S0000000_30.`get$arr$`(349)
        return TouchPointViewModelLazy(viewModelClass, null, ViewModelParams(), ViewModelOwners.of(owner),
            DefaultFactories.of(owner as? HasDefaultViewModelProviderFactory), factoryProducer, null, null, null)
            .value as BaseTouchPointDataVM
    }

    override fun getPointType(): Int {

        return 94
    }

    override fun getModelClass(): Class<SearchCoinTaskResponse> {

        return SearchCoinTaskResponse::class.java
    }
}
