/*
 * Holds the boolean experiment value read for its annotated key.
 */
package app.ui

@ExperimentKey("tako_video_gen_summary")
object TakoVideoGenSummaryExperiment {
    val settings = ExperimentValues.create { ExperimentReader.getBoolean(TakoVideoGenSummaryExperiment::class.java) }
}
