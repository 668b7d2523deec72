/*
 * Holder for a "see all" row. Each bind attaches click listeners to the title and action views and
 * passes the bound item's type to the show callback. The count listener is dropped on recycle and
 * restored by the delegate before the next bind.
 */
package app.ui;

import app.lambda.ViewClickListener;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeAllItemViewHolder extends EoyBaseViewHolder<MultiGuestFoldItem> {
    public final View actionView;
    public OnInviteCountChangedListener countChangedListener;
    public final Function1<Integer, Unit> onItemBound;
    public final View rootView;
    public final View titleView;

    public SeeAllItemViewHolder(View view, OnInviteCountChangedListener onInviteCountChangedListener, Function1<? super Integer, Unit> function1) {
        super(view);
        this.rootView = view;
        this.countChangedListener = onInviteCountChangedListener;
        this.onItemBound = (Function1<Integer, Unit>) function1;
        this.titleView = view.findViewById(R.id.zh3);
        this.actionView = view.findViewById(R.id.jhh);
        // With the panel flag on, the row gets a theme background, and if the title is a
        // ScalableTextView2, its text is replaced with a fixed string resource.
        if (Util4.isMultiGuestPanelEnabled()) {
            view.setBackgroundColor(ThemeAttributeResolver.resolveThemeColorFromView(R.attr.esb, view));
            View view2 = this.titleView;
            if (view2 instanceof ScalableTextView2) {
                TextView textView = (TextView) view2;
                if (textView != null) {
                    textView.setText(DisplayUtils3.getStringResource(R.string.wj8));
                }
            }
        }
    }

    @Override
    public final void recycle() {
        this.countChangedListener = null;
    }

    @Override
    public final void bind(int i, MultiGuestFoldItem multiGuestFoldItem) {
        MultiGuestFoldItem multiGuestFoldItem2 = multiGuestFoldItem;
        // Both listeners are built from this holder and the item and differ only in the code
        // passed: 56 for the title and 57 for the action view.
        ViewUtils5.setClickListener(new ViewClickListener(this, multiGuestFoldItem2, 56), this.titleView);
        ViewUtils5.setClickListener(new ViewClickListener(this, multiGuestFoldItem2, 57), this.actionView);
        // Every bind, including rebinding the same item, calls the show callback with the item
        // type; the handler the delegate supplies reports each type only once.
        this.onItemBound.invoke(Integer.valueOf(multiGuestFoldItem2.itemType));
    }
}
