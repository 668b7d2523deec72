/*
 * Runs when the in-cell Tako entrance view is created: it inflates the entrance from the cell's
 * view stub, binds its config, icon and click handler, and ties its visibility and bottom margin
 * to bizVM state. A missing cell view, stub or inflated view ends the trace and returns early
 * without binding anything.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.TakoRightBottomInCellEntrance
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope

class TakoInCellEntranceViewCreatedCoroutine(val entrance: TakoRightBottomInCellEntrance) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TakoRightBottomInCellEntrance@d18f.onViewCreated\$1")
        val layoutView = this.`entrance`.`itemState`.`cellParams`?.`itemView` ?: run {
            TraceLogger.end("TakoRightBottomInCellEntrance@d18f.onViewCreated\$1")
            return
        }
        // Unlike the fixed entrance there is no reuse check; an inflated stub leaves the cell's
        // view tree, so a second call finds no stub and returns here.
        val viewStub = layoutView.`findViewById`<ViewStub?>(R.id.vs_tako_entrance) ?: run {
            TraceLogger.end("TakoRightBottomInCellEntrance@d18f.onViewCreated\$1")
            return
        }
        `viewStub`.`setInflatedId`(R.id.wiu)
        `viewStub`.`setLayoutResource`(R.layout.fok)
        val takoRoot = `viewStub`.`inflate`()
        if (takoRoot == null) {
            TraceLogger.end("TakoRightBottomInCellEntrance@d18f.onViewCreated\$1")
            return
        }
        // Uses the same layout as the fixed entrance but the in-cell config and a distinct
        // inflated id.
        ViewBinder.`bind`(`takoRoot`, ComponentRegistry.`inCellEntranceConfig`.`value`)
        `entrance`.`bindTakoIcon`(`takoRoot`)
        setClickListener(View.OnClickListener { entrance.onEntranceClick(takoRoot) }, `takoRoot`)
        // Visibility follows bizVM's container-visible state, not fixedVM.
        entrance.`subscribe`(entrance.`bizVM`, ContainerVisibleProperty.INSTANCE) {
            `takoRoot`.visible(it)
        }
        entrance.`subscribe`(entrance.`bizVM`, RemoteViewMarginBottomProperty.INSTANCE) {
            `takoRoot`.setMarginBottom(it)
        }
        TraceLogger.end("TakoRightBottomInCellEntrance@d18f.onViewCreated\$1")
    }
}
