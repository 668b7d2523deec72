/*
 * Runs start actions chosen by a fixed classId. Cases 0 and 2 switch to the HOME tab through the
 * tab change manager of the activity resolved from the target's context. Case 1 posts one of two
 * events depending on login state, and stop does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.TabChangeManager;

public class StartStopDispatcher implements ActionCallback44 {
    public final int classId;
    public Object target;

    public StartStopDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // app.ui.ActionCallback44
    public final void start() {
        switch (this.classId) {
            case 0:
                TabChangeManager.switchTab(TabChangeManagerProvider.getTabChangeManager(TuxDialogHelper.resolveActivity(((NotificationTabObserver) this.target).notificationContext)), "HOME", false, null, 30);
                return;
            case 1:
                // Logged-in users trigger a ContentEvent with the login label; all others trigger
                // a PostableEvent19.
                if (((LoginService2) this.target).isLoggedIn()) {
                    EventBus2.post(new ContentEvent("login", false));
                    return;
                } else {
                    EventBus2.post(new PostableEvent19());
                    return;
                }
            case 2:
                TabChangeManager.switchTab(TabChangeManagerProvider.getTabChangeManager(TuxDialogHelper.resolveActivity(((SkylightHolder2) this.target).context)), "HOME", false, null, 30);
                return;
            default:
                return;
        }
    }

    @Override // app.ui.ActionCallback44
    public final void stop() {
        // Stop is a no-op for every classId.
        switch (this.classId) {
            case 0:
            case 1:
            default:
                return;
        }
    }
}
