/*
 * Extends the base sticker handler by adding one extra prepare step after the base setup.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Create-story event-sticker handler.
 */

public final class StorySocialEventHandler extends SocialStickerHandler {
    @Override
    public final void observePrepare(final Function1<? super StorySocialEventPrepareData, Unit> function1) {
        super.observePrepare(function1);
        final StorySocialEventPrepareTask storySocialEventPrepareTask = new StickerJsonLoader();
        this.resultObserver.addTask(storySocialEventPrepareTask);
        // Reading fontLoaderLazy.getValue() initializes the lazy font loader if needed. The
        // dependency pairs its key with the new task's key, after that task has been added to the
        // observer.
        this.resultObserver.addDependency(this.fontLoaderLazy.getValue().getKey(), storySocialEventPrepareTask.getKey());
    }

    public StorySocialEventHandler(Context context, int i) {
        super(i, 15000L, context);
    }
}
