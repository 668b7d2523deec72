/*
 * Applies distance-based tab styling to a RecordTabScene, measuring each tab's screen x against
 * the scene's tab background view and taking its shadow color from its own theme attribute.
 * getTabLayout() is called with no null check, so it must return a layout whenever these methods
 * run. The vibration hint and the reset to scale 1 behave as in the TabsView handler.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import app.tabs.TabItemView;

public final class ScrollTabColorHandlerWithView implements TabColorCallback {
	public final RecordTabScene host;

	public ScrollTabColorHandlerWithView(RecordTabScene recordTabScene) {
		this.host = recordTabScene;
	}

	@Override
	public final void showPreviewHint() {
		RecordTabScene recordTabScene = this.host;
		try {
			// Any exception from getting the scene context or vibrating is swallowed, so the hint
			// cannot interrupt scrolling.
			new VibrationHelper(recordTabScene.requireSceneContext()).vibrate(50, 61);
		} catch (Exception unused) {
		}
	}

	@Override
	public final void onScrollIdle() {
	}

	// Colors and scales each tab by its horizontal distance from the tab background view.
	@Override
	public final void updateTabColors() {
		int childCount = this.host.getTabLayout().getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = this.host.getTabLayout().getChildAt(i);
			if (childAt instanceof TabItemView) {
				TabItemView tabItemView = (TabItemView) childAt;
				if (tabItemView != null) {
					RecordTabScene recordTabScene = this.host;
					View view = recordTabScene.tabBackgroundView;
					// abs is the pixel distance between the background view's and the tab's screen
					// x positions.
					int abs = Math.abs(ActionBarLayoutUtils.getScreenX(view) - ActionBarLayoutUtils.getScreenX(tabItemView));
					// Near band: highlight color, no shadow, scale (w - abs) * 2 / w; e.g. w=80,
					// abs=10 gives 1.75.
					if (abs <= tabItemView.getMeasuredWidth() / 2) {
						TextView textView = tabItemView.getTextView();
						Context context = tabItemView.getContext();
						Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.e_, context);
						if (resolveColor == null) {
							resolveColor = -16777216;
						}
						textView.setTextColor(resolveColor.intValue());
						ViewUtils2.setScale(tabItemView, ((((float) tabItemView.getMeasuredWidth()) - ((float) abs)) * 2.0f) / ((float) tabItemView.getMeasuredWidth()));
						tabItemView.clearTextShadow();
					} else {
						// Middle band: light color and shadow, scale (abs - w/2) * 2 / w; e.g.
						// w=80, abs=60 gives (60-40)*2/80 = 0.5.
						if (abs > tabItemView.getMeasuredWidth() / 2 && abs <= tabItemView.getMeasuredWidth()) {
							TextView textView2 = tabItemView.getTextView();
							Context context2 = tabItemView.getContext();
							Integer resolveColor2 = ThemeAttrResolver2.resolveColor(R.attr.e6, context2);
							if (resolveColor2 == null) {
								resolveColor2 = -1;
							}
							textView2.setTextColor(resolveColor2.intValue());
							TextView textView3 = tabItemView.getTextView();
							Context context3 = tabItemView.getContext();
							// Shadow color comes from attribute a0k here, falling back to opaque
							// black.
							Integer resolveColor3 = ThemeAttrResolver2.resolveColor(R.attr.a0k, context3);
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
							Integer resolveColor5 = ThemeAttrResolver2.resolveColor(R.attr.a0k, context5);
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
		int childCount = this.host.getTabLayout().getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = this.host.getTabLayout().getChildAt(i);
			if (childAt instanceof TabItemView) {
				TabItemView tabItemView = (TabItemView) childAt;
				if (tabItemView != null) {
					// Restores scale only; text color and shadow are left as they were.
					ViewUtils2.setScale(tabItemView, 1.0f);
				}
			}
		}
	}
}
