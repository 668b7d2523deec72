/*
 * Input for the simple story business, built with a default bit mask. A set bit replaces enabled
 * and dismissible with true, and replaces the handler and the activity reference with null.
 * clickHandler is null on every instance.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class SimpleStoryModel implements StoryInput {
    /**
     * Holds the Activity weakly, so get() can return null once the Activity has been collected.
     */
    public final WeakReference<Activity> activityRef;
    public final AccessString clickHandler;
    public final AvatarClickHandler avatarClickHandler;
    public final boolean dismissible;
    public final boolean enabled;

    public SimpleStoryModel() {
        // Mask 31 sets bits 1 through 16, so enabled and dismissible are true and the handler and
        // activity are null.
        this(false, false, null, null, 31);
    }

    public SimpleStoryModel(boolean z, boolean z2, AvatarClickHandler avatarClickHandler, WeakReference<Activity> weakReference, int i) {
        boolean z3 = (i & 1) != 0 ? true : z;
        boolean z4 = (i & 2) != 0 ? true : z2;
        // Bit 4 guards nothing; bits 8 and 16 guard the handler and the activity reference.
        AvatarClickHandler avatarClickHandler2 = (i & 8) != 0 ? null : avatarClickHandler;
        WeakReference<Activity> weakReference2 = (i & 16) != 0 ? null : weakReference;
        this.enabled = z3;
        this.dismissible = z4;
        this.clickHandler = null;
        this.avatarClickHandler = avatarClickHandler2;
        this.activityRef = weakReference2;
    }
}
