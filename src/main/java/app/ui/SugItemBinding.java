/*
 * Holds the three views of a suggestion row: the ConstraintLayout root that getRoot returns, its
 * icon and its text layout. SugAdapter2 builds one only after finding both children, so there all
 * three are non-null.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class SugItemBinding implements RootViewProvider {
    public final TuxIconView iconView;
    public final ConstraintLayout rootLayout;
    public final TextLayoutView textLayout;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public SugItemBinding(
            ConstraintLayout nConstraintLayout,
            TuxIconView nTuxIconView,
            TextLayoutView nTextLayoutView) {
        this.rootLayout = nConstraintLayout;
        this.iconView = nTuxIconView;
        this.textLayout = nTextLayoutView;
    }
}
