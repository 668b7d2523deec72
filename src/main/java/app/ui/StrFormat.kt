/*
 * Text source: a format string with its list of string arguments.
 */
package app.ui

data class StrFormat(val strToFormat:String, val args:List<String>) : TextSource
