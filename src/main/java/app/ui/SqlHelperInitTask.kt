/*
 * Initializes SqlHelper with the given context, run through SqlHelper.execute under the label
 * "init".
 */
package app.ui

import android.content.Context

class SqlHelperInitTask(private val context: Context) {
    fun run() {
        SqlHelper.execute("init") { SqlHelper.init(context) }
    }
}
