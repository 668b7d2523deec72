/*
 * Obtains the activity-scoped SignupViewModel for a HostActivity and starts its page setup as a
 * coroutine job.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

import java.lang.ref.WeakReference;

public final class SignupViewModelHelper {

    public static final SignupViewModel createModel(HostActivity hostActivity) {
        SignupViewModelFactory factory = new SignupViewModelFactory(hostActivity.getIntent());
        SignupViewModel model = new ViewModelProvider(hostActivity, factory).get(SignupViewModel.class);
        // The activity is held weakly and set again on every call, because the provider can return
        // an existing model that an earlier activity instance created.
        model.activityRef = new WeakReference<>(hostActivity);
        return model;
    }

    public static final void setPages(HostActivity hostActivity) {
        SignupViewModel vm = createModel(hostActivity);
        // SignupSetPagesJob runs in the model's viewModelScope, which the lifecycle library
        // cancels when the model is cleared.
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(vm), null, null, new SignupSetPagesJob(vm, null), 3);
    }
}
