package com.zenlafen.tasm;

/** Stands for the page engine's error: a code, its message, a suggested fix and a level. */
public class LynxError {
    public final int errorCode;
    public final String message;
    public final String fixSuggestion;
    public final String level;

    public LynxError(int errorCode, String message, String fixSuggestion, String level) {
        this.errorCode = errorCode;
        this.message = message;
        this.fixSuggestion = fixSuggestion;
        this.level = level;
    }

    public LynxError(int errorCode, String message) {
        this(errorCode, message, "", "error");
    }

    /** The error code. */
    public int LIZIZ() {
        return errorCode;
    }
}
