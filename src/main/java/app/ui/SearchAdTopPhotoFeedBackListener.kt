package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS192S0000000_16

class SearchAdTopPhotoFeedBackListener(
    val presenter: SearchAdTopPhotoPresenter
) : SearchDelegate{

    override fun getClickAction(): Function0<Unit> = AFwS192S0000000_16.`get$arr$`(141)


    override fun onAdClick(view: View?) {
        presenter.cardInfo?.getClickCallback()?.invoke(presenter.aweme, "ads", view)
    }

    override fun getAnchorView(): View? = null

    override fun bindItemView(view: View?, position: Int?, viewType: Int?) {

    }

    override fun onViewDetached(view: View?) {

    }

    override fun onEventReport(event: String?) {

    }

}
