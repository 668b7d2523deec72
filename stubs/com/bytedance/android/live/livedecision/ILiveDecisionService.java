package com.bytedance.android.live.livedecision;

import app.ui.FeatureScope;

/**
 * Stands for the live SDK's decision service (a stub: the SDK is not served): takes the events
 * (a feature's new value, with its scope and namespace, kept across sessions when persist) that
 * its decisions are made from.
 */
public interface ILiveDecisionService {
    void dispatchDecisionEvent(FeatureScope scope, String key, Object value, String namespace, boolean persist);
}
