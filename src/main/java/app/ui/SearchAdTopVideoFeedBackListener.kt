package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS192S0000000_16

class SearchAdTopVideoFeedBackListener(val card: SearchAdCard2) : SearchDelegate {

    override fun getClickAction(): Function0<Unit> = AFwS192S0000000_16.`get$arr$`(141)


    override fun onAdClick(view: View?) {
    }

    override fun getAnchorView(): View? {
        return null
    }

    override fun bindItemView(view: View?, position: Int?, viewType: Int?) {
    }

    override fun onViewDetached(view: View?) {
        if (view != null) {
            card.feedbackViews.add(view)
            "SearchAdTopVideoSingleCardModule [registerFeedBackLongPressView]， view = $view"
        }
    }

    override fun onEventReport(event: String?) {
        card.eventListener?.onEventReport(event)
    }

}
