package app.ui

import kotlin.jvm.internal.AFwS214S0000000_33

object ShopifyLazyKeysC {
  val keyFirst: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(419))
  val keySecond: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(420))
  val keyThird: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(418))
}
