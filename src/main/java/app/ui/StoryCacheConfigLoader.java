/*
 * Loader passed to LazyFactory2 for LazyConfigHolder.storyCacheLazy. It fetches the story disk
 * cache config from SettingsProvider, with LazyConfigHolder.storyCacheConfig as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.InboxSkylightStoryCacheConfig;

import kotlin.jvm.functions.Function0;

public final class StoryCacheConfigLoader extends LambdaBase implements Function0 {

	public StoryCacheConfigLoader() {
		super(0);
	}

	@Override
	public final Object invoke() {
		Object rs;
		try {
			Object settings = (InboxSkylightStoryCacheConfig) SettingsProvider.getInstance().getConfig(true, "inbox_skylight_story_disk_cache", 31744, InboxSkylightStoryCacheConfig.class, LazyConfigHolder.storyCacheConfig, 2);
			ResultValue.constructor_impl(settings);
			rs = settings;
		} catch (Throwable e) {
			rs = new ResultFailure(e);
			ResultValue.constructor_impl(rs);
		}

		// A thrown error and a null setting both yield the default config, so the result is never
		// null.
		return ResultValue.isFailure_impl(rs) || rs == null ? LazyConfigHolder.storyCacheConfig : rs;
	}
}
