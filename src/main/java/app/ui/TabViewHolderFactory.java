/*
 * Creates a FollowWindowTabViewHolder from the gd4 layout for a fixed tab name, taking its scroll
 * stream from slot 5 of the argument array.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class TabViewHolderFactory implements ViewHolderFactory2 {
	public TabViewHolderFactory(String tabName) {
		super();
		this.tabName = tabName;
	}

	@Override
	public final BaseViewHolder5 createViewHolder(ViewGroup parent, Object[] args) {
		View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gd4, parent, false);

		EventSubject scrollSubject;
		// Slot 5 is used only when the array has at least six entries and that slot holds an
		// EventSubject. Otherwise the holder gets null and skips subscribing.
		if (args.length > 5 && (args[5] instanceof EventSubject)) {
			Object v0 = args[5];
			scrollSubject = (v0 instanceof EventSubject) ? (EventSubject) v0 : null;
		} else {
			scrollSubject = null;
		}

		// A null tab name becomes an empty string, so the holder's setting lookup always receives
		// a non-null string.
		String safeTabName = tabName == null ? "" : tabName;

		return new FollowWindowTabViewHolder(view, scrollSubject, safeTabName);
	}

	public final String tabName;
}
