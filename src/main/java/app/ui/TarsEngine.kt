/*
 * Runs a Tars engine for a strategy config through TTMTarsDelegate. Construction reads a biz_id
 * from the package params and asks the delegate to prepare an engine. The latch opens when the
 * delegate answers, or at once when there is no delegate or no biz_id. runWhenReady waits on that
 * latch, creates an engine if the environment is ready, then calls execute and returns its value
 * when it is a map. run releases and clears the engine after one use, so the next runWhenReady
 * creates a new one.
 */
package app.ui

import com.tiktok.strategycenterengine.coreinterface.TTMTarsDelegate
import com.tiktok.ttm.TTMParamData
import java.util.concurrent.CountDownLatch

class TarsEngine(
    type: Int,
    packageInfo: StrategyPackageInfo,
    sceneKey: String,
    actionName: String,
) : StrategyConfig2(sceneKey, actionName, type) {

    /**
     * Opened once, when prepareEngine reports back or no engine can be prepared. runWhenReady waits on it.
     */
    private val readyLatch = CountDownLatch(1)
    private var initialized = false
    /**
     * Set only by a successful prepareEngine answer; while it is false, run returns RunError and
     * runWhenReady creates no engine.
     */
    private var envReady = false
    /**
     * Created by runWhenReady and cleared by run after use; stop passes its current value to
     * releaseEngine.
     */
    private var engine: SceneResult2? = null

    init {
        contentLayout = packageInfo
        val bizId = getBizId()
        if (bizId != null) {
            TTMTarsDelegate.delegate?.initEnv()
            TTMTarsDelegate.delegate?.prepareEngine(bizId) { engineReady ->
                if (engineReady) {
                    envReady = true
                }
                readyLatch.countDown()
            }
            // Without a delegate, prepareEngine is never called, so the latch has to be opened
            // here.
            if (TTMTarsDelegate.delegate == null) {
                readyLatch.countDown()
            }
            // Only a config that has a biz_id gets beginningLayout set to true here.
            beginningLayout = true
        } else {
            readyLatch.countDown()
        }
    }

    override fun stop() {
        super.stop()
        TTMTarsDelegate.delegate?.releaseEngine(engine)
    }

    override fun getTypeName(): String? {
        return "se_tars"
    }

    override fun run(data: TTMParamData?): SceneResult {
        // Every error return carries these results with success 0, while a Tars success returns
        // the delegate's own result map.
        val results = LinkedHashMap<String, Any>()
        results["success"] = 0
        if (!envReady) {
            return SceneResult(ResultCode6.RunError, results, this, Exception("tars env is not ready"), data)
        }
        if (engine == null) {
            return SceneResult(ResultCode6.RunError, results, this, Exception(" engine is null"), data)
        }
        val tarResult = TTMTarsDelegate.delegate?.runEngine(engine, data)
        // Only a non-null result with status 0 counts as success; when there is no delegate,
        // tarResult is null and the call ends in RunError with null data.
        val sceneResult = if (tarResult != null && tarResult.status == 0) {
            SceneResult(ResultCode6.TarsResult, tarResult.result, this, null, data)
        } else {
            SceneResult(ResultCode6.RunError, tarResult?.result, this, Exception("tars run error"), data)
        }
        // An engine that already reports released is neither released again nor cleared.
        engine?.let {
            if (!it.released) {
                TTMTarsDelegate.delegate?.releaseEngine(engine)
                engine = null
            }
        }
        return sceneResult
    }

    override fun onRunFinished(result: SceneResult?) {
    }

    fun getBizId(): String? {
        val packageInfo = getPackageInfo()
        if (packageInfo is TarsPackageHandler) {
            val tarsParams = packageInfo.tarsParams
            if (tarsParams != null) {
                // optString yields a non-null string even when biz_id is absent, so any handler
                // that has tarsParams counts as having a biz id and starts preparation.
                return tarsParams.optString("biz_id")
            }
        }
        return null
    }

    fun runWhenReady(taskId: Map<String, Any>?, otherTaskId: Map<String, Any>?): Map<String, Any?>? {
        // Blocks the calling thread until prepareEngine reports back; if the environment is not
        // ready, run returns RunError.
        readyLatch.await()
        // The engine is created after the latch opens because envReady is only known once
        // prepareEngine has answered.
        if (engine == null && envReady) {
            engine = TTMTarsDelegate.delegate?.createEngine(getBizId(), otherTaskId)
        }

        // Any value that is not a map, including null, comes back as null.
        return when (val result = execute(TTMParamData(taskId), true)?.value) {
            is Map<*, *> -> result as Map<String, Any?>
            else -> null
        }
    }
}
