/*
 * Declares one top-level LocalValue, sharedList, created with a lambda returning null.
 */
package app.ui

val sharedList = LocalValue { null }
