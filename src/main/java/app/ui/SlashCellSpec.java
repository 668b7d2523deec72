/*
 * Lets a page ask a component whether it accepts given data, and obtain its spec, key and related
 * helpers.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public interface SlashCellSpec {
	boolean checkData(BaseComponentData baseComponentData, boolean z);

	String getKey();

	PoiComponentProvider getCardHolder();

	ComponentSpec2<?> getSpec();

	boolean isEnabled();

	BindableSlashItem service();
}
