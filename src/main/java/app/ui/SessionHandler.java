/*
 * Interface that combines SessionBase and CoroutineContextHolder and adds no members.
 */
package app.ui;

public abstract interface SessionHandler
    extends SessionBase, CoroutineContextHolder
{
}
