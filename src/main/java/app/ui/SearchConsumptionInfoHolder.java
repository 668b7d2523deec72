/*
 * Holds one shared ConsumptionInfoNum that is read from settings on the first getConsumptionInfo
 * call and then cached by a Kotlin Lazy. Each later call, including getFeedSceneNum, reuses that
 * value, so settings changes made after the first read are not seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.utils.ConsumptionInfoNum;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchConsumptionInfoHolder
{


	public static final ConsumptionInfoNum DEFAULT_CONSUMPTION_INFO;
	public static final SearchConsumptionInfoHolder INSTANCE;
	public static final Lazy consumptionInfoLazy;

	static
	{
		INSTANCE = new SearchConsumptionInfoHolder();

		// The default is built before the Lazy, so it is already set when the lazy initializer
		// reads it.
		DEFAULT_CONSUMPTION_INFO = new ConsumptionInfoNum(30, 10, 20, 10, 3, 20);

		// No settings are read here; SearchConsumptionInfoDefault runs only on the first getValue.
		consumptionInfoLazy = LazyKt.lazy(new SearchConsumptionInfoDefault());
	}

	public static int getFeedSceneNum()
	{
		return getConsumptionInfo().feedSceneNum;
	}

	public static ConsumptionInfoNum getConsumptionInfo()
	{
		// The first call triggers the settings lookup; after that the cached value is returned.
		return (ConsumptionInfoNum) SearchConsumptionInfoHolder.consumptionInfoLazy.getValue();
	}
}
