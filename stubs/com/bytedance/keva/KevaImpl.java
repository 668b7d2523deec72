package com.bytedance.keva;

import android.content.Context;

/**
 * Stands for the maker's key-value store's (keva) entry point: each call opens the named repository
 * of {@link Keva}, kept in memory. A repository moved from shared preferences opens under the same
 * name; one under a path opens under its path and name.
 */
public final class KevaImpl {
    private KevaImpl() {
    }

    public static Keva getRepo(String name) {
        return Keva.getRepo(name);
    }

    public static Keva getRepo(String name, int mode) {
        return Keva.getRepo(name, mode);
    }

    public static Keva getRepoSync(String name, int mode) {
        return Keva.getRepo(name, mode);
    }

    public static Keva getRepoFromSp(Context context, String name, int mode) {
        return Keva.getRepo(name, mode);
    }

    public static Keva getRepoWithPath(String name, String relativePath, int mode, boolean multiProcess) {
        return Keva.getRepo(relativePath + "/" + name, mode);
    }
}
