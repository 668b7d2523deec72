/*
 * View holder for one template search history row. Its title, icon and action views are resolved
 * once at construction, and it keeps a reference to the owning adapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchHistoryViewHolder3 extends RecyclerView.ViewHolder {
	public final View actionView;
	public final TemplateSearchHistoryAdapter adapter;
	public final TuxIconView iconView;
	public final TuxTextView titleView;

	public SearchHistoryViewHolder3(TemplateSearchHistoryAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		// findViewById returns null for an id missing from the inflated layout.
		this.titleView = (TuxTextView) view.findViewById(R.id.j_u);
		this.iconView = (TuxIconView) view.findViewById(R.id.f9p);
		// The casts above throw ClassCastException if these ids hold other view types.
		this.actionView = view.findViewById(R.id.j_t);
	}
}
