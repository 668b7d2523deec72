/*
 * Follows the same pattern as ShopPerfMetricsView, but inflates a different layout resource. Its
 * lazy lookups use the same three view ids, so the getters return non-null only if that layout
 * contains views with those ids. It too forces itself visible after inflation, with the helper
 * given both visibility states.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShopPerfMetricsViewAlt extends LinearLayout {

	public TuxTextView shopPerfMetricsName;
	public TuxTextView shopPerfMetricsNum;
	public TuxIconView shopPerfMetricsIcon;



	public ShopPerfMetricsViewAlt(Context context) {
		super(context, null, 0);

		LayoutInflater layoutInflater = ViewUtils5.getLayoutInflater(context);
		ViewUtils5.inflate(layoutInflater, R.layout.asn, this, true);

		// 强制显示
		int oldVisibility = getVisibility();
		int newVisibility = LinearLayout.VISIBLE;
		setVisibility(newVisibility);
		AttachInfoRecomputeHelper.applyVisibility(oldVisibility, newVisibility, this);
	}

	// 首次访问时通过 findViewById 查找并缓存
	public final TuxIconView getShopPerfMetricsIconFromXml() {
		// The lookup searches this view's own hierarchy; a null result is not cached, so the
		// search repeats on each call until the view is found.
		if (shopPerfMetricsIcon == null) {
			shopPerfMetricsIcon = (TuxIconView) findViewById(R.id.ujy);
		}
		return shopPerfMetricsIcon;
	}

	/**
	 * Any view set here, even one from another hierarchy, is returned as is; setting null brings
	 * back the id lookup on the next get.
	 */
	public final void setShopPerfMetricsIconFromXml(TuxIconView view) {
		shopPerfMetricsIcon = view;
	}

	public final TuxTextView getShopPerfMetricsNameFromXml() {
		if (shopPerfMetricsName == null) {
			shopPerfMetricsName = (TuxTextView) findViewById(R.id.ujz);
		}
		return shopPerfMetricsName;
	}

	public final void setShopPerfMetricsNameFromXml(TuxTextView view) {
		shopPerfMetricsName = view;
	}

	public final TuxTextView getShopPerfMetricsNumFromXml() {
		if (shopPerfMetricsNum == null) {
			shopPerfMetricsNum = (TuxTextView) findViewById(R.id.uk0);
		}
		return shopPerfMetricsNum;
	}

	public final void setShopPerfMetricsNumFromXml(TuxTextView view) {
		shopPerfMetricsNum = view;
	}
}
