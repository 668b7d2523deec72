/*
 * Tracks JS-injection sessions by id through requesting, injecting and completed states. Every
 * mutation locks on the registry instance, which is also the lock JsInjector.interruptByAd takes,
 * so flag changes from callbacks, interrupts and housekeeping do not interleave. Unknown ids are
 * silently ignored. reportSession logs an interrupt event for the stage a session was in, and
 * trimCompleted and expireStale bound the map's size and age.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * 会话注册表
 * 管理JS注入会话的生命周期
 */
class SessionRegistry {
    /**
     * Entries are added elsewhere; the methods here only update or remove them.
     */
    val sessions = ConcurrentHashMap<Long, SessionState3>()

    /**
     * Moves the session from the data-loading stage to the injection stage.
     */
    fun markInjecting(sessionId: Long) {
        synchronized(this) {
            sessions[sessionId]?.apply {
                isRequesting = false
                isInjecting = true
            }
        }
    }

    /**
     * Leaves isRequesting and isCompleted untouched.
     */
    fun clearInjecting(sessionId: Long) {
        synchronized(this) {
            sessions[sessionId]?.isInjecting = false
        }
    }

    fun markCompleted(sessionId: Long) {
        synchronized(this) {
            sessions[sessionId]?.apply {
                isCompleted = true
                isRequesting = false
                isInjecting = false
            }
        }
    }

    /**
     * 上报会话（日志事件）
     */
    fun reportSession(session: SessionState3) {
        // If the ad has already been garbage collected, nothing is reported.
        val ad = session.adRef.get() ?: return
        // The stage comes from the flags still set. Both flags give data_load,js_inject; if
        // neither is set, nothing is logged.
        val stage = when {
            session.isRequesting && session.isInjecting -> "data_load,js_inject"
            session.isRequesting -> "data_load"
            session.isInjecting -> "js_inject"
            else -> return
        }

        // 通用断流事件
        AdLogicSet().logAd(
            LandingPageInterruptEvent,
            ad
        ) {
            AdLogChannelScope(this).logInterrupt(
                interruptReason = session.interruptReason,
                interruptStage = stage,
                totalDuration = (System.currentTimeMillis() - session.startTime).toInt(),
                isDataLoadInterrupt = session.isRequesting,
                isJsInjectInterrupt = session.isInjecting
            )
        }

    }

    /**
     * Only completed sessions are removed, and only down toward 10 entries. For example, with 13
     * sessions of which 5 are completed, the first 3 completed in iteration order are dropped;
     * with only 2 completed, both go and 11 remain.
     */
    fun trimCompleted() {
        synchronized(this) {
            if (sessions.size > 10) {
                val completedSessions = sessions.entries.filter { it.value.isCompleted }
                completedSessions.take(sessions.size - 10).forEach { sessions.remove(it.key) }
            }
        }
    }

    fun expireStale() {
        synchronized(this) {
            val now = System.currentTimeMillis()
            val staleSessions = sessions.values.filter {
                // A live session older than 5000 ms is closed with all flags cleared, and no
                // interrupt event is reported for it.
                !it.isCompleted && now - it.startTime > 5000
            }
            staleSessions.forEach {
                it.apply {
                    isCompleted = true
                    isRequesting = false
                    isInjecting = false
                }
            }
        }
    }

    // 获取会话的中断原因
    fun getInterruptReason(sessionId: Long): String {
        synchronized(this) {
            // Unknown ids return an empty string, as does a session that was never interrupted.
            return sessions[sessionId]?.interruptReason ?: ""
        }
    }
}
