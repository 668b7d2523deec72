/*
 * Deferred action with no arguments that starts a playbook entity from its setting page. When
 * invoked, it first stops the setting-page listener if one is set. It then starts the entity with
 * the captured task, listener, lifecycle owner, play type, playbook id, extra value and entry
 * source, and returns Kotlin's Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveEntityAction extends LambdaBase implements Function0 {
   public final PlaybookSettingPageListener settingListener;
   public final BasePlaybookEntity entity;
   public final PlaybookTask task;
   public final LifecycleOwner owner;
   public final String playType;
   public final Long playbookId;
   public final String extra;
   public final String enterFrom;

   /**
    * The listener and playbookId may be null. enterFrom may also be null or empty, in which case
    * it is replaced when the start runs.
    */
   public SaveEntityAction(PlaybookSettingPageListener settingListener, BasePlaybookEntity entity, PlaybookTask task, LifecycleOwner owner, String playType, Long playbookId, String extra, String enterFrom) {
      super(0);
      this.settingListener = settingListener;
      this.entity = entity;
      this.task = task;
      this.owner = owner;
      this.playType = playType;
      this.playbookId = playbookId;
      this.extra = extra;
      this.enterFrom = enterFrom;
   }

   @Override
   public final Object invoke() {
      PlaybookSettingPageListener listener = this.settingListener;
      // stop runs before the start, and the same listener is then passed to onStartWithSource.
      if (listener != null) {
         listener.stop();
      }

      BasePlaybookEntity playbookEntity = this.entity;
      PlaybookTask playbookTask = this.task;
      listener = this.settingListener;
      LifecycleOwner lifecycleOwner = this.owner;
      String type = this.playType;
      Long id = this.playbookId;
      String extraValue = this.extra;
      String source = this.enterFrom;
      // An empty source falls back to the default entry.
      playbookEntity.onStartWithSource(playbookTask, listener, lifecycleOwner, type, id, extraValue, source != null && source.length() != 0 ? this.enterFrom : "playbook_entity");
      return Unit.INSTANCE;
   }
}
