/*
 * Sets tagged effect nodes through the manager, first posting an audio-graph runnable to the
 * manager's handler and then writing the same graph flags to the effect wrapper. run traces
 * execute and rethrows throwables that HookManager.findException rejects.
 */
package app.ui;

import Y.ARunnableS0S0130000_20;

/** 设置带标签的特效节点，需要时先配置音频 graph。 */
public final class SetNodesWithTagsTask implements Runnable {
    public final EffectFilterManager manager;
    public final boolean audioGraphEnabled;
    public final boolean playbackEnabled;
    public final boolean recordEnabled;
    public final String[] nodes;
    public final int count;
    public final String[] tags;

    public final void execute() {
        if (manager.isValid()) {
            boolean graph = audioGraphEnabled;
            // The constructor fixes the flags to true, false and false, and they are final. So
            // this branch is never taken and the runnable is always posted.
            if (!graph && !playbackEnabled && !recordEnabled) {
                manager.composerSetNodesWithTags(nodes, count, tags);
            } else {
                EffectFilterManager audio = manager;
                ViewUtils5.postRunnable(audio.handler,
                        new ARunnableS0S0130000_20(audio, graph, playbackEnabled, recordEnabled, 1));
                manager.composerSetNodesWithTags(nodes, count, tags);
            }
            // Runs on every valid execute, here always with (true, false, false).
            manager.effectWrapper.setEffectAudioGraphCfg(audioGraphEnabled, playbackEnabled, recordEnabled);
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.composerSetNodesWithTags$1");
        try {
            execute();
        } catch (Throwable th) {
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.composerSetNodesWithTags$1");
    }

    public SetNodesWithTagsTask(EffectFilterManager audio, String[] nodes, int count, String[] tags) {
        this.manager = audio;
        this.audioGraphEnabled = true;
        this.playbackEnabled = false;
        this.recordEnabled = false;
        this.nodes = nodes;
        this.count = count;
        this.tags = tags;
    }
}
