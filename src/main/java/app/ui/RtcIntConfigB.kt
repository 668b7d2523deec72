/*
 * Holds five values built through LazyFactory2.deferredOf. The first comes from IntProvider and
 * the rest from ExperimentKeyProvider; only the first has an Int accessor.
 */
package app.ui

object RtcIntConfigB {

    @JvmField
    val firstIntValue = LazyFactory2.deferredOf {
        IntProvider.get(3317)
    }

    @JvmField
    val secondIntValue = LazyFactory2.deferredOf {
        ExperimentKeyProvider.get(345)
    }

    @JvmField
    val thirdIntValue = LazyFactory2.deferredOf {
        ExperimentKeyProvider.get(346)
    }

    @JvmField
    val fourthIntValue = LazyFactory2.deferredOf {
        ExperimentKeyProvider.get(344)
    }

    @JvmField
    val fifthIntValue = LazyFactory2.deferredOf {
        ExperimentKeyProvider.get(347)
    }

    /**
     * Casts the value to Number and converts it with toInt, so 3.9 gives 3; a non-Number value
     * throws ClassCastException.
     */
    @JvmStatic
    fun getFirstIntValue(): Int {
        return (firstIntValue.value as Number).toInt()
    }
}
