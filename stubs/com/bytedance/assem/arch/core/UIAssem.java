package com.bytedance.assem.arch.core;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

/**
 * Stands for the assem framework's UI assem (a stub: the maker's assem library is not served):
 * a page part with its view, the view's context, and its config's extras.
 */
public class UIAssem {
    /** An assem's config; callers keep their own values in its extras. */
    public static class Config {
        public final HashMap<String, Object> extras = new HashMap<>();
    }

    private final Config config = new Config();
    public View view;

    public View getView() {
        return view;
    }

    public Context getAndroidContext() {
        return view != null ? view.getContext() : null;
    }

    public Config getConfig() {
        return config;
    }
}
