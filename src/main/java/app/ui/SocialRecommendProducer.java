/*
 * Singleton feature producer that serves values by key from FeatureStore3, with code 200 on a hit
 * and 1 on a miss. Its first enable registers AppLogListener with the feature service manager. The
 * name and the first-enable flag are static, so every instance shares them.
 */
package app.ui;

import com.ss.ugc.clientai.core.api.FeatureProducer;
import com.ss.ugc.clientai.core.api.meta.FeatureItem;
import com.ss.ugc.clientai.core.api.meta.ReturnCode;

import java.util.List;

import org.json.JSONObject;

public final class SocialRecommendProducer extends FeatureProducer {
    public static final SocialRecommendProducer INSTANCE = new SocialRecommendProducer();

    /**
     * Static, so the once-only registration holds across all instances, not just INSTANCE.
     */
    public static boolean firstEnable = true;

    public static String producerName = "f_social_recommend";

    public SocialRecommendProducer() {
    }

    // Registers the app log listener on the first enable only
    @Override
    public void enableProducer(List<FeatureItem> enableConfig) {
        if (firstEnable) {
            firstEnable = false;
            FeatureServiceProvider3.getFeatureServiceManager()
                    .addAppLogListener(AppLogListener.INSTANCE);
        }

    }

    @Override
    public Object getFeatureInternal(String featureKey, JSONObject jsonObject, String type, ReturnCode errorCode) {
        if (errorCode != null) {
            // For example, a stored key returns its value with code 200, and an absent key returns
            // null with code 1.
            errorCode.code = 200;
        }

        Object feature = FeatureStore3.INSTANCE.getFeature(featureKey);
        if (feature == null && errorCode != null) {
            errorCode.code = 1;
        }

        return feature;
    }

    @Override
    public String getProducerName() {
        return producerName;
    }

    @Override
    public void setProducerName(String name) {
        // Static field: renaming one instance renames all of them and changes what getProducerName
        // returns everywhere.
        producerName = name;
    }
}
