/*
 * Navigation contract for opening, dismissing and finishing scenes and for setting an activity
 * result. openScene ties each scene class to its argument type through SceneContract and takes an
 * options-builder callback. NAVIGATOR exposes the shared NavigatorHolder instance.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SceneNavigator {
   NavigatorHolder NAVIGATOR = NavigatorHolder.INSTANCE;

   void closeAll();

   <SCENE extends Scene & SceneContract<ARGUMENT>, ARGUMENT> void openScene(Class<SCENE> sceneClass, ARGUMENT argument, Function1<? super SceneOptionsBuilder, Unit> options);

   void dismiss();

   void finish();

   void setResult(int resultCode, Intent data);
}
