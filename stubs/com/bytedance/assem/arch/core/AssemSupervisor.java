package com.bytedance.assem.arch.core;

import app.ui.AssemContextHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands for the assem framework's supervisor (a stub: the maker's assem library is not served):
 * the assems of one page, in the order they were added.
 */
public class AssemSupervisor {
    public final CopyOnWriteArrayList<AssemContextHolder> assems = new CopyOnWriteArrayList<>();
}
