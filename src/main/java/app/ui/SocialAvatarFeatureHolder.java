/*
 * Singleton holder for the SocialAvatarFeature. Its static initializer creates one property
 * reference named "inst", stores it as the only array element, creates INSTANCE, and then builds a
 * FeatureValueDelegate keyed on the feature's Kotlin class. getFeature delegates each lookup to
 * that object.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SocialAvatarFeatureHolder {
   public static final KProperty<Object>[] delegatedProperties;
   public static final SocialAvatarFeatureHolder INSTANCE;
   public static final FeatureValueDelegate<SocialAvatarFeature> instDelegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SocialAvatarFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/socialavatar/SocialAvatarFeature;", 0))};
      delegatedProperties = properties;
      INSTANCE = new SocialAvatarFeatureHolder();
      instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(SocialAvatarFeature.class));
   }

   public final SocialAvatarFeature getFeature() {
      // Passes this holder and its single descriptor, at index 0, to the delegate.
      return instDelegate.getValue(this, delegatedProperties[0]);
   }
}
