/*
 * Adapts a TemplateListPanel to a RecyclerView. The panel supplies the grid size, context, item
 * width, padding values and visibility. Every item is the same inflated row, and binding only sets
 * the row's loading state from panel visibility. Creation sizes the row's inner slot, pads it,
 * tags it with parent details, and detaches it from any parent it already has before returning it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class TemplateListAdapter extends RecyclerAdapter {

    public final TemplateListPanel state;

    public TemplateListAdapter(@NonNull TemplateListPanel state) {
        super();

        this.state = state;
    }

    @Override
    public int getItemCount() {
        TemplateListPanel panel = state;

        // The count is the grid area, so 2 rows by 4 columns gives 8 rows; positions carry no
        // data.
        return (panel.rowCount * panel.columnCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      // The cast holds because onCreateViewHolder only ever creates TemplateItemViewHolder.
      LoadingView loadingButton = ((TemplateItemViewHolder) holder).loadingButton;
      if (loadingButton != null) {
        // Rows show loading while the panel is visible and stop when it is hidden.
        loadingButton.setLoading(state.isPanelVisible);
      }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.inflaterFrom(state.context), R.layout.fsm,
                parent, false
        );
        TemplateItemViewHolder holder = new TemplateItemViewHolder(itemView);
        TemplateListPanel panel = state;
        PlaceholderView3 loadingButton = holder.loadingButton;
        View btnSolt;
        ViewGroup.LayoutParams layoutParams;
        // The slot becomes as tall as an item is wide; sizing is skipped if the button, slot or
        // layout params are missing.
        if (loadingButton != null && (btnSolt = loadingButton.findViewById(R.id.n2x)) != null && (layoutParams = btnSolt.getLayoutParams()) != null) {
            layoutParams.height = panel.itemWidth;
        }
        PlaceholderView3 loadingButton2 = holder.loadingButton;
        if (loadingButton2 != null) {
            // 16 is the default-argument mask: the boolean flag keeps its default
            ViewUtils22.setPadding(loadingButton2, panel.scrollOffset, 0, panel.scrollOffset, panel.itemSpacing, false, 16);
        }
        try {
            View holderView = holder.itemView;
            if (holderView != null) {
                // Tagging failures are swallowed so that they never stop row creation.
                holderView.setTag(R.id.ec2, ViewTagHelper.resolveTag(parent));
            }
        } catch (Throwable e) {
            // tagging is best-effort
        }
        // Tags the row with the hash code of the parent that created it.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // RecyclerView cannot add a view that already has a parent. When the
            // catch_onCreateViewHolder_crash setting is on, which defaults to true and stays true
            // if reading fails, the case is reported and the row is detached.
            if (holder.itemView.getParent() != null) {
                boolean enableFix = true;
                try {
                    SettingsManager.LIZLLL();
                    enableFix = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // keep the default when the setting cannot be read
                }
                if (enableFix) {
                    ErrorReporter22.report(
                            "onCreateViewHolder getParent() != null crash hook, holder " + TemplateItemViewHolder.class.getName() + " parent " + parent.getClass().getName() + " viewType " + viewType);
                    ViewGroup vg = (ViewGroup) holder.itemView.getParent();
                    if (vg != null) {
                        ViewUtils5.removeFromParent(holder.itemView, vg);
                    }
                }
            }
        } catch (Exception e) {
            // Failures here go to both reporters, but the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        CrashContext.holderClassName = TemplateItemViewHolder.class.getName();
        return holder;
    }
}
