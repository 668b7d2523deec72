package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM
import kotlin.jvm.internal.AFwS231S0000000_9

class SearchCancelListener2(
    private val aweme: Aweme,
    private val enterFrom: String,
    private val enterMethod: String,
    private val isFromVideo: Boolean,
    private val viewModel: SearchRelatedSuggestionVM
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        SearchReporter2.report(
            aweme,
            "cancel",
            enterFrom,
            enterMethod,
            isFromVideo
        )
        viewModel.setState(AFwS231S0000000_9.`get$arr$`(373))
    }
}
