/*
 * Returns the IStoryThoughtMyDataManager service, looked up through ServiceManager each time the
 * zero-argument function is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager;

import kotlin.jvm.functions.Function0;

public final class StoryThoughtManagerProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IStoryThoughtMyDataManager.class);
    }

    public StoryThoughtManagerProvider() {
        // Passes 0 to LambdaBase, matching the zero parameters of Function0.invoke.
        super(0);
    }
}
