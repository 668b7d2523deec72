/*
 * RecyclerView that always attaches a ScrollListenerDispatcher2 built with itself and 7 at
 * construction, unlike FrameRateRecyclerView, which passes 2 and does so only in debug builds.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAwareRecyclerView extends RecyclerView {

    /// 그저 RecyclerView 에 scrollListener 추가
    public ScrollAwareRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.addOnScrollListener(new ScrollListenerDispatcher2(this, 7));
    }
}
