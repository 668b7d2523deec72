/*
 * Static holder that, at class initialization, builds a one-entry property-reference array
 * describing the inst getter and a FeatureValueDelegate keyed by the StoryCreationFeature Kotlin
 * class.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryCreationFeature;

public final class StoryCreationFeatureHolder {
    public static final KProperty<Object>[] properties;
    public static final StoryCreationFeatureHolder INSTANCE;
    public static final FeatureValueDelegate<StoryCreationFeature> feature;

    static {
        KProperty<Object>[] props = new KProperty[1];
        PropertyReference reference = new PropertyReference(StoryCreationFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/story/StoryCreationFeature;", 0);
        Reflection.factory.getClass();
        props[0] = reference;
        properties = props;
        INSTANCE = new StoryCreationFeatureHolder();
        feature = new FeatureValueDelegate<>(Reflection.getKotlinClass(StoryCreationFeature.class));
    }
}
