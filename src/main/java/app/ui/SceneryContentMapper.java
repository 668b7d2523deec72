/*
 * Maps a SceneryLayoutTypeState to a copy whose scenery type comes from the captured content, read
 * when invoke runs. Under Kotlin's default-argument convention, flag 1 keeps the first component
 * from the incoming state.
 */
package app.ui;

import com.bytedance.android.livesdk.model.SceneryContent;

import kotlin.jvm.functions.Function1;

public final class SceneryContentMapper extends LambdaBase implements Function1 {
    public final SceneryContent content;

    public SceneryContentMapper(SceneryContent sceneryContent) {
        super(1);
        this.content = sceneryContent;
    }

    @Override
    public final Object invoke(Object obj) {
        return SceneryLayoutTypeState.copy$default((SceneryLayoutTypeState) obj, null, this.content.sceneryType, 1);
    }
}
