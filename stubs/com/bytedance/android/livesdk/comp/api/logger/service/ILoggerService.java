package com.bytedance.android.livesdk.comp.api.logger.service;

import app.ui.EventLogger8;

/**
 * Stands for the maker's live SDK logger service, which makes the logger of each live event. No
 * live log runs here: NONE makes no logger, so an event is built and sent as a no-op.
 */
public interface ILoggerService {
    ILoggerService NONE = (eventName, isPublic, sampleRate) -> null;

    /** The logger of a new event; sampleRate is the share of events kept, null for all. */
    EventLogger8 TA0(String eventName, boolean isPublic, Double sampleRate);
}
