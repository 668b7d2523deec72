/*
 * Runs as a no-argument callback that first unchecks the switch. It then replaces the matching
 * MissionSetting in the view model's list with one built from the target item and this action's
 * tab type. After that it launches a background refresh job and posts a status event keyed by the
 * item's source, subSource and tabType, so the list is updated before the refresh starts.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchSettingViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionSetting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingSwitchUpdateAction extends LambdaBase implements Function0 {
    public final SettingCellCallback callback;
    public final WorkBenchUnsubscribeSwitchItem target;
    public final WorkBenchSettingViewModel model;
    public final int tabType;

    public SettingSwitchUpdateAction(UnsubscribeSwitchCallback callback, WorkBenchSettingViewModel model, int tabType, WorkBenchUnsubscribeSwitchItem target) {
        super(0);
        this.callback = callback;
        this.model = model;
        this.tabType = tabType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.callback.setSwitchChecked(false);
        List<MissionSetting> settings = this.model.settingList;
        // -1 means no match, and then the list is left unchanged, but the refresh and the event
        // still run.
        int index = -1;
        if (settings != null) {
            WorkBenchUnsubscribeSwitchItem item = this.target;
            int position = 0;
            for (Object element : settings) {
                int nextPosition = position + 1;
                // Position only turns negative if the counter wraps past Integer.MAX_VALUE.
                if (position < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                MissionSetting setting = (MissionSetting) element;
                // Null entries are skipped, and index is overwritten on every match, so the last
                // entry with equal source and subSource wins.
                if (setting != null && item.source == setting.getSource() && item.subSource == setting.getSubSource()) {
                    index = position;
                }
                position = nextPosition;
            }

            if (index >= 0) {
                List<MissionSetting> currentSettings = this.model.settingList;
                // The list field is read again and bounds-checked before the replacement is
                // written.
                if (currentSettings != null && index < currentSettings.size()) {
                    List targetList = this.model.settingList;
                    if (targetList != null) {
                        WorkBenchUnsubscribeSwitchItem updated = this.target;
                        // The new entry takes tabType from this action, not from the setting it
                        // replaces.
                        ListProtector.set(targetList, index,
                                new MissionSetting(this.tabType, updated.text, updated.source, updated.subSource, updated.extra));
                    }
                }
            }
        }

        WorkBenchSettingViewModel vm = this.model;
        CoroutineLauncher6.launch(vm.getAssemVMScope(), CoroutineDispatchers.backgroundDispatcher, null, new WorkBenchManualRefreshJob(vm, null), 2);
        WorkBenchUnsubscribeSwitchItem item = this.target;
        EventBus2.post(new StatusEvent2(new SourceStatusKey(item.source, item.subSource, this.tabType)));
        return Unit.INSTANCE;
    }
}
