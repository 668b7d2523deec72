/*
 * Forwards a template load to the MynaConfigHolder and passes its result to the listener's
 * onLoaded.
 */
package app.ui

import android.content.Context

class TemplateLoadProxy(val loader: MynaConfigHolder) {

    fun load(
        context: Context,
        key: String,
        mynaMetrics: CreateViewMetrics,
        listener: ListHolder7
    ) {
        loader.load(context, key, mynaMetrics) { result -> listener.onLoaded(result) }
    }
}
