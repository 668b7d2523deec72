/*
 * Collects avatar configuration through builder callbacks. configureStory and configureHeadInfo
 * pass the held base config and head info to the caller's function, which changes them in place.
 * addBusiness and addBusinesses never change the business set in place; each replaces
 * businessConfig with a new AvatarBusinessConfig that adds the given story variants and keeps the
 * old priority.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryConfigHolder2 {

    @NonNull
    public final AvatarBaseConfig storyBuilder =
            new AvatarBaseConfig(null);

    @NonNull
    public AvatarBusinessConfig businessConfig =
            new AvatarBusinessConfig(0);

    @NonNull
    public final HeadInfo headInfo =
            new HeadInfo(0);

    public final void configureStory(@NonNull Function1<? super AvatarBaseConfig, Unit> builder) {
        builder.invoke(storyBuilder);
    }

    public final void configureHeadInfo(@NonNull Function1<? super HeadInfo, Unit> builder) {
        builder.invoke(headInfo);
    }

    public final void addBusiness(@NonNull StoryVariant<? extends StoryInput> variantItem) {
        Set existed =
                businessConfig.businesses;
        // With no existing set the result holds just this variant; otherwise EffectListOps.plus
        // joins the variant with the existing ones.
        Set newBusinesses = existed != null
                ? EffectListOps.plus(variantItem, existed)
                : Collections.singleton(variantItem);
        businessConfig = new AvatarBusinessConfig(newBusinesses, businessConfig.priority);
    }

    public final void addBusinesses(@NonNull StoryVariant<? extends StoryInput>... variants) {
        Set existed =
                businessConfig.businesses;
        // Capacity is sized for the existing entries plus the new ones. Existing businesses go in
        // before the new variants, so the LinkedHashSet lists old entries first and drops equal
        // duplicates.
        Set newSet =
                existed != null ? new LinkedHashSet<>(
                        MapUtils4.initialCapacity(existed.size() + variants.length)) : null;
        if (newSet == null) {
            newSet = ArrayUtils.toSet(variants);
        } else {
            newSet.addAll(existed);
            ListUtils8.addAll(newSet, variants);
        }
        // The old priority is carried over unchanged; only the business set is replaced.
        businessConfig = new AvatarBusinessConfig(
                ListUtils10.unmodifiableSet(ListUtils10.copyOf(newSet)), businessConfig.priority);
    }
}
