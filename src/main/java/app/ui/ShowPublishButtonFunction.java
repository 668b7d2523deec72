/*
 * Kotlin function reference object that, when invoked with a Boolean, calls showPublishButton on
 * the ImagePublishFullPagePreviewScene it holds as receiver and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to {@code ImagePublishFullPagePreviewScene.showPublishButton(boolean)}.
 */
public final class ShowPublishButtonFunction extends FunctionReferenceBase implements Function1 {

    public ShowPublishButtonFunction(ImagePublishFullPagePreviewScene receiver) {
        // The name and JVM descriptor identify the referenced one-argument method that takes a
        // boolean and returns void.
        super(1, receiver,
                ImagePublishFullPagePreviewScene.class,
                "showPublishButton", "showPublishButton(Z)V", 0);
    }

    @Override
    public Object invoke(Object show) {
        ((ImagePublishFullPagePreviewScene) receiver).showPublishButton((Boolean) show);
        // A non-Boolean argument fails the cast above, and a null Boolean fails when it is unboxed
        // into the boolean parameter.
        return Unit.INSTANCE;
    }
}
