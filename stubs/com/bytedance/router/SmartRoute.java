package com.bytedance.router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stands for a route of the maker's router: a scheme URL with extra parameters, opened in the app. */
public class SmartRoute {
    private final Context context;
    private final String url;
    private final Intent extras = new Intent();

    SmartRoute(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public SmartRoute withParam(String key, String value) {
        extras.putExtra(key, value);
        return this;
    }

    /** An intent that views the URL inside this app. */
    public Intent buildIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Opens the URL's page; false when no page of the app answers it. */
    public boolean open() {
        try {
            context.startActivity(buildIntent());
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
