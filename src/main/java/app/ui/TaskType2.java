/*
 * Lists three task kinds, Runnable, Thread and Unknown, with no other members.
 */
package app.ui;

public enum TaskType2 {
    Runnable,
    Thread,
    Unknown
}
