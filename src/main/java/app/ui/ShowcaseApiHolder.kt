package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.api.ShowcaseAnchorApi
import kotlin.jvm.internal.AFwS175S0000000_1

object ShowcaseApiHolder {
    val api: DeferredValue2<ShowcaseAnchorApi> =
        LazyFactory2.lazy(AFwS175S0000000_1.`get$arr$`(46))
}
