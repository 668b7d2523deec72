/*
 * Frame layout that holds a SparkView, the URL being shown and a click-blocking predicate, all
 * exposed through plain getters and setters. When the layout is detached from its window it
 * destroys the held SparkView's container, passing true. With no SparkView set, detaching runs
 * only the platform behavior.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class SparkFrameLayout extends FrameLayout implements GoalBubbleContract {
    public SparkView sparkView;
    public String showingUrl;
    public Function0<Boolean> shouldBlockClick;

    public final Function0<Boolean> getShouldBlockClick() {
        return this.shouldBlockClick;
    }

    public final String getShowingUrl() {
        return this.showingUrl;
    }

    public final SparkView getSparkView() {
        return this.sparkView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SparkView sv = this.sparkView;
        if (sv != null) {
            boolean reduceReload = SparkView.enableReduceReloadGlobalProps;
            sv.destroyContainer(true);
        }

    }

    public final void setShouldBlockClick(Function0<Boolean> shouldBlockClick) {
        this.shouldBlockClick = shouldBlockClick;
    }

    public final void setShowingUrl(String showingUrl) {
        this.showingUrl = showingUrl;
    }

    public final void setSparkView(SparkView sparkView) {
        this.sparkView = sparkView;
    }

    /**
     * Passes 0 as the default style attribute, so no theme style is applied beyond attrs.
     */
    public SparkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
