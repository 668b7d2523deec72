package app.ui

import Y.ImageListCollector

internal suspend fun SlowMoStickerHandlerCollector(presenter: TemplateMusicPresenter) {
    // No matching end call, because the collection below never returns normally.
    TraceSection.begin("SlowMoStickerHandler@8ab3.<init>\$6")
    val flow = presenter.stateFlow
    // Collecting this state flow never completes
    flow.collect(ImageListCollector(presenter, 1))
}
