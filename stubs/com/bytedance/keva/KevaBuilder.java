package com.bytedance.keva;

import android.content.Context;

/**
 * Stands for the keva storage SDK's builder (a stub: the SDK is not served): it holds the context
 * that keva stores open in, and the name of the repo that ported shared preferences go to.
 */
public final class KevaBuilder {
    private static final KevaBuilder INSTANCE = new KevaBuilder();

    private Context context;
    private String portedRepoName;

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPortedRepoName(String name) {
        this.portedRepoName = name;
    }
}
