/*
 * Holds the boolean experiment value for the key named in the annotation.
 */
package app.ui

@ExperimentKey("tako_perf_first_frame_easter_egg_opt")
object TakoPerfFirstFrameEasterEggExperiment {

    val settings = ExperimentValues.create { ExperimentReader.getBoolean(TakoPerfFirstFrameEasterEggExperiment::class.java) }
}
