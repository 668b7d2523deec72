/*
 * Pairs a scene with an edit model as a Task10 with a Unit result. The constructor takes a
 * SceneHost6 and stores it as a Scene.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class SceneEditTask extends Task10<Unit> {
   public final Scene scene;
   public final VideoPublishEditModel editModel;

   public SceneEditTask(SceneHost6 scene, VideoPublishEditModel model) {
      this.scene = scene;
      this.editModel = model;
   }
}
