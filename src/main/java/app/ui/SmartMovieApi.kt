/*
 * Holds one process-wide SmartMovieSession and exposes flows for NLE model requests and restores.
 * init must run first: both flow methods read session and throw IllegalStateException while it is
 * null. init uses a check outside and inside a lock, so concurrent callers create at most one
 * session. The SDK is initialized before that session is built.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

object SmartMovieApi {
    /**
     * Stays null until init succeeds. It is assigned only inside the synchronized block.
     */
    @JvmField
    var session: SmartMovieSession? = null

    fun requestNLEModelAsFlow(request: NleRequest): Flow<NleResponse> {
        AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieApiExt", "requestNLEModelAsFlow")
        val session2 = session
        if (session2 == null) {
            throw IllegalStateException("must be init first")
        } else {
            with(session2) {
                AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieExt", "getNLEModelAsFlow")
                // flowOn(Dispatchers.IO) runs the pipeline and its upstream work on the IO
                // dispatcher, while collection stays on the caller's context.
                return this.nlePipeline.execute(request)
                    .flowOn(Dispatchers.IO)
                    .onCompletion { }
            }
        }
    }

    fun restore(nleModel: NLEModel?): Flow<Unit> {
        AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieApiExt", "restore")
        val session2 = session
        if (session2 == null) {
            throw IllegalStateException("must be init first")
        } else {
            with(session2) {
                // The restore callback flow is run on the main dispatcher.
                return this.restore(nleModel).flowOn(Dispatchers.Main)
            }
        }
    }

    fun init(configFactory: () -> SmartMovieConfigExt) {
        // This check without the lock skips locking once a session exists. The check inside the
        // lock covers callers that raced past this one.
        if (session != null) {
            "init skip, already initialized".also {
                AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieApiExt", it)
            }
            return
        }
        synchronized(this) {
            if (session == null) {
                "init start".also {
                    AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieApiExt", it)
                }
                // The SDK is initialized before the session is constructed. If this call or
                // configFactory throws, session remains null.
                SmartMovieSdkInitializer.initialize()
                session = SmartMovieSession(configFactory.invoke())
                "init done".also {
                    AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieApiExt", it)
                }
            } else {
                "init skip, already initialized in synchronized".also {
                    AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieApiExt", it)
                }
            }
        }
    }
}
