// Stands for the live SDK's base view model of the multi-guest playbook pages (a stub: the maker's
// live SDK is not served): the playbook that runs in the room now, the one that the page shows
// (by id), and whether they are the same.
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public class BasePlaybookViewModel extends ViewModel {
    public final MutableLiveData<ActivePlaybook> activePlaybookData = new MutableLiveData<>();
    /** The same live data as {@link #activePlaybookData}, under the name that other pages read. */
    public final MutableLiveData<ActivePlaybook> activePlaybook = activePlaybookData;
    public final MutableLiveData<Long> selectedPlaybookId = new MutableLiveData<>();

    public final boolean isActivePlaybook(Playbook playbook) {
        ActivePlaybook active = activePlaybookData.getValue();
        return playbook != null && active != null && active.playbook != null
                && active.playbook.playbookId == playbook.playbookId;
    }

    /** Whether the playbook that the page shows is the one that runs in the room. */
    public final boolean isCurrentPlaybookActive() {
        Long selected = selectedPlaybookId.getValue();
        ActivePlaybook active = activePlaybookData.getValue();
        return selected != null && active != null && active.playbook != null
                && active.playbook.playbookId == selected;
    }
}
