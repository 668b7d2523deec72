/*
 * Checks template production across all FeatureCode constants and looks up per-scene support
 * through a deferred UnsupportedSceneSource built by UnsupportedSceneConfigFactory.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class TemplateProducerRegistry {
    public static final DeferredValue2<UnsupportedSceneSource> producerLazy = LazyFactory2.lazy(new UnsupportedSceneConfigFactory());

    public static final boolean anyProducesTemplate(VideoPublishEditModel videoPublishEditModel, NLEModel nleModel, boolean isFromImport) {
        // Stops at the first code whose canProduceTemplate returns -1; a null or any other result
        // moves on to the next code, and no match, or no constants, gives false.
        for (FeatureCode featureCode : FeatureCode.values()) {
            Integer produce = featureCode.canProduceTemplate(videoPublishEditModel, nleModel, isFromImport);
            if (produce != null && produce.intValue() == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to isUnsupported on the deferred source for the given scene and code.
     */
    public static final boolean produceTemplate(int scene, FeatureCode code) {
        return producerLazy.getValue().isUnsupported(scene, code);
    }
}
