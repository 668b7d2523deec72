/*
 * Singleton ISettingsMainApi that forwards every call to one delegate chosen in its constructor.
 * The delegate is a service registered in ServiceImplRegistry if one exists, otherwise a shared
 * SettingsMainApiImpl created on demand. The delegate is fixed for the proxy's lifetime, so a
 * service registered later is not picked up.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.gson.n;
import com.ss.android.ugc.aweme.SettingsMainApiImpl;
import com.ss.android.ugc.aweme.global.config.settings.pojo.IESSettingsProxy;
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsMainApi;

import java.util.List;

import org.json.JSONException;

public final class SettingsMainApiProxy implements ISettingsMainApi {
    public static final SettingsMainApiProxy INSTANCE = new SettingsMainApiProxy();
    public final ISettingsMainApi api;

    public SettingsMainApiProxy() {
        Object obj = ServiceImplRegistry.getService(ISettingsMainApi.class, false);
        ISettingsMainApi resolved;
        if (obj != null) {
            resolved = (ISettingsMainApi) obj;
        } else {
            // Lazily create the default implementation once
            if (ServiceImplRegistry.settingsMainApi == null) {
                // Double-checked locking on the interface's class object. The inner check stops a
                // thread that waited on the lock from replacing the instance the first thread
                // created.
                synchronized (ISettingsMainApi.class) {
                    if (ServiceImplRegistry.settingsMainApi == null) {
                        ServiceImplRegistry.settingsMainApi = new SettingsMainApiImpl();
                    }
                }
            }
            // Read after the block, so every proxy that falls back shares the same default
            // instance.
            resolved = ServiceImplRegistry.settingsMainApi;
        }
        this.api = resolved;
    }

    @Override
    public void init(Context context) {
        // Calls go straight to the delegate without checks, and its exceptions, such as
        // JSONException from parseSettings, reach the caller unchanged.
        api.init(context);
    }

    @Override
    public void parseSettings(n body) throws JSONException {
        api.parseSettings(body);
    }

    @Override
    public void attachPage(Activity activity, Fragment fragment) {
        api.attachPage(activity, fragment);
    }

    @Override
    public SettingsResult loadSettingsResult() {
        return api.loadSettingsResult();
    }

    @Override
    public SettingsResult saveSettings(SharedPreferences.Editor editor, IESSettingsProxy proxy) {
        return api.saveSettings(editor, proxy);
    }

    @Override
    public void applySettings(AwemeSettingsWrap wrap) {
        api.applySettings(wrap);
    }

    @Override
    public List<PushSettingsCallback> getPushSettingsCallbacks() {
        return api.getPushSettingsCallbacks();
    }

    @Override
    public boolean shouldUseRecyclerPartialUpdate() {
        return api.shouldUseRecyclerPartialUpdate();
    }
}
