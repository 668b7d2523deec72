/*
 * A choose-result helper whose media chooser is a CreativeMediaImporter, built from the same
 * activity, context and shoot start times given to the base class. buildIntent takes the base
 * intent and adds two extras: extra_saa_scene_force_disable_translucent set to true, and the
 * context's shoot way.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class SaaSceneIntentProvider extends BaseChooseResult {
   public final CreativeMediaImporter importer;

   @Override
   public final MediaChooser getMediaChooser() {
      // Returns the same importer instance on every call; it is created once in the constructor.
      return this.importer;
   }

   public SaaSceneIntentProvider(Activity activity, ShortVideoContext shortVideoContext, long lastShootShootStartTime, long lastShootSocialStoryShootStartTime) {
      super(activity, lastShootShootStartTime, lastShootSocialStoryShootStartTime);
      this.importer = new CreativeMediaImporter(activity, shortVideoContext, lastShootShootStartTime, lastShootSocialStoryShootStartTime);
   }

   @Override
   public final Intent buildIntent(Activity activity, ShortVideoContext shortVideoContext, int chooseMedia, long from, String nextShootWay) {
      Intent intent = super.buildIntent(activity, shortVideoContext, chooseMedia, from, nextShootWay);
      intent.putExtra("extra_saa_scene_force_disable_translucent", true);
      // This is written after the base call, so it replaces any shoot_way value the base intent
      // already held.
      intent.putExtra("shoot_way", shortVideoContext.shootWay);
      return intent;
   }
}
