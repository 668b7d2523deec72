package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS199S0000000_21

object SharedKevaHolder {
    private val kevaLazy = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(528))

    @JvmStatic
    fun getKeva(): Keva = kevaLazy.getValue() as Keva
}
