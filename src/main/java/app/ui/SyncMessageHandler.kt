/*
 * Handles MessageSyncer traffic as a Handler.Callback. Code 1 queues an incoming SyncMessage after
 * dropping pending entries it replaces, then notifies listeners. Code 2 registers a MsgWaitData
 * listener and notifies with null, and code 3 removes pending entries by key. Payloads are
 * unwrapped through HandlerHook.getMessageObj, and wrong types are ignored. Every message, unknown
 * codes included, returns true as handled.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Message
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.MessageSyncer

/**
 * 独立的Handler.Callback，处理MessageSyncer的所有消息类型。
 */
class SyncMessageHandler(val syncer: MessageSyncer) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                val obj = HandlerHook.getMessageObj(msg.obj)
                if (obj is SyncMessage) {
                    // Any pending entry whose key matches the new tag through
                    // ListUtils17.isSameTag, or whose key equals the new key, is removed before
                    // queuing.
                    val it = syncer.pending.iterator()
                    while (it.hasNext()) {
                        val old = it.next()
                        if (ListUtils17.isSameTag(obj.tag, old.key)) {
                            it.remove()
                        } else if (old.key == obj.key) {
                            it.remove()
                        }
                    }
                    // The new message is appended to pending, then listeners are notified with it.
                    syncer.pending.offer(obj)
                    syncer.notifyListeners(obj)
                }
                return true
            }
            2 -> {
                val obj = HandlerHook.getMessageObj(msg.obj)
                if (obj is MsgWaitData) {
                    syncer.listeners.add(obj)
                    // Listeners are notified with null here instead of a message.
                    syncer.notifyListeners(null)
                }
                return true
            }
            3 -> {
                val obj = HandlerHook.getMessageObj(msg.obj)
                if (obj is String) {
                    val send = obj
                    // removeIf requires API level N, so older versions remove matching keys
                    // through the iterator with the same result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        syncer.pending.removeIf {
                            it.key == send
                        }
                    } else {
                        val iterator = syncer.pending.iterator()
                        while (iterator.hasNext()) {
                            val syncMessage = iterator.next()

                            if (syncMessage.key == send) {
                                iterator.remove()
                            }

                        }
                    }
                }
            }
        }
        return true
    }
}
