package app.ui

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemViewModel

/**
 * Inside a trace section, asks the view model to load a page, passing an empty string and true.
 */
suspend fun loadData(model: SeriesCenterMainPageAssemViewModel) {
    TraceSection.begin("SeriesCenterMainPageAssemViewModel@b1e8.loadData\$1")
    model.loadPage("", true)
    TraceSection.end("SeriesCenterMainPageAssemViewModel@b1e8.loadData\$1")
}
