// Stands for the dynamic-template engine's TemplateBundle: a compiled template, loaded once and
// handed to the views that render it.
package com.zenlafen.tasm;

public class TemplateBundle {
}
