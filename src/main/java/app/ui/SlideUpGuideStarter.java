/*
 * Consumer2 singleton that, for any input value, marks SlideUpGuideManager visible and starts
 * guide playback inside a trace section.
 */
package app.ui;

/**
 *  引导开始播放
 */
public final class SlideUpGuideStarter<T> implements Consumer2 {

    public static final SlideUpGuideStarter INSTANCE = new SlideUpGuideStarter();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("SlideUpGuideManagerV2@e73.startPlay$1");
        SlideUpGuideManager.visible = true;
        SlideUpGuideManager.INSTANCE.startGuidePlay();
        TraceLogger.end("SlideUpGuideManagerV2@e73.startPlay$1");
    }
}
