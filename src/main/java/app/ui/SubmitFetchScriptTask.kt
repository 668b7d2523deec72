/*
 * Singleton task that, inside a RunnableTrace bracket, asks the host API to submit its fetch
 * script and passes the submission time to FetchScriptCallback. Throwables are rethrown unless
 * PrivacyCert.isJustCrash accepts them.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

object SubmitFetchScriptTask: Runnable {

    override fun run() {
        RunnableTrace.begin("HybridWebTTPInitTask@985f.submitFetchScript\$1\$1")
        try {
            val startTimestamp = System.currentTimeMillis()
            pluggableSpi(ISparkHostApi::class.java)?.submitFetchScript(FetchScriptCallback(startTimestamp))
        } catch (t: Throwable) {
            if (!PrivacyCert.isJustCrash(t)) {
                throw t
            }
        }
        RunnableTrace.end("HybridWebTTPInitTask@985f.submitFetchScript\$1\$1")
    }
}
