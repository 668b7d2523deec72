package app.ui

import java.util.Collections

/**
 * Scene Feature Provider
 *
 * Collects scene features from the f_nxet_features and f_scene producers.
 *
 * Collected features:
 * - nxet_cur_page_spm: SPM of the current page
 * - is_page_start: Whether current page is starting
 */
class SceneFeatureProvider : FeatureProvider() {

    /**
     * This provider's features are grouped under type "scene".
     */
    override fun featureType(): String {
        return "scene"
    }

    override fun triggerEvents(): List<String> {
        return Collections.singletonList(
            "on_predict"
        )
    }

    override fun collectFeatures(event: ModuleEvent?) {
        // Both scene features are queried with null params, so no aid is needed.
        val nxetCurPageSpmFeature = FeatureServiceHolder.getFeatureServiceManager()
            .getProducer("f_nxet_features")
            ?.getFeature(
                "nxet_cur_page_spm",
                null,
                "pythia_feature"
            )
        // A missing producer or feature skips only that feature.
        nxetCurPageSpmFeature?.let { recordFeature(it, "nxet_cur_page_spm") }

        val isPageStartFeature = FeatureServiceHolder.getFeatureServiceManager()
            .getProducer("f_scene")
            ?.getFeature(
                "is_page_start",
                null,
                "pythia_feature"
            )
        isPageStartFeature?.let { recordFeature(it, "is_page_start") }

        // finish() runs even when neither producer exists.
        finish()
    }
}
