package com.bytedance.bpea.transmit.delegate;

/**
 * Stands for the maker's privacy-checked thread (a stub: the library is not served): a plain named
 * thread that runs its task.
 */
public class BPEAThread extends Thread {
    public BPEAThread(Runnable task, String name) {
        super(task, name);
    }
}
