/*
 * Dispatches each Spark page lifecycle callback to behaviour chosen by the integer type fixed at
 * construction. Every override is a when over type, and most branches do nothing. The one mutable
 * field, delegate, holds whatever object the chosen behaviour needs: a context, a card, a
 * callback, or an object stored during page creation and read back by later callbacks. For the
 * types that keep state, order matters: type 5 registers a screenshot observer in onPageCreate,
 * unregisters it in onPageStop and registers it again in onPageRestart, and type 4 stores the
 * activity in onPageCreate for finish to use.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.aweme.spark.screenshot.ISparkScreenshotHostApi
import org.json.JSONObject

/**
 * Implements SparkActivityCallback2 with one behaviour per type value from 0 to 8. Callbacks that
 * return a value fall back to null or false for any other type.
 */
class SparkLifecycleDispatcher(
    val type: Int
) : SparkActivityCallback2 {
    /**
     * Each type expects a different runtime class here. The type 1 and type 6 branches cast it to
     * SparkContext, types 0 and 7 to card classes, 3 to SparkPageCallback2, 4 to SparkActivity, 5
     * to ScreenshotHolder and 8 to PageState9. A non-null cast throws ClassCastException on a
     * mismatch.
     */
    var delegate: Any? = null

    /**
     * Always installs a new SparkLifecycleHook2(2) as the delegate, whatever params holds, so the
     * type 2 casts succeed.
     */
    constructor(params: SparkParams, type: Int) : this(type) {
        this.delegate = SparkLifecycleHook2(2)
    }

    /**
     * The caller must pass a delegate that matches what the chosen type's branches cast to.
     */
    constructor(delegate: Any?, type: Int) : this(type) { this.delegate = delegate }

    override fun onAttachedToActivity(activity: Activity, context: Context) {
        when (type) {
            0 -> {}
            1 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            // The type 2 branches only cast the delegate and discard the result, so their one
            // effect is to throw if the delegate is not a SparkLifecycleHook2.
            2 -> delegate as SparkLifecycleHook2
        }
    }
    
    /**
     * Types 0 to 8 return the given context unchanged; any other type returns null.
     */
    override fun wrapBaseContext(context: Context): Context? {
        return when (type) {
            0 -> context
            1 -> context
            2 -> {
                delegate as SparkLifecycleHook2
                context
            }
            3 -> context
            4 -> context
            5 -> context
            6 -> context
            7 -> context
            8 -> context
            else -> null
        }
    }

    override fun onPageReady(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {
                // Type 1 passes the page's dataflow id to the host implementation when the page is
                // ready, and again after creation.
                val hostApi = pluggableSpi(ISparkHostApi::class.java)
                val impl = hostApi?.getHostApiImpl()
                if (impl != null) {
                    val bundle = (delegate as SparkContext).bundle
                    var dataflowId: Any? = null
                    if (bundle != null) {
                        // The key depends on whether the host reports a dataflow config; only then
                        // is "dataflowId" looked up.
                        val key = if (pluggableSpi(ISparkHostApi::class.java)?.getDataflowConfig() != null) "dataflowId" else ""
                        // Both Exception and OutOfMemoryError raised by the bundle lookup are
                        // swallowed, and dataflowId stays null.
                        try {
                            dataflowId = bundle.get(key)
                        } catch (e: Exception) {
                        } catch (e: OutOfMemoryError) {
                        }
                    }
                    // A missing value is still passed on: null.toString() in Kotlin yields the
                    // text "null".
                    impl.setDataflowId(dataflowId.toString())
                }
            }
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPagePreCreate(activity: SparkActivity, bundle: Bundle) {
        when (type) {
            0 -> {}
            1 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            2 -> delegate as SparkLifecycleHook2
        }
    }

    override fun onPageCreate(activity: SparkActivity, bundle: Bundle) {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            // Type 4 keeps the activity so that finish can hand it to the host.
            4 -> delegate = activity
            5 -> {
                // The holder is stored only after registration is attempted, so onPageStop and
                // onPageRestart operate on the same observer instance.
                val holder = ScreenshotHolder(activity)
                pluggableSpi(ISparkScreenshotHostApi::class.java)?.registerScreenshotObserver(holder)
                delegate = holder
            }
            6 -> {}
            7 -> {}
            8 -> {}
        }
    }

    override fun onPagePostCreate(activity: SparkActivity, bundle: Bundle) {
        when (type) {
            0 -> {}
            1 -> {
                // The dark mode sync runs only when the feature flag is on. It also runs when the
                // host API is absent or has not yet marked the mode as synced.
                if (FeatureFlags108.darkModeEnabled) {
                    val hostApi = pluggableSpi(ISparkHostApi::class.java)
                    if (hostApi == null || !hostApi.isDarkModeSynced()) {
                        // The mode comes from the "dark_mode" int in the "sp_dark_mode"
                        // preferences, defaulting to 1 when unset.
                        DarkModeManager.setDarkMode(
                            SharedPreferencesHelper.getSharedPreferences(ApplicationHolder.application.applicationContext, 0, "sp_dark_mode")
                                .getInt("dark_mode", 1)
                        )
                        // Marking the mode as synced stops later pages from applying it again;
                        // with no host API this call is skipped, so the sync repeats on every
                        // page.
                        pluggableSpi(ISparkHostApi::class.java)?.onDarkModeSynced()
                    }
                }
                // Repeats the onPageReady dataflow lookup, with the same key choice and error
                // swallowing.
                val hostApi = pluggableSpi(ISparkHostApi::class.java)
                val impl = hostApi?.getHostApiImpl()
                if (impl != null) {
                    val sparkBundle = (delegate as SparkContext).bundle
                    var dataflowId: Any? = null
                    if (sparkBundle != null) {
                        val key = if (pluggableSpi(ISparkHostApi::class.java)?.getDataflowConfig() != null) "dataflowId" else ""
                        try {
                            dataflowId = sparkBundle.get(key)
                        } catch (e: Exception) {
                        } catch (e: OutOfMemoryError) {
                        }
                    }
                    impl.setDataflowId(dataflowId.toString())
                }
            }
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {
                // Type 3 reports the container id to the page callback. It falls back to an empty
                // string when the id or its holder is null, and does nothing when the delegate is
                // null.
                val containerId = activity.LL?.containerId
                if (containerId != null) {
                    (delegate as SparkPageCallback2?)?.onPageEvent(activity, containerId)
                } else {
                    (delegate as SparkPageCallback2?)?.onPageEvent(activity, "")
                }
            }
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageStart(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
        }
    }

    override fun onPageStop(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {
                val hostApi = pluggableSpi(ISparkHostApi::class.java)
                // Clearing the id on stop keeps a stopped page's id from staying with the host
                // while it is no longer visible.
                hostApi?.getHostApiImpl()?.setDataflowId(null)
            }
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {
                // A nullable cast, so a missing holder skips unregistering instead of throwing; a
                // holder of another class still throws.
                val localScreenshotHolder = delegate as ScreenshotHolder?
                if (localScreenshotHolder != null) {
                    pluggableSpi(ISparkScreenshotHostApi::class.java)?.unregisterScreenshotObserver(localScreenshotHolder)
                }
            }
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageSaveState(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageResume(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {
                val reporter = EventReporterProvider12.getReporter()
                // Type 6 reports event code 1 on resume and code 2 on destroy, both with the same
                // two SparkContext values.
                val monitorInfo = (delegate as SparkContext).LJIJI()
                reporter.reportPageEvent(1, (delegate as SparkContext).LJIJ(), monitorInfo)
            }
            8 -> {}
        }
    }

    override fun onPageEnter(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageLeave(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {
                // On leave, type 6 reports an exit with the hybrid params type. That argument
                // becomes null when the context has no hybridParams.
                EventReporterProvider12.getReporter().reportPageExit((delegate as SparkContext).LJIJI(), (delegate as SparkContext).LJIJ(), (delegate as SparkContext).hybridParams?.getType(), 1)
            }
            8 -> {}
        }
    }

    override fun onPageShow(activity: SparkActivity) {
        when (type) {
            0 -> {
                // The cover event is skipped once the activity is finishing, leaving
                // onPageDestroyed to send "destroy".
                if (!activity.isFinishing) {
                    (delegate as AnchorCardView2).getAnchorBusinessApi().sendEvent(JSONObject().put("type", "cover"))
                }
            }
            1 -> {}
            7 -> {
                if (!activity.isFinishing) {
                    (delegate as AnchorCard).getBusinessApi().sendEvent(JSONObject().put("type", "cover"))
                }
            }
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageVisibilityChanged(activity: SparkActivity, visibility: Boolean) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    /**
     * Only type 8 can consume the back press, and it does so through the delegate's
     * gameplayOption. Every other type returns false.
     */
    override fun onPageBackPressed(activity: SparkActivity): Boolean {
        when (type) {
            0 -> return false
            1 -> return false
            7 -> return false
            2 -> {
                delegate as SparkLifecycleHook2
                return false
            }
            3 -> return false
            4 -> return false
            5 -> return false
            6 -> return false
            8 -> return (delegate as PageState9).gameplayOption
            else -> return false
        }
    }

    override fun onPageSaveInstance(activity: SparkActivity, outState: Bundle) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageAfterDestroy(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
        }
    }

    override fun onPageRestart(activity: SparkActivity) {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {
                // Registers the holder stored by onPageCreate again, after onPageStop unregistered
                // it. Nothing happens if the page was never created with type 5.
                val localScreenshotHolder = delegate as ScreenshotHolder?
                if (localScreenshotHolder != null) {
                    pluggableSpi(ISparkScreenshotHostApi::class.java)?.registerScreenshotObserver(localScreenshotHolder)
                }
            }
            6 -> {}
            7 -> {}
            8 -> {}
        }
    }

    override fun onPageDestroyed(activity: SparkActivity) {
        when (type) {
            // Types 0 and 7 send the same "destroy" event, through different card classes and
            // their business API getters.
            0 -> (delegate as AnchorCardView2).getAnchorBusinessApi().sendEvent(JSONObject().put("type", "destroy"))
            1 -> {}
            7 -> (delegate as AnchorCard).getBusinessApi().sendEvent(JSONObject().put("type", "destroy"))
            2 -> delegate as SparkLifecycleHook2
            // The safe call makes this a no-op when the delegate is null.
            3 -> {
                (delegate as SparkPageCallback2?)?.onDestroy()
            }
            4 -> {}
            5 -> {}
            6 -> {
                val reporter = EventReporterProvider12.getReporter()
                val monitorInfo = (delegate as SparkContext).LJIJI()
                reporter.reportPageEvent(2, (delegate as SparkContext).LJIJ(), monitorInfo)
            }
            8 -> {}
            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (type) {
            0 -> {}
            1 -> {
                // Type 1 forwards permission results, without the permission names, to
                // AccessCheckerProxy.
                AccessCheckerProxy.onRequestPermissionsResult(activity, requestCode, grantResults)
            }
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun onPageConfigurationChanged(activity: SparkActivity, newConfig: Configuration) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
        }
    }

    override fun finish() {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
            4 -> {
                // Passes the activity stored by onPageCreate, or null if finish runs before
                // creation.
                pluggableSpi(ISparkHostApi::class.java)?.onActivityFinish(delegate as SparkActivity?)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
            else -> {}
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
            else -> {}
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
            else -> {}
        }
    }

    /**
     * Nothing is released here. Type 2 only checks the delegate's class, and type 5's observer is
     * unregistered in onPageStop instead.
     */
    override fun release() {
        when (type) {
            0 -> {}
            1 -> {}
            7 -> {}
            2 -> delegate as SparkLifecycleHook2
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            8 -> {}
            else -> {}
        }
    }
}
