package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderAs2 {
    @JvmField
    val valueA = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5362))

    @JvmField
    val valueB = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5361))

    @JvmField
    val valueC = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5357))

    @JvmField
    val valueD = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5356))

    @JvmField
    val valueE = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5358))

    @JvmField
    val valueF = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5359))

    @JvmField
    val valueG = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5360))
}
