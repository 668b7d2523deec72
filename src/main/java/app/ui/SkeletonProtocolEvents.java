/*
 * Interface supplying a send and receive pair of CellProviders, typed by DiffItem.
 */
package app.ui;

public interface SkeletonProtocolEvents<SEND extends DiffItem, RECEIVE extends DiffItem> {
    CellProvider<SEND> getSendEventHandler();
    CellProvider<RECEIVE> getReceiveEventHandler();
}
