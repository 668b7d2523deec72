/*
 * Singleton holding a FeatureValueDelegate keyed by the TabletFeature class. A one-element
 * property array describes the inst property for the delegate's lookups.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.tablet.TabletFeature;

public final class TabletFeatureHolder {
    public static final KProperty<Object>[] properties;
    public static final TabletFeatureHolder INSTANCE;
    public static final FeatureValueDelegate<TabletFeature> instDelegate;

    static {
        KProperty<Object>[] propertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(TabletFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/tablet/TabletFeature;", 0);
        // Calling getClass on the reflection factory throws if the factory is null, before the
        // reference is stored.
        Reflection.factory.getClass();
        propertyArr[0] = propertyReference;
        properties = propertyArr;
        INSTANCE = new TabletFeatureHolder();
        instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(TabletFeature.class));
    }
}
