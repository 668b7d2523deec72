/*
 * Wire enum adapter for SceneType11; each decoded integer is turned into a constant by
 * SceneType11.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class SceneType11Adapter extends EnumAdapter<SceneType11> {
    public SceneType11Adapter() {
        super(SceneType11.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final SceneType11 fromValue(int i) {
        return SceneType11.fromValue(i);
    }
}
