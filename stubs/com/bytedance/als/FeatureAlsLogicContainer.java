package com.bytedance.als;

import app.ui.DiContainer;

/**
 * Stands for the maker's ALS (scene component) library's feature logic container (a stub: the
 * library is not served): the container of a page's feature logic, which holds the page's
 * dependency container, where its components register and look each other up.
 */
public class FeatureAlsLogicContainer {
    public final DiContainer LLJILLL = new DiContainer();

    public DiContainer getDiContainer() {
        return LLJILLL;
    }
}
