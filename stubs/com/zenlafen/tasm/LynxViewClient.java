package com.zenlafen.tasm;

/**
 * Stands for the page engine's view client: the callbacks that a page view sends as it loads and
 * runs (an error, its first screen, its updates). Each does nothing unless a subclass overrides it.
 */
public abstract class LynxViewClient {
    /** A page error. */
    public void LJFF(LynxError error) {
    }

    /** The page's first screen is drawn. */
    public void LJIIJ() {
    }

    /** The page was updated. */
    public void LJIILJJIL() {
    }

    /** The page finished loading. */
    public void LJIIIIZZ() {
    }
}
