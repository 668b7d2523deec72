/*
 * Declares a pluggable share panel widget: style and priority queries, visibility and content
 * checks, view creation and inflation with the panel state, binding into a RecyclerView as
 * SharePanelBinder.bindWidget does, attachment to containers, state updates, collapsing, and
 * reset, refresh and release steps.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public interface SharePanelPlugin {
    /**
     * Interface fields are implicitly static final, so this default is shared by all
     * implementations.
     */
    ShareDisplayStyle DEFAULT_STYLE = ShareDisplayStyle.DEFAULT;

    PanelShowStyle getShowStyle();
    LayoutPriority getLayoutPriority();

    boolean isPanelVisible();

    boolean hasContent();

    View getWidgetView();
    View createView(ThemedContext ctx, ProductListState2 state, Fragment fragment);
    View inflateWidget(ThemedContext ctx, ProductListState2 state, ShareViewActions viewActions, Fragment fragment);
    void bindPanel(Context ctx, RecyclerView view, ProductListState2 state, ShareViewActions viewActions, Fragment fragment);
    void attach(Fragment fragment, ProductListState2 state, ShareViewActions viewActions, ViewGroup container, ViewGroup preContainer);
    void updateState(ProductListState2 state);
    void setCollapsed(boolean collapsed);
    boolean isEnabled();
    void reset();
    void refresh();
    void release();
}
