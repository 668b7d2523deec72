/*
 * Bundles a scene, an Intent and an edit model as a Task10 with a Unit result. The constructor
 * takes a BaseEditFragment and stores it in a field typed as Scene.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class ScenePublishTask extends Task10<Unit> {
   public final Scene scene;
   public final Intent intent;
   public final VideoPublishEditModel editModel;

   public ScenePublishTask(BaseEditFragment scene, Intent intent,
                           VideoPublishEditModel model) {
      this.scene = scene;
      this.intent = intent;
      this.editModel = model;
   }
}
