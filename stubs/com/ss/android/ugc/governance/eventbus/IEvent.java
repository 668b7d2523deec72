package com.ss.android.ugc.governance.eventbus;

/**
 * Stands for the maker's event bus library's event type (a stub: the library is not served): the
 * marker of a class whose instances are posted on the app's event bus.
 */
public interface IEvent {
}
