/*
 * Feeds a RecyclerView a fixed set of six loading skeleton cells. Each created holder wraps a 56dp
 * square PlaceholderView3, whose pulse and placeholder colors come from theme attributes of the
 * holder scene's context and fall back to 0 when the context or the attribute is missing. Binding
 * does nothing, since the cells carry no data. Creation also tags the item view, and if the view
 * already has a parent it reports this and detaches the view, guarded by a setting.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkeletonAdapter extends RecyclerAdapter {
    public final RecyclerView recyclerView;
    public final GridItemHolder gridItemHolder;

    public SkeletonAdapter(RecyclerView view, GridItemHolder holder) {
        recyclerView = view;
        gridItemHolder = holder;
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the skeleton shows six cells whatever the data.
        return 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PlaceholderView3 placeholderView = new PlaceholderView3(recyclerView.getContext(), null, 6);
        Scene scene = gridItemHolder;
        int placeholderColor = 0;
        ViewUtils5.setLayoutParams(placeholderView, new ViewGroup.LayoutParams(DensityUtils4.dpToPx(56), DensityUtils4.dpToPx(56)));
        placeholderView.setSkeletonWidth(-1);
        placeholderView.setSkeletonHeight(-1);
        placeholderView.setLoading(true);
        placeholderView.setAnimationDuration(800L);
        Context context = scene.getSceneContext();
        int pulsingColor = 0;
        if (context != null) {
            Integer result = ThemeAttrResolver2.resolveColor(R.attr.zc, context);
            if (result != null) {
                pulsingColor = result;
            }
        }
        placeholderView.setPulsingColor(pulsingColor);

        Context context2 = scene.getSceneContext();
        if (context2 != null) {
            Integer result2 = ThemeAttrResolver2.resolveColor(R.attr.dp, context2);
            if (result2 != null) {
                placeholderColor = result2;
            }
        }
        placeholderView.setPlaceholderColor(placeholderColor);
        RecyclerView.ViewHolder viewHolder = new EditorProSkeletonViewHolder(placeholderView);
        // Tagging failures are swallowed so that a tag problem cannot abort holder creation.
        try {
            View view = viewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable th) {
        }
        // Records the creating parent on the item view, keyed by the parent's hashCode.
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        boolean onCreateViewHolderCrashHookSwith = true;
        try {
            // A freshly created item view is detached again if it already has a parent.
            if (viewHolder.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance().getClass();
                    // The setting defaults to true and stays true if reading it throws, so
                    // detaching stays on unless the setting turns it off.
                    onCreateViewHolderCrashHookSwith = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ex) {
                }
                if (onCreateViewHolderCrashHookSwith) {
                    String message = "onCreateViewHolder getParent() != null crash hook, holder " + EditorProSkeletonViewHolder.class.getName() + " parent " + ((Object) viewGroup.getClass().getName()) + " viewType " + i;
                    ErrorReporter22.reportMessage(message);
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure in the parent check goes to both reporters instead of propagating out of
            // onCreateViewHolder.
            ExceptionReporter2.report(ex);
            ErrorReporter5.report(ex);
        }

        // Set on every creation, so the crash context always holds the most recently created
        // holder type.
        CrashContext.lastViewHolderName = EditorProSkeletonViewHolder.class.getName();

        return viewHolder;
    }
}
