package app.ui

import kotlin.jvm.internal.AFwS214S0000000_33

object ShopifyLazyKeysA {
  val keyFirst: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(451))
  val keySecond: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(453))
  val keyThird: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(452))
}
