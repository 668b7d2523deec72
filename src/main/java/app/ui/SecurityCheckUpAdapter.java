/*
 * A recycler adapter that lists security check-up items as rows, each with an icon, a title and a
 * description. The items list is set from outside, and while it is null the list shows no rows.
 * Each bound row shows a tick or an exclamation icon depending on whether the item is secure, and
 * gets a click listener built from the item. Holders are inflated from one layout, tagged for
 * diagnostics, and guarded so that an item view which already has a parent is detached before it
 * is returned.
 */
package app.ui;

import Y.ACListenerS122S0100000_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SecurityCheckUpAdapter extends RecyclerAdapter {
    /**
     * Null means no data yet; getItemCount then returns 0 and binding does nothing.
     */
    public List<SecurityCheckUpItem> items;
    public final Context context;

    public SecurityCheckUpAdapter(HostActivity activity) {
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        List<SecurityCheckUpItem> list = items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SecurityCheckUpViewHolder holder = (SecurityCheckUpViewHolder) viewHolder;
        List<SecurityCheckUpItem> list = items;
        if (list == null) {
            return;
        }
        SecurityCheckUpItem item = (SecurityCheckUpItem) ListProtector.get(list, position);
        // A null item leaves the holder untouched, so a recycled row keeps whatever an earlier
        // bind set on it.
        if (item == null) {
            return;
        }
        // Secure items get a tick icon and the others get an exclamation icon, each with its own
        // tint attribute.
        if (item.secure) {
            holder.iconView.setIconRes(R.raw.icon_tick_circle_fill);
            holder.iconView.setTintColorRes(R.attr.a15);
        } else {
            holder.iconView.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
            holder.iconView.setTintColorRes(R.attr.a0z);
        }
        holder.titleView.setText(item.title);
        holder.descriptionView.setText(item.description);
        // Each bind sets a new listener for the current item, replacing the one left by an earlier
        // bind of this view.
        ViewUtils5.setOnClickListener(
                new ACListenerS122S0100000_2(item, 139),
                holder.rootView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup container = parent;
        View view = ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(context), R.layout.x1, container, false);
        SecurityCheckUpViewHolder holder = new SecurityCheckUpViewHolder(view);
        try {
            View type = holder.itemView;
            if (type != null) {
                // Any failure while tagging is swallowed so that holder creation still goes on.
                type.setTag(R.id.ec2, ViewTagHelper.find(parent));
            }
        } catch (Throwable _ignored) {
        }
        // Records the parent's hash code on the item view to identify the parent that created it.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A freshly inflated item view should have no parent; detach it if it does.
            if (holder.itemView.getParent() != null) {
                boolean enabled = true;
                try {
                    SettingsManager.LIZLLL();
                    // The check stays on by default and also stays on if reading the setting
                    // throws.
                    enabled = SettingsManager.LIZ(
                            "catch_onCreateViewHolder_crash", true);
                } catch (Exception _ignored) {
                }
                // When enabled, the condition is reported and the view is detached, because a view
                // that already has a parent cannot be added to another; when disabled, the view is
                // left as it is.
                if (enabled) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(SecurityCheckUpViewHolder.class.getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());
                    ViewGroup currentParent = (ViewGroup) holder.itemView.getParent();
                    if (currentParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, currentParent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in the guard are reported to both reporters instead of breaking holder
            // creation.
            ExceptionReporter2.report(e);
            ErrorLogger3.report(e);
        }
        // Stores the class of the most recently created holder in shared static state.
        CrashContext.viewHolderClassName =
                SecurityCheckUpViewHolder.class.getName();
        return holder;
    }
}
