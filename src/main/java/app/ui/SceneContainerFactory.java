/*
 * Wraps a ViewGroup in a SceneContainer whose scene will create the given fragment class, recorded
 * under fragmentClass in the bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.ViewGroup;

public final class SceneContainerFactory {

    public static SceneContainer create(ViewGroup viewGroup, Class cls, Bundle bundle) {
        ViewUtils5.putStringArg("fragmentClass", cls.getName(), bundle);
        return new SceneContainer(SceneFactory2.create(bundle, true, false, false), viewGroup);
    }
}
