package com.bytedance.bpea.transmit.delegate;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands for the maker's privacy-checked Handler (bpea), which vets the work it is handed before
 * passing it on: here a plain Handler.
 */
public class BPEAHandler extends Handler {
    public BPEAHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public BPEAHandler(Looper looper) {
        super(looper);
    }

    public BPEAHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
