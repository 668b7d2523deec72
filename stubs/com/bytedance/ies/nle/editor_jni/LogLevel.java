package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the maker's editor engine (NLE) log level: how severe a line of its log is, from
 * verbose to error.
 */
public enum LogLevel {
    LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARNING, LEVEL_ERROR
}
