/*
 * Holds a shared Gson instance built with a custom serializer for SyncOutreachModel.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.outreach.dispersion.data.SyncOutreachModel;
import com.ss.android.ugc.aweme.outreach.dispersion.data.SyncOutreachSerializer;

public final class SyncGsonHolder {

    public static final Gson GSON;

    static {
        GsonBuilder builder = new GsonBuilder();
        // SyncOutreachSerializer is paired with SyncOutreachModel.class on the builder before
        // create().
        builder.LIZJ(new SyncOutreachSerializer(), SyncOutreachModel.class);
        GSON = builder.create();
    }
}
