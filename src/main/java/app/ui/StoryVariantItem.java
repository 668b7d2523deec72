/*
 * Wraps a StoryPreviewModel as the STORY variant, returning the fixed STORY tag and the model as
 * its StoryInput, which StoryAvatarFactory turns into its adapter and presenter.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class StoryVariantItem implements StoryVariant {

    @NonNull
    public final StoryPreviewModel variant;

    @Nullable
    public final Function1<BusinessState, BusinessState> context;

    @NonNull
    public final BusinessTag2 businessTag =
            BusinessTag2.STORY;

    public StoryVariantItem(
            @NonNull StoryPreviewModel story
    ) {
        this.variant = story;
        // No state transform is given, so context stays null.
        this.context =
                null;
    }

    @Override
    @NonNull
    public BusinessTag2 getBusinessTag() {
        return businessTag;
    }

    @Override
    @NonNull
    public StoryInput getVariant() {
        return variant;
    }
}
