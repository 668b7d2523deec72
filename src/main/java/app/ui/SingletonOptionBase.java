/*
 * An interface that groups the singleton options under InviteType3 without adding any members.
 */
package app.ui;

public interface SingletonOptionBase extends InviteType3 {
}
