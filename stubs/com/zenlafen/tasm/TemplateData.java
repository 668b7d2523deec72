package com.zenlafen.tasm;

/**
 * Stands for the Lynx engine's template data (a stub: the engine is not served): the data that a
 * template renders with.
 */
public class TemplateData {
}
