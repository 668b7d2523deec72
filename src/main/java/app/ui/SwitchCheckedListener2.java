/*
 * Handles switch toggles for mention sharing, school correction and bulletin settings, with the
 * handler picked by kind and two stored objects cast per handler. Kinds 0 and 3 turn the checked
 * flag into an enable or disable shoot source, close their popup or tip, and report a reshare
 * click using fields taken from config or view-model state. Kind 1 starts a correction coroutine
 * only when the switch is turned on. Kinds outside 0 to 3 do nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.base.ui.assem.MentionListAssem;
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingRadioCell;
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService;
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishShareAssem;
import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolCell;

import java.util.Map;

public class SwitchCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
   public final int kind;

   public Object first;

   public Object second;

   public SwitchCheckedListener2(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public static final void onCheckedChanged0(SwitchCheckedListener2 listener, CompoundButton button, boolean checked) {
      MentionContainerViewModel model = ((MentionListAssem) listener.first).getContainerViewModel();
      // Checked maps to ENABLE's value and unchecked to DISABLE's. The count callback is optional.
      int value = checked ? StoryShootSource.ENABLE.getValue() : StoryShootSource.DISABLE.getValue();
      MentionAssemConfig mentionConfig = model.mentionConfig;
      String creationId = null;
      CommentMentionCallback callbacks = mentionConfig.callbacks;
      if (callbacks != null) {
         callbacks.notifyCountChange(value);
      }

      ((MentionListAssem) listener.first).dismissPopup();
      // The container config is read again after dismissPopup, so the creation id reflects the
      // state at that point.
      MentionAssemConfig currentConfig = ((MentionListAssem) listener.first).getContainerViewModel().mentionConfig;
      CommentMentionCallback currentCallbacks = currentConfig.callbacks;
      if (currentCallbacks != null) {
         creationId = currentCallbacks.getCreationId();
      }

      String shootWay = "";
      // A missing creation id is sent as an empty string.
      if (creationId == null) {
         creationId = "";
      }

      MentionAssemConfig config = ((MentionListAssem) listener.first).config;
      Map<String, String> params;
      String enterFrom;
      // Each short-circuit step guards the next: a null config, a null params map or a missing
      // "enter_from" entry all fall back to "". For example, params {"enter_from":"feed"} give
      // "feed".
      if (config == null || (params = config.params) == null || (enterFrom = params.get("enter_from")) == null) {
         enterFrom = "";
      }

      MentionAssemConfig typeConfig = ((MentionListAssem) listener.first).config;
      Map<String, String> typeParams;
      String enterType;
      if (typeConfig == null || (typeParams = typeConfig.params) == null || (enterType = typeParams.get("enter_type")) == null) {
         enterType = "";
      }

      MentionAssemConfig shootConfig = ((MentionListAssem) listener.first).config;
      // shoot_way keeps its "" default unless the config, its params and the entry are all
      // present.
      if (shootConfig != null) {
         Map<String, String> shootParams = shootConfig.params;
         if (shootParams != null) {
            String shootWayParam = shootParams.get("shoot_way");
            if (shootWayParam != null) {
               shootWay = shootWayParam;
            }
         }
      }

      // The private-account flag comes from the share service held in second.
      boolean privateAccount = ((IStoryMentionShareService) listener.second).isPrivateAccount();
      MentionReshareTracker.reportMentionReshareClick(privateAccount, enterFrom, enterType, shootWay, creationId, "", checked);
   }

   public static final void onCheckedChanged1(SwitchCheckedListener2 listener, CompoundButton button, boolean checked) {
      if (checked) {
         // Turning the switch off does nothing. The coroutine runs in the cell's lifecycle scope,
         // so it is cancelled when that lifecycle is destroyed.
         CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((CorrectSchoolCell) listener.first), null, null, new CorrectSchoolCoroutine((CorrectSchoolCell) listener.first, (CorrectSchool) listener.second, null), 3);
      }

   }

   public static final void onCheckedChanged2(SwitchCheckedListener2 listener, CompoundButton button, boolean checked) {
      ((BulletinSettingRadioItem) listener.first).getClass();
      if (checked) {
         Accessory accessory = ((BulletinSettingRadioCell) listener.second).accessory;
         if (accessory != null) {
            accessory.setLoadingState(true);
         }

         ((BulletinSettingRadioItem) listener.first).getClass();
         // Always ends in a NullPointerException here.
         throw null;
      }

   }

   public static final void onCheckedChanged3(SwitchCheckedListener2 listener, CompoundButton button, boolean checked) {
      ((MentionAfterPublishShareAssem) listener.first).getViewModel().shootSource = checked ? StoryShootSource.ENABLE : StoryShootSource.DISABLE;
      ((MentionAfterPublishShareAssem) listener.first).dismissTip();
      String creationId = ((MentionAfterPublishShareAssem) listener.first).getViewModel().creationId;
      String shareId = ((MentionAfterPublishShareAssem) listener.first).getViewModel().shareId;
      IStoryMentionShareService service = (IStoryMentionShareService) listener.second;
      // A null service is treated as a non-private account.
      boolean privateAccount = false;
      if (service != null) {
         if (service.isPrivateAccount()) {
            privateAccount = true;
         } else {
            privateAccount = false;
         }
      }

      // The enter source is fixed to "immersive_story", and the view model supplies the creation
      // and share ids.
      MentionReshareTracker.reportMentionReshareClick(privateAccount, "immersive_story", creationId, "", "", shareId, checked);
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      switch (this.kind) {
      case 0:
         onCheckedChanged0(this, button, checked);
         break;
      case 1:
         onCheckedChanged1(this, button, checked);
         break;
      case 2:
         onCheckedChanged2(this, button, checked);
         break;
      case 3:
         onCheckedChanged3(this, button, checked);
      }

   }
}
