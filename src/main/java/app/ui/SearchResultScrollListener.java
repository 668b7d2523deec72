/*
 * RecyclerView scroll listener whose host field is cast differently for each kind. Kind 0 notifies
 * the host list's SearchListScrollAbility on each scroll-state change. Kind 1 fades a login
 * panel's lazily created header and footer as its first item scrolls. Kind 2 hands the visible
 * items to a Function1. Callbacks that a kind does not handle go to ScrollListenerBase.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.topic.trendingtopic.ui.SearchResultListAssem;

import kotlin.jvm.functions.Function1;

public class SearchResultScrollListener extends ScrollListenerBase {
    public final int kind;
    public Object host;

    public SearchResultScrollListener(Object obj, int i) {
        this.kind = i;
        this.host = obj;
    }

    private final void onScrollStateChanged$0(RecyclerView recyclerView, int i) {
        // The ability is looked up on every state change and may be absent, in which case nothing
        // happens. The new state value is not checked before notifyScrollIdle is called.
        SearchListScrollAbility ability = (SearchListScrollAbility) ServiceLocator16.find((SearchResultListAssem) this.host, ReflectionFactoryHolder.createKClass(SearchListScrollAbility.class), null);
        if (ability != null) {
            ability.notifyScrollIdle();
        }
    }

    private final void onScrolled$0(RecyclerView recyclerView, int i, int i2) {
        // Only the first attached child matters. The fade is computed only when that child is an
        // AuthHintViewHolder; otherwise the header and footer keep their current alpha.
        View childAt = ((LoginPanelBase) this.host).getRecyclerView().getChildAt(0);
        if (childAt != null && childAt.getParent() != null) {
            RecyclerView.ViewHolder childViewHolder = ((LoginPanelBase) this.host).getRecyclerView().getChildViewHolder(childAt);
            boolean z = childViewHolder instanceof AuthHintViewHolder;
            if (z) {
                AuthHintViewHolder hint = (AuthHintViewHolder) childViewHolder;
                float f = 1.0f;
                // Alpha is the fraction of the hint view scrolled past the top. It is 0 while the
                // root top is at or below 0, 1 once the whole hint is above, and linear in
                // between. For example, hint top 20, height 40 and root top -40 give (40 - 20) /
                // 40 = 0.5, while a root top of -60 or less gives 1. A zero-height hint leaves
                // alpha at 1.
                if (hint.hintView.getHeight() > 0) {
                    int top = hint.rootView.getTop();
                    int top2 = hint.hintView.getTop();
                    if (top >= 0) {
                        f = 0.0f;
                    } else if (top <= (-(hint.hintView.getHeight() + top2))) {
                        f = 1.0f;
                    } else {
                        f = ((float) (Math.abs(top) - top2)) / ((float) hint.hintView.getHeight());
                    }
                }
                if (z) {
                    ViewUtils5.setTextAlpha(f, (TextView) ((LoginPanelBase) this.host).lazyHeader.getValue());
                    ViewUtils5.setViewAlpha((View) ((LoginPanelBase) this.host).lazyFooter.getValue(), f);
                }
            }
        }
    }

    private final void onScrolled$1(RecyclerView recyclerView, int i, int i2) {
        RecyclerVisibleItemsHelper.forEachVisibleItem(recyclerView, (Function1) this.host);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                onScrollStateChanged$0(recyclerView, i);
                return;
            default:
                super.onScrollStateChanged(recyclerView, i);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.kind) {
            case 1:
                onScrolled$0(recyclerView, i, i2);
                return;
            case 2:
                onScrolled$1(recyclerView, i, i2);
                return;
            default:
                super.onScrolled(recyclerView, i, i2);
                return;
        }
    }
}
