package app.ui

/**
 * Runs the deferred initialization on scene creation unless guide text is already present.
 */
suspend fun sceneOnCreate() {
    TraceSection.begin("TextToImageEditScene@591c.onCreate\$1")
    // Any non-empty guide text skips deferred initialization.
    if (TextGuideHelper.getText().length > 0) {
        TraceSection.end("TextToImageEditScene@591c.onCreate\$1")
        return
    }
    DeferredInitializer.init()
    TraceSection.end("TextToImageEditScene@591c.onCreate\$1")
}
