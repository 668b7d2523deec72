package com.bytedance.assem.arch.reused;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.AssemHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the assem framework's reusable assem (a stub: the maker's assem library is not
 * served): a part of a page attached to the fragment or activity that hosts it, holding the parts
 * nested in it.
 */
public class ReusedAssem<T> implements AssemHost<T> {
    private final Object host;
    private final List<AssemHost> children = new ArrayList<>();

    /** host: the fragment or activity that the part is attached to. */
    public ReusedAssem(Object host) {
        this.host = host;
    }

    public Object getHost() {
        return host;
    }

    public List<AssemHost> getChildren() {
        return children;
    }

    @Override
    public Context getContext() {
        if (host instanceof Fragment) {
            return ((Fragment) host).getContext();
        }
        return host instanceof Activity ? (Activity) host : null;
    }
}
