/*
 * View holder for the footer row of the template search history list. It looks up the container,
 * label and icon once at construction and keeps a reference to the owning adapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchFooterViewHolder2 extends RecyclerView.ViewHolder {
	public final TemplateSearchHistoryAdapter adapter;
	public final View footerView;
	public final TuxIconView iconView;
	public final TuxTextView labelView;

	public SearchFooterViewHolder2(TemplateSearchHistoryAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		// findViewById yields null when the id is absent from this layout.
		this.footerView = view.findViewById(R.id.mxw);
		this.labelView = (TuxTextView) view.findViewById(R.id.zh4);
		// The casts throw ClassCastException if the layout puts a different view type under these
		// ids.
		this.iconView = (TuxIconView) view.findViewById(R.id.kwb);
	}
}
