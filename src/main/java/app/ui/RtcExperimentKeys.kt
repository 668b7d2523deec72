/*
 * Holds two experiment-key values, each built through LazyFactory2.deferredOf from
 * ExperimentKeyProvider.
 */
package app.ui

object RtcExperimentKeys {

    @JvmField
    val firstKeyValue = LazyFactory2.deferredOf {
        ExperimentKeyProvider.get(327)
    }

    @JvmField
    val secondKeyValue = LazyFactory2.deferredOf {
        ExperimentKeyProvider.get(328)
    }
}
