// Stands for Forest, the maker's resource loader (a stub: it is not served): one loader of Gecko,
// built-in and CDN resources for an application. Here it checks a request's parameters; its fetches
// wait for the request and response types that the files name.
package com.bytedance.forest;

import android.app.Application;

import com.bytedance.forest.model.RequestParams;

public class Forest {
    public static final Companion Companion = new Companion();

    private static Application app;

    public final Application application;

    public Forest() {
        this(Companion.getApp());
    }

    public Forest(Application application) {
        this.application = application;
        if (application != null && app == null) {
            app = application;
        }
    }

    /**
     * A request names its resource by a url, or by a Gecko channel and bundle; it can't ask for
     * online resources only while it takes local ones only.
     */
    public boolean checkParams(String url, RequestParams params) {
        if (params == null) {
            return false;
        }
        if (params.onlyLocal && params.onlyOnline) {
            return false;
        }
        boolean hasUrl = url != null && !url.isEmpty();
        boolean hasBundle = params.channel != null && !params.channel.isEmpty()
                && params.bundle != null && !params.bundle.isEmpty();
        return hasUrl || hasBundle;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The application that the first loader was made for. */
        public Application getApp() {
            return app;
        }
    }
}
