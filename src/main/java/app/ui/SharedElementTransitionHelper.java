package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Starts activity shared-element transitions for the given views. The callbacks variant takes two
 * three-argument callbacks.
 */
public interface SharedElementTransitionHelper {
    Bundle createTransitionBundle(HostActivity activity, View[] viewArr);

    void startTransition(HostActivity activity, View[] viewArr, int i, ThreeArgCallback function3);

    void startTransitionWithCallbacks(Activity activity, View[] viewArr, int i, ThreeArgCallback<? super Boolean, ? super List<String>, ? super Map<String, View>, Unit> function3, ThreeArgCallback<? super Boolean, ? super Boolean, ? super Transition, Unit> function32);
}
