/*
 * Runnable that starts an asynchronous saved-credentials login: it launches a
 * SavedCredentialsLoginJob built from all constructor arguments on the IO dispatcher and records
 * the resulting Job in CredentialManagerService's static loginJob and pendingRequests. run wraps
 * the launch in a trace section and lets ExceptionFilter decide which throwables are swallowed.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService;

import java.util.List;

public final class SavedCredentialsFetcher implements Runnable {
    public final Activity activity;
    public final String accountKey;
    public final List<SavedAccount> accounts;
    public final boolean forceRefresh;
    public final CredentialManagerService service;
    public final Intent intent;
    public final SavedCredentialsCallback callback;

    public SavedCredentialsFetcher(Activity activity, String accountKey, List<SavedAccount> accounts,
                                   boolean forceRefresh, CredentialManagerService service,
                                   Intent intent, SavedCredentialsCallback callback) {
        this.activity = activity;
        this.accountKey = accountKey;
        this.accounts = accounts;
        this.forceRefresh = forceRefresh;
        this.service = service;
        this.intent = intent;
        this.callback = callback;
    }

    public final void fetchSavedCredentials() {
        Job job;
        LifecycleOwner lifecycleOwner = AwemeTypeSet.getLifecycleOwner(this.activity);
        CoroutineContextHolder scope;
        // When the activity yields a LifecycleOwner, its lifecycle scope cancels the job once that
        // owner is destroyed; otherwise a fresh scope on the IO dispatcher is created, and that
        // job is tied to no lifecycle.
        if (lifecycleOwner == null || (scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) == null) {
            scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher);
        }
        job = CoroutineLauncher6.launch(
                scope,
                CoroutineDispatchers.ioDispatcher,
                null,
                new SavedCredentialsLoginJob(
                        activity, accountKey, accounts, forceRefresh,
                        service, intent, callback, null
                ),
                2
        );
        String nonce = CredentialManagerService.nonce;
        // The job is kept both as the latest login job and under the activity's task id, so it is
        // reachable either way.
        CredentialManagerService.loginJob = job;
        CredentialManagerService.pendingRequests.put(this.activity.getTaskId(), job);
    }

    @Override
    public final void run() {
        TraceSection.begin("CredentialManagerService@16d5.getSavedCredentialsForLogin$1");
        try {
            fetchSavedCredentials();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are dropped; all others propagate
            // to whoever runs this Runnable.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("CredentialManagerService@16d5.getSavedCredentialsForLogin$1");
    }
}
