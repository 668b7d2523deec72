/*
 * Reads the search consumption counts from the primary SettingsManager2 under the key
 * "search_consumption_info_num". It passes SearchConsumptionInfoHolder's default both into the
 * lookup and as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.utils.ConsumptionInfoNum;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchConsumptionInfoDefault extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		final SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
		final Class<ConsumptionInfoNum> infoClass = ConsumptionInfoNum.class;
		// Reading this field loads SearchConsumptionInfoHolder's static initializer if it has not
		// run yet.
		final ConsumptionInfoNum defaultInfo = SearchConsumptionInfoHolder.DEFAULT_CONSUMPTION_INFO;
		final Object setting = settings.getSetting(infoClass, defaultInfo, "search_consumption_info_num", true);
		// A null lookup result falls back to the same default object that was passed into
		// getSetting.
		if (setting == null)
		{
			return defaultInfo;
		}
		return setting;
	}

	public SearchConsumptionInfoDefault()
	{
		super(0);
	}
}
