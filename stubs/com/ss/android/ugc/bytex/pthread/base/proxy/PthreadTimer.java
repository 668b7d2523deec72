package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.Timer;

/** Stands for the thread library's named timer: a java.util.Timer with a named thread. */
public class PthreadTimer extends Timer {
    public PthreadTimer(String name) {
        super(name);
    }
}
