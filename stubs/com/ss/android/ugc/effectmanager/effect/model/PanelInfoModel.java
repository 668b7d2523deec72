package com.ss.android.ugc.effectmanager.effect.model;

/**
 * Stands for the effect platform's panel info: one effect panel as the platform gives it.
 */
public class PanelInfoModel {
}
