/*
 * Builds SimpleLiveTextView instances for tags held in a class registry. The object is allocated
 * through a lazily created constructor helper, then the View constructor and the view's own
 * initialize step are run on it. viewClassMap starts with three tags, and register adds tags and
 * layout ids only while LiveTextViewOptSetting is on. checkXmlHit reports whether the layout id
 * held by ThreadRoundTracker is registered. In local-test hosts, create outcomes are reported
 * through reportCreateMetrics with a status code, timings and first-call state.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.bytedance.android.live.design.widget.SimpleLiveTextView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewOptSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.common.jato.util.ViewMethodInvokeHelper
import com.google.gson.internal.x
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object SimpleLiveTextViewProvider {
    @JvmStatic
    fun checkXmlHit(context: Context, logFlag: Boolean): Boolean {
        if (ThreadRoundTracker.enabled) {
            val current: Int? = ThreadRoundTracker.roundHolder.get()
            if (current != null) {
                val layoutId: Int = current
                val hit: Boolean = xmlViewIds.contains(layoutId)
                if (logFlag) {
                    // Logging resolves the id to its resource entry name, so the held value must
                    // be a resource id known to this context.
                    Logger26.log("SimpleLiveTextViewProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("checkSimpleLiveTextViewXmlHit -- result: ").append(hit).append(" | xml_name:").append(context.getResources().getResourceEntryName(layoutId))))
                }
                return hit
            }
        }
        return false
    }

    @JvmStatic
    fun register(classMap: Map<String, Class<out SimpleLiveTextView>>?, layoutIds: Set<Int>?) {
        // With the setting off nothing is registered, so create can only build the three built-in
        // tags.
        if (!LiveTextViewOptSetting.enable()) {
            return
        }
        if (layoutIds != null) {
            xmlViewIds.addAll(layoutIds)
        }
        if (classMap != null) {
            // putAll overwrites existing tags, so a later registration replaces the class built
            // for that tag.
            viewClassMap.putAll(classMap)
        }
    }

    // Runs the view constructor on an allocated instance; returns whether it ran and the invoke type
    @JvmStatic
    fun invokeConstructor(clazz: Class<*>, instance: Any?, context: Any?, attrs: Any?): Pair<Boolean, Int> {
        // Type is 4 once isInitialized is set and 2 otherwise; create records it in the metrics.
        val i = if (isInitialized) 4 else 2
        if (ViewInitFlag.isEnabled()) {
            ViewMethodInvokeHelper.invokeViewConstructByAttrs(clazz, instance, context, attrs)
        }
        return Pair(ViewInitFlag.isEnabled(), i)
    }

    @JvmStatic
    fun create(tag: String, context: Context, attrs: AttributeSet?, initFlag: Boolean): SimpleLiveTextView? {
        val clazz = viewClassMap[tag]
        if (clazz == null) {
            return null
        }
        // Timing and the per-phase durations map exist only for local-test hosts; otherwise the
        // start is 0 and the map is null.
        val localTest: Boolean = (ServiceLocator26.get(IHostAppContext::class.java)).isLocalTest()
        val nanoTime = if (localTest) System.nanoTime() else 0L
        val now: LinkedHashMap<String, Long>? = if (localTest) LinkedHashMap() else null
        var type = 0
        return try {
            val instance = (viewConstructor.value as x).LIZJ(clazz)
            val view = instance as SimpleLiveTextView?
            val layoutField = SimpleLiveTextView.layoutField

            // The returned value is used as the start of the view_init measurement, so each phase
            // is timed on its own.
            val allocEnd = TimingRecorder.record(nanoTime, "alloc_duration_us", now)
            if (view == null) {
                // Status -2 marks a failed allocation; flags 48 combine 32 and 16, so the reason
                // is cleared and invokeState is forced false.
                reportCreateMetrics(localTest, -2, nanoTime, type, false, null, now, 48)
                null
            } else {
                val combination = invokeConstructor(View::class.java, view, context, attrs)
                val viewInitialized = combination.first
                type = combination.second
                TimingRecorder.record(allocEnd, "view_init_duration_us", now)
                var result: SimpleLiveTextView? = view
                // Status 0 when initialize succeeds, -4 when it returns false, -3 when the View
                // constructor was not run; only the success path returns the view.
                if (viewInitialized) {
                    val initSuccess = view.initialize(context, attrs, initFlag, now)

                    if (initSuccess) {
                        reportCreateMetrics(localTest, 0, nanoTime, type, true, null, now, 32)
                        result = view
                    } else {
                        reportCreateMetrics(localTest, -4, nanoTime, type, true, null, now, 32)
                        result = null
                    }
                } else {
                    reportCreateMetrics(localTest, -3, nanoTime, type, false, null, now, 32)
                    result = null
                }
                // Cleared after each attempt that got past allocation, so later metrics report
                // is_first_invoke as 0.
                isFirstInvoke = false
                result
            }
        } catch (err: Throwable) {
            // Any throw, from allocation or initialize, is reported as status -1; flag 16 only
            // resets invokeState, so the message is kept as the reason.
            val msg = err.message
            isFirstInvoke = false
            reportCreateMetrics(localTest, -1, nanoTime, type, false, msg, now, 16)
            ErrorReporter18.reportError("SimpleLiveTextView create error", err)
            null
        }
    }

    @JvmStatic
    fun reportCreateMetrics(localTest: Boolean, status: Int, startNanos: Long, type: Int, invokeState: Boolean, reason: String?, durations: Map<String, Long>?, flags: Int) {
        var invokeState = invokeState
        var reason = reason
        var durations = durations
        // Flag bits: 16 resets invokeState, 32 clears the reason, 64 drops the durations
        if ((flags and 16) != 0) invokeState = false
        if ((flags and 32) != 0) reason = ""
        if ((flags and 64) != 0) durations = null
        if (localTest) {
            // Duration is in microseconds: a start of 1,000,000 ns read at 3,500,000 ns gives
            // 2500.
            val duration = (System.nanoTime() - startNanos) / 1000
            val isMain = ViewUtils5.currentThread() == Looper.getMainLooper().thread
            val msg = JSONObject().put("status", status).put("type", type).put("is_main_thread", if (isMain) 1 else 0).put("invoke_state", if (invokeState) 1 else 0).put("is_first_invoke", if (isFirstInvoke) 1 else 0)
            val metrics = JSONObject().put("duration_us", duration)
            durations?.let {
                for ((k, v) in it) {
                    metrics.put(k, v)
                }
            }
            val log = JSONObject()
            // The reason is logged only when non-empty, so flag 32 effectively drops it.
            if (reason != null) {
                if (reason.isNotEmpty()) {
                    log.put("reason", reason)
                }
            }
            ErrorReporter18.reportEvent("ttlive_simple_live_text_view_create", msg, metrics, log)
        }
    }


    private val xmlViewIds = ConcurrentHashSet<Int>()
    private val viewConstructor = LazyFactory2.lazy(ViewConstructorFactory())

    private val viewClassMap: ConcurrentHashMap<String, Class<out SimpleLiveTextView>>
    @Volatile
    private var isInitialized = false

    init {
        // A ScalableTextView2 tag maps to the base SimpleLiveTextView class, while the other two
        // tags map to their own classes.
        val classRef1 = ScalableTextView2::class.java
        val name1: String = classRef1.getName()
        val pair1 = Pair(name1, SimpleLiveTextView::class.java)

        val classRef2 = BadgeView7::class.java
        val name2: String = classRef2.getName()
        val pair2 = Pair(name2, BadgeView7::class.java)

        val pair3 = Pair(SimpleLiveTextView::class.java.getName(), SimpleLiveTextView::class.java)

        val mapVar: Map<String, Class<out SimpleLiveTextView>> = mapOf(pair1, pair2, pair3)
        viewClassMap = ConcurrentHashMap(mapVar)
    }

    @Volatile
    private var isFirstInvoke: Boolean = true
}
