/*
 * Both GsonProvider methods return whatever GsonProvider8.getGson() gives, so the two calls behave
 * the same.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.utils.GsonProvider;

// GsonProvider implementation bridging to GsonProvider8
public final class StoreMixGsonProvider implements GsonProvider {

    @Override
    public Gson provideGson() {
        return GsonProvider8.getGson();
    }

    @Override
    public Gson getGson() {
        return GsonProvider8.getGson();
    }
}
