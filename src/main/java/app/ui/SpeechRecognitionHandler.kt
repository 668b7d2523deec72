/*
 * Turns speech recognition on or off for a bridge call and checks the microphone permission before
 * turning it on. handle either passes straight to toggleAsr or first resolves the top activity,
 * rejects an earlier denial, or requests the permission and leaves completion to
 * MicPermissionCallback. toggleAsr looks up the engine holder, registers this handler on it and
 * sends engine directives. notifyStateChange pushes state events through a container that is
 * looked up lazily.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import org.json.JSONObject

/**
 * ASR JSB handler
 */
class SpeechRecognitionHandler : AsrToggleMethodBase() {
    /**
     * Set once toggleAsr has registered this handler on the holder; it is never reset to false
     * here.
     */
    var engineBound = false

    /**
     * Resolved on the first notifyStateChange and reused after that, while toggleAsr repeats the
     * lookup on every call.
     */
    val bridgeLazy = lazy { SparkContext.LIZIZ(IBridgeSdkContext?.containerID) }

    override fun handle(
        model: ToggleAsrParams,
        block: CompletionBlock<ToggleAsrResult>,
        bridgeContext: BridgeContext
    ) {
        // Turning recognition off skips every permission check.
        if (!model.enable) {
            toggleAsr(false, block)
            return
        }

        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        val context = AppContextHolder.getContext()
        // One status per requested permission, so all{} below passes only when every entry is
        // granted.
        val grantedList = permissions.map { permission ->
            PermissionStatus.check(context, permission)
        }
        when {
            grantedList.all { it == PackageManager.PERMISSION_GRANTED } -> {
                toggleAsr(true, block)
            }

            else -> {
                val activity = ActivityStack.top()?.getActivity()
                // Fails with -7 when there is no top activity or the resolver returns null.
                when (val resolvedActivity = activity?.let { ActivityResolver.resolve(it) }) {
                    null -> {
                        block.onFailure(-7, "cannot find valid activity")
                    }

                    else -> {
                        // A recorded earlier denial ends the call with -6, and userDetermined and
                        // granted are both false; the permission prompt is not shown again.
                        val permanently = PermissionHistory.wasDenied(
                            resolvedActivity,
                            Manifest.permission.RECORD_AUDIO,
                            false
                        )
                        when {
                            permanently -> {
                                block.onFailure(
                                    -6,
                                    "User has already denied the microphone permission request before",
                                    IdlModelFactory.create(ToggleAsrResult::class.java, null).apply {
                                        this.userDetermined = false
                                        this.granted = false
                                    }
                                )
                            }

                            else -> {
                                // The result arrives asynchronously, so MicPermissionCallback
                                // holds block and must complete it.
                                val tokenCert =
                                    TokenCert.with("bpea-microphone_permission_request")
                                PermissionRequester.from(resolvedActivity, tokenCert)
                                    .request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(MicPermissionCallback(permanently, block))
                            }
                        }
                    }
                }
            }
        }
    }

    fun toggleAsr(start: Boolean, block: CompletionBlock<ToggleAsrResult>) {
        val holder = SparkContext.LIZIZ(IBridgeSdkContext?.containerID)
            ?.getService(AsrEngineHolder::class.java)
        // The holder is looked up on each call, and a missing holder fails with code 0.
        if (holder == null) {
            block.onFailure(0, "ASR engine is not ready")
            return
        }
        when {
            // Registers again if the holder's handler has been cleared, even after engineBound
            // became true.
            !engineBound || holder.handler == null -> {
                holder.handler = this
                engineBound = true
            }
        }
        when {
            start -> {
                // Both directives are sent only when an engine exists, but success is reported
                // either way.
                holder.engine?.let {
                    it.sendDirective(2001, "")
                    holder.engine?.sendDirective(1000, "")
                }
                block.onSuccess(IdlModelFactory.create(ToggleAsrResult::class.java, null), "")
            }

            else -> {
                holder.engine?.sendDirective(1100, "")
                block.onSuccess(IdlModelFactory.create(ToggleAsrResult::class.java, null), "")
            }
        }
    }

    fun notifyStateChange(type: Int, e: Exception) {
        bridgeLazy.value?.let {
            // Builds {"type": type, "data": message}; no event is sent if the container lookup
            // returned null.
            val jsonObject = JSONObject()
            jsonObject.put("type", type)
            jsonObject.put("data", e.message)

            it.sendEvent(jsonObject, "studio.asrStateChange")
        }
    }
}
