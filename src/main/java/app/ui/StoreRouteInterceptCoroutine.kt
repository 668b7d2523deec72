/*
 * Sends a store or showcase route intent to the matching `StoreInterceptor` opener, based on the
 * intent's host and path. The caller's context is held in a weak reference and added to
 * `StoreInterceptor.interceptPaths` for the length of `intercept`. It is removed by identity at
 * the end, and trace begin and end calls bracket the whole method. The application dependency
 * service decides whether the app is hot. A cold app hands the intent to `ColdLaunchRouter` on
 * `scope` and still runs the dispatch, while a hot app runs the block-rule check, whose result
 * decides whether any opener runs.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.RouteIntent
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.showcase.ShowcaseActivity
import com.ss.android.ugc.aweme.ecommerce.showcase.store.StoreInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * `scope` launches the cold-launch route and the store opening after login, so that work runs in
 * separate coroutines rather than inside `intercept`.
 */
class StoreRouteInterceptCoroutine(private val scope: CoroutineScope, private val context: Context, private val intent: RouteIntent) {

	suspend fun intercept() {
		TraceLogger.begin("StoreInterceptor@c22c.onInterceptRoute\$3")

		val application = context.toAppContext() as? Application
		// This reference object is itself the registry entry. Removal at the end compares by
		// identity, so another call that wraps the same context keeps its own entry.
		var contextWeakReference = WeakReference(context)
		StoreInterceptor.interceptPaths.add(contextWeakReference)
		// Both branches make sure `ServiceLocator` is initialized. With the switch on, the service
		// comes from the plugin factory and its creation is timed and reported; otherwise the
		// service manager looks it up.
		val iApplicationDependencyService = if (EcomSaasSwitchGate.isEnabled()) {
			ServiceLocator.ensureInitialized()
			val elapsedRealtime = SystemClock.elapsedRealtime()
			val iApplicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
			// Reports the start time, the requested and created class names, and whether creation
			// returned non-null.
			EcomSaasReporter.reportServiceCreation(
				elapsedRealtime,
				1,
				IApplicationDependencyService::class.java.name,
				iApplicationDependencyService?.javaClass?.name,
				iApplicationDependencyService != null
			)
			iApplicationDependencyService
		} else {
			ServiceLocator.ensureInitialized()
			ServiceLocator.serviceManager.getService(IApplicationDependencyService::class.java)
		}

		// When the app is not hot, routing goes ahead without the block check.
		val containsActivityNotFoundHandlerCallBlock = if (!iApplicationDependencyService.isAppHot()) {
			// The cold route is launched and not awaited. The result is forced to true, so the
			// host and path dispatch below also runs at once.
			scope.launch {
				ColdLaunchRouter.route(intent)
			}
			true
		} else {
			val intent = this.intent
			// The boolean returned by the block check under "showcase" decides dispatch. False
			// skips straight to the cleanup.
			BlockRuleChecker.check("showcase", intent.url, null, BlockType.BLOCKED.value, null)
		}
		if (containsActivityNotFoundHandlerCallBlock) {
			// Any host other than "ec" goes to `openStorePageV2` with no page URI. An "ec" path
			// that is not listed opens nothing.
			when (this.intent.host) {
				"ec" -> {
					when (this.intent.path) {
						"/store" -> {
							// Only a `requireLogin` extra that reads as "true"
							// (case-insensitively) takes the login path. A missing, unreadable or
							// other value opens the store directly.
							if (this.intent.extra?.let { getStringExtraSafely(it, "requireLogin") }?.toBoolean() == true) {
								val string = this.intent.extra?.let { getStringExtraSafely(it, "trackParams") }
								// Malformed trackParams gives null; a missing
								// enter_method gives an empty string.
								val optString = string?.let {
									try {
										JSONObject(string).optString("enter_method")
									} catch (e: JSONException) {
										null
									}
								}

								// If no activity can be found from the context, nothing opens.
								// Otherwise the store opens in a new coroutine only when the login
								// helper calls back.
								TuxDialogHelper.findActivity(context)?.also { it: Activity ->
									LoginChecker2.requireLogin({
										scope.launch {
											StoreInterceptor.openStore(application, contextWeakReference, intent)
										}
									}, it, optString)
								}
							} else {
								StoreInterceptor.openStore(application, contextWeakReference, intent)
							}
						}
						"/store_popup" -> {
							// For example, "2" opens V2 with `shopPageV2Popup` and "3" opens V3
							// with `shopPagePopup`. A missing or non-numeric value parses to null
							// and is logged as unsupported.
							val bundleQuery = intent.getBundleQuery("store_page_version")?.toIntOrNull()
							if (bundleQuery == 2) {
								if (application != null) {
									StoreInterceptor.openStorePageV2(application, contextWeakReference, intent, UriProtector.parse(AppSettings.get().shopPageV2Popup), true)
								}
							} else if (bundleQuery == 3) {
								if (application != null) {
									StoreInterceptor.openStorePageV3(application, contextWeakReference, intent, UriProtector.parse(AppSettings.get().shopPagePopup), true)
								}
							} else {
								Log.e("StoreInterceptor", "Not Support uri: ${intent.uri}")
							}
						}
						"/store_subpage" -> {
							if (application != null) {
								StoreInterceptor.openStoreSubPage(application, contextWeakReference, intent, UriProtector.parse(AppSettings.get().shopSubPage))
							}
						}
						"/store_subpage_popup" -> {
							if (application != null) {
								StoreInterceptor.openStoreSubPage(application, contextWeakReference, intent, UriProtector.parse(AppSettings.get().shopSubPagePopup))
							}
						}
						"/showcase" -> {
							if (SettingsManager.getInstance().getBooleanValue("ec_showcase_activity_config", true)) {
								val uri = intent.uri
								uri?.buildUpon()?.scheme("sslocal")?.authority("lynxview")?.path(null)?.build()?.let { uri2: Uri ->
									if (application != null) {
										StoreInterceptor.openShowcase(application, contextWeakReference, intent, uri2, false)
									}
								}
							} else {
								// With the setting off, `ShowcaseActivity` is started directly
								// instead of through `StoreInterceptor`.
								if (application != null) {
									val uri2 = this.intent.uri
									val routeBuilder = uri2?.let { RouteBuilder(it, it.toString()) }

									// When the prefetch setting is 1 or more, the same session id
									// is passed to the prefetcher and appended to the URI as
									// `session_id`, together with the setting's value.
									if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "showcase_native_prefetch", true) >= 1) {
										val s = CcdcOcrUtils.generateSessionId()
										NativePrefetcher.prefetch(intent, s)
										routeBuilder?.appendQueryParameter("session_id", s)
										routeBuilder?.appendQueryParameter("showcase_native_prefetch", SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "showcase_native_prefetch", true))
									}

									val parseUri = UriProtector.parse(routeBuilder.toString())
									val intent2 = Intent(null, parseUri, application, ShowcaseActivity::class.java)
									// Each query parameter name of the final URI becomes an extra,
									// and its value is taken from the route intent's bundle query.
									for (str in UriProtector.getQueryParameterNames(parseUri)) {
										val bundleQuery2 = intent.getBundleQuery(str)
										intent2.putExtra(str, bundleQuery2)
									}
									// The flag is added when the context was collected or no
									// activity can be found behind it.
									if (!(contextWeakReference.get()?.let { TuxDialogHelper.findActivity(it) } != null)) {
										intent2.addFlags(268435456)
									}

									// Falls back to the application if the weakly held context has
									// been collected.
									val startContext = contextWeakReference.get() ?: application
									// The page monitor and the start hook both see the intent
									// before the activity is started.
									RouterPageMonitor.dispatcher.dispatchActivityOpReached(startContext, intent2, "Context_startActivity_1")
									StartActivityHooks.beforeStart(intent2, startContext)
									ContextStarter.startActivity(startContext, intent2, ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3ZuhKqaILhr0vyaYwe0Z/d1C7bOuNwntDT5ThEFx1", null))
								}
							}
						}
						"/showcase_popup" -> {
							if (application != null) {
								StoreInterceptor.openShowcase(application, contextWeakReference, intent, UriProtector.parse(AppSettings.get().showcasePopup), true)
							}
						}
					}
				}
				else -> {
					if (application != null) {
						StoreInterceptor.openStorePageV2(application, contextWeakReference, intent, null, false)
					}
				}
			}
		}

		// Runs on every path, including when no opener ran. Coroutines launched above still
		// capture the reference after it is removed here.
		StoreInterceptor.interceptPaths.removeAll {
			it === contextWeakReference
		}

		// Uses the same tag as the begin call, so the trace pairs up.
		TraceLogger.end("StoreInterceptor@c22c.onInterceptRoute\$3")
	}

	// Returns null instead of throwing when the extra can't be read.
	private fun getStringExtraSafely(intent: Intent, name: String): String? {
		return try {
			intent.getStringExtra(name)
		} catch (e: Exception) {
			null
		}
	}
}
