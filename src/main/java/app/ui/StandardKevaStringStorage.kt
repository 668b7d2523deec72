package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer

/**
 * Holds the client AI feature producer used for string features.
 */
public class StandardKevaStringStorage {
    /**
     * The key is always null, so the scene is created with a null key.
     */
    val key: String? = null

    val engine by lazy { ClientAiEngine() }

    val scene by lazy { engine.createScene(key) }

    val producer: FeatureProducer by lazy { scene.featureProducer() }
}
