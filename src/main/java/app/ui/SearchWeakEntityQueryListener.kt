/*
 * Each call stores the current time in time.element. A report built from the assem's mob params
 * and top-card game info is sent only when the second argument, read as text, changes.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.weakentity.ui.SearchWeakEntityAssem
import kotlin.jvm.functions.Function2

class SearchWeakEntityQueryListener(
    val time: ElapsedTime,
    val assem: SearchWeakEntityAssem) : Function2<Any?, Any?, Unit> {
    var txtLast: String? = null
    override fun invoke(p1: Any?, p2: Any?) {
        val txt = p2 as String?
        time.element = System.currentTimeMillis()
        // txtLast starts null, so a first call with null text sends nothing, while a first
        // non-null text sends a report.
        if (txtLast != txt) {
            val mobParams = assem.mobParams
            val cardData = assem.cardData
            val gameInfo = cardData?.searchMixFeed?.entityCard?.topCardInfo?.gameInfo
            ReportEventBuilder(null).also {
                EventReporter14.report(it, mobParams, gameInfo, null, null)
                it.send()
            }
            txtLast = txt
        }
    }
}
