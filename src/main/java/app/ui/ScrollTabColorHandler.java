/*
 * Styles the tabs of a TabsView while it scrolls: each tab's text color, shadow and scale follow
 * its on-screen horizontal distance from the tab container view. A short vibration is tried as a
 * preview hint, and resetTabScale returns every tab to scale 1. Only children that are TabItemView
 * are touched; others are passed over.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import app.tabs.TabItemView;

public final class ScrollTabColorHandler implements TabColorCallback {
	public final TabsView host;

	public ScrollTabColorHandler(TabsView tabsView) {
		this.host = tabsView;
	}

	@Override
	public final void showPreviewHint() {
		TabsView tabsView = this.host;
		try {
			// Any exception raised while getting the context or vibrating is swallowed, so the
			// hint can never break scrolling.
			new VibrationHelper(tabsView.requireSceneContext()).vibrate(50, 61);
		} catch (Exception unused) {
		}
	}

	@Override
	public final void onScrollIdle() {
	}

	// Colors and scales each tab by its horizontal distance from the tab container.
	@Override
	public final void updateTabColors() {
		ViewGroup viewGroup = this.host.getTabItemContainer();
		// A missing container throws here rather than letting the update be skipped quietly.
		if (viewGroup == null) {
			"Required value was null.".toString();
			throw new IllegalArgumentException("Required value was null.");
		}
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			// The container is read again for each child; if it becomes null partway through, the
			// remaining children are skipped without an exception.
			ViewGroup container = this.host.getTabItemContainer();
			View childAt = (container != null) ? container.getChildAt(i) : null;
			if (childAt instanceof TabItemView) {
				TabItemView tabItemView = (TabItemView) childAt;
				if (tabItemView != null) {
					// abs is the pixel distance between the container's and the tab's screen x
					// positions.
					int abs = Math.abs(ActionBarLayoutUtils.getScreenX(this.host.tabContainerView) - ActionBarLayoutUtils.getScreenX(tabItemView));
					// Near band: highlight color, no shadow, scale (w - abs) * 2 / w; e.g. w=100,
					// abs=20 gives 1.6, and abs=50 gives 1.0. Because w/2 uses integer division, a
					// width of 101 still ends this band at abs=50.
					if (abs <= tabItemView.getMeasuredWidth() / 2) {
						TextView textView = tabItemView.getTextView();
						Context context = tabItemView.getContext();
						Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.e_, context);
						if (resolveColor == null) {
							// -16777216 is opaque black (0xFF000000) as an ARGB int, used when the
							// theme attribute does not resolve.
							resolveColor = -16777216;
						}
						textView.setTextColor(resolveColor.intValue());
						ViewUtils2.setScale(tabItemView, ((((float) tabItemView.getMeasuredWidth()) - ((float) abs)) * 2.0f) / ((float) tabItemView.getMeasuredWidth()));
						tabItemView.clearTextShadow();
					} else {
						// Middle band: light color plus shadow, scale (abs - w/2) * 2 / w, rising
						// from 0 at abs=w/2 to 1 at abs=w; e.g. w=100, abs=75 gives 0.5.
						if (abs > tabItemView.getMeasuredWidth() / 2 && abs <= tabItemView.getMeasuredWidth()) {
							TextView textView2 = tabItemView.getTextView();
							Context context2 = tabItemView.getContext();
							Integer resolveColor2 = ThemeAttrResolver2.resolveColor(R.attr.e6, context2);
							if (resolveColor2 == null) {
								// -1 is opaque white as an ARGB int.
								resolveColor2 = -1;
							}
							textView2.setTextColor(resolveColor2.intValue());
							TextView textView3 = tabItemView.getTextView();
							Context context3 = tabItemView.getContext();
							Integer resolveColor3 = ThemeAttrResolver2.resolveColor(R.attr.nv, context3);
							if (resolveColor3 == null) {
								resolveColor3 = -16777216;
							}
							textView3.setShadowLayer(5.0f, 0.0f, 1.0f, resolveColor3.intValue());
							ViewUtils2.setScale(tabItemView, ((((float) abs) - ((float) (tabItemView.getMeasuredWidth() / 2))) * 2.0f) / ((float) tabItemView.getMeasuredWidth()));
						} else {
							TextView textView4 = tabItemView.getTextView();
							Context context4 = tabItemView.getContext();
							Integer resolveColor4 = ThemeAttrResolver2.resolveColor(R.attr.e6, context4);
							if (resolveColor4 == null) {
								resolveColor4 = -1;
							}
							textView4.setTextColor(resolveColor4.intValue());
							TextView textView5 = tabItemView.getTextView();
							Context context5 = tabItemView.getContext();
							Integer resolveColor5 = ThemeAttrResolver2.resolveColor(R.attr.nv, context5);
							if (resolveColor5 == null) {
								resolveColor5 = -16777216;
							}
							textView5.setShadowLayer(5.0f, 0.0f, 1.0f, resolveColor5.intValue());
							ViewUtils2.setScale(tabItemView, 1.0f);
						}
					}
				}
			}
		}
	}

	@Override
	public final void resetTabScale() {
		ViewGroup viewGroup = this.host.getTabItemContainer();
		// Throws on a missing container in the same way as updateTabColors.
		if (viewGroup == null) {
			"Required value was null.".toString();
			throw new IllegalArgumentException("Required value was null.");
		}
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			ViewGroup container = this.host.getTabItemContainer();
			View childAt = (container != null) ? container.getChildAt(i) : null;
			if (childAt instanceof TabItemView) {
				TabItemView tabItemView = (TabItemView) childAt;
				if (tabItemView != null) {
					// Only scale is reset; colors and shadows from updateTabColors remain.
					ViewUtils2.setScale(tabItemView, 1.0f);
				}
			}
		}
	}
}
