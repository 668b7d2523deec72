/*
 * Holds an activity avatar config as the variant input for the simple story type, with the
 * business type fixed at construction.
 */
package app.ui;

public final class SimpleStoryVariant implements VariantHolder {
    public final ActivityAvatarConfig data;
    public final BusinessType businessType;

    @Override
    public final BusinessType getStoryType() {
        return this.businessType;
    }

    @Override
    public final StoryInput getVariant() {
        return this.data;
    }

    public SimpleStoryVariant(ActivityAvatarConfig data) {
        this.data = data;
        this.businessType = BusinessType.SIMPLE_STORY;
    }
}
