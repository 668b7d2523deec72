/*
 * Inflates a metrics row layout into itself and forces itself visible, passing the old and new
 * visibility to AttachInfoRecomputeHelper. It exposes name, number and icon views that are looked
 * up by id on first access and cached; the setters can replace the cached views.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShopPerfMetricsView extends LinearLayout {
	public TuxTextView shopPerfMetricsName;
	public TuxTextView shopPerfMetricsNum;
	public TuxIconView shopPerfMetricsIcon;

	public ShopPerfMetricsView(Context context) {
		super(context, null, 0);
		LayoutInflater inflate = ViewUtils5.getLayoutInflater(context);
		ViewUtils5.inflate(inflate, R.layout.asm, this, true);

		// The old visibility is read before setVisibility so the helper receives both the previous
		// and the new state.
		int oldVisibility = getVisibility();
		int newVisibility = LinearLayout.VISIBLE;
		setVisibility(newVisibility);
		AttachInfoRecomputeHelper.applyVisibility(oldVisibility, newVisibility, this);
	}

	// 首次访问时通过 findViewById 查找并缓存
	public final TuxIconView getShopPerfMetricsIconFromXml() {
		// If the id is absent, findViewById returns null, nothing is cached, and every later call
		// repeats the lookup.
		if (shopPerfMetricsIcon == null) {
			shopPerfMetricsIcon = (TuxIconView) findViewById(R.id.ujy);
		}
		return shopPerfMetricsIcon;
	}

	/**
	 * Passing null makes the next getter look the view up again; passing a view makes the getters
	 * return it without any lookup.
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
