package app.ui

import kotlin.jvm.internal.AFwS214S0000000_33

object ShopifyLazyKeysB {
  val keyFirst: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(415))
  val keySecond: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(417))
  val keyThird: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(416))
}
