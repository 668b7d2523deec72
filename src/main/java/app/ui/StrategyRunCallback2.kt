/*
 * Receives a strategy run result, turns it into a SceneResult and hands it to each action of the
 * scene. If the scene still exists, its config asks to reset on account change, and the scene's
 * uid differs from the current one, the scene is reset and the reason becomes AccountChange
 * instead of the engine's outcome. Each action runs in its own runCatching, so one failing action
 * does not stop the rest.
 */
package app.ui

import com.tiktok.strategycenter.TTMStrategyResult
import com.tiktok.strategycenter.TTMStrategyRunCallBack
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import kotlin.random.Random

internal class StrategyRunCallback2(val scene: StrategyConfig2) : TTMStrategyRunCallBack {

    override fun run(result: TTMStrategyResult?) {
        runCatching {
            val sceneRef = scene.sceneRef
            val psScene = sceneRef?.get()
            val config = psScene?.config
            val sceneResult = when {
                sceneRef != null && psScene != null && config != null &&
                        config.resetOnAccountChange && scene.uid != TTMStrategyCenterManager.currentUid -> {
                    scene.handleAccountChange()
                    SceneResult(ResultReason.AccountChange, null, scene, null)
                }
                else -> {
                    // A present error gives RunError even if isSuccess is true. A null result
                    // gives CepResult with success false.
                    val code = if (result?.error != null) ResultReason.RunError
                               else ResultReason.CepResult
                    val success = result?.isSuccess == true
                    val exception = result?.error
                    val matchedEvents = result?.matchedEvents
                    SceneResult(code, success, scene, exception, matchedEvents)
                }
            }
            dispatchResult(sceneResult)
        }
    }

    fun dispatchResult(sceneResult: SceneResult) {
        scene.actions.forEach {
            runCatching {
                it.execute(sceneResult, scene.sceneRef?.get())
            }.onFailure { error ->
                if (Random.nextInt(1, 100001) <= Utils.errorSampleRate) {
                    CenterInfoReport().apply {
                        eCode = StateCodeMapper.toErrorCode(CallResult.TTMRunSceneCallBackError)
                        eMessage = error.message
                        esgKey = scene.groupKey
                        esKey = scene.sceneRef?.get()?.sceneKey
                        esgPackageKey = scene.packageInfo().packageKey
                        esgPackageMd5 = scene.packageInfo().packageMd5
                    }.report()
                }
            }
        }
    }
}
