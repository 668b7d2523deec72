/*
 * When a show transition reports its result, sets the view's alpha to the end value and makes the
 * view VISIBLE; the result object is ignored.
 */
package app.ui;

import android.view.View;

public final class ShowViewCallback<T> implements ResultCallback26 {
	public final float $endAlpha;
	public final View view;

	@Override // X.ResultCallback26
	public final void onResult(Object obj) {
		ViewUtils2.setAlpha(this.view, this.$endAlpha);
		ViewUtils2.setVisibility(0, this.view);
	}

	public ShowViewCallback(View view, float f) {
		this.view = view;
		this.$endAlpha = f;
	}
}
