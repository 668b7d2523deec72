/*
 * Holds process-wide, mutable hook slots that other code assigns and invokes; the object itself
 * has no logic. The first three slots are nullable, so callers must null-check them or use a safe
 * call. Every other slot starts as a no-op lambda, so it can be invoked directly and does nothing
 * until it is replaced.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.DeviceMetaInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.ServerProcessInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

object TakoCallbacks {

    var onStringChunk: ((String, ChunkTimestamp?) -> Unit)? = null

    var onServerProcess: ((ServerProcessInfo, ChunkTimestamp, String?) -> Unit)? = null

    var onResult: ((Long, ServerProcessInfo, ChunkTimestamp, String, String) -> Unit)? = null


    var onCloseAction: () -> Unit = {}
    var onDismissAction: () -> Unit = {}
    var onResponse: (TakoBaseResponse) -> Unit = {}
    var onErrorCallback: (Throwable?) -> Unit = {}
    var onDeviceInfo: (DeviceMetaInfo) -> Unit = {}

    var onToggle: (Boolean) -> Unit = {}

    var onBaseResponse: (TakoBaseResponse, String, String) -> Unit = { _, _, _ -> }

    var onMessageAction: (Message?, MessageMobCommonParams) -> Unit = { _, _ -> }

    var onMessageExtra: (Message, MessageMobCommonParams, Int, Extra?) -> Unit = { _, _, _, _ -> }


    /**
     * These two slots differ only in the order of their Int and Long parameters.
     */
    var onIntLongCallback: (String, Int, Long) -> Unit = { _, _, _ -> }

    var onLongIntCallback: (String, Long, Int) -> Unit = { _, _, _ -> }
}
