/*
 * Zero-argument function that obtains the ShareDatabase for the application context each time it
 * is invoked.
 */
package app.ui;

import com.ss.android.ugc.trill.share.data.ShareDatabase;

import kotlin.jvm.functions.Function0;

public final class ShareDatabaseProvider extends LambdaBase implements Function0 {

    public ShareDatabaseProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ShareDatabase.LIZ(AppContextProvider.getContext());
    }
}
