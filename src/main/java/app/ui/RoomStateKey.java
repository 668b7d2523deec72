package app.ui;

/**
 * Holds RoomState; no starting value is given by this class.
 */
public final class RoomStateKey extends ReadableValueHolder<RoomState> {}
