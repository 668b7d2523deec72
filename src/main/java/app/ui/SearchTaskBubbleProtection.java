/*
 * Protection for the search-task bubble with no checks of its own: the host activity is wrapped in
 * a WeakReference for the base class, eligibility is always true, and logging and dismissal do
 * nothing.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchTaskBubbleProtection extends TooltipProtectionBase {
    public SearchTaskBubbleProtection(FeedSearchTaskBubbleTooltip feedSearchTaskBubbleTooltip, HostActivity hostActivity) {
        super(feedSearchTaskBubbleTooltip, new WeakReference<>(hostActivity));
    }

    @Override
    public final void logCheck() {
    }

    @Override
    public final boolean isEligible() {
        return true;
    }

    @Override
    public final void dismiss(Function0<Unit> onDismiss) {
    }
}
