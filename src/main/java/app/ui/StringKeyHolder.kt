package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StringKeyHolder {
  val flag = lazy(AFwS178S0000000_4.`get$arr$`(2479))
}
