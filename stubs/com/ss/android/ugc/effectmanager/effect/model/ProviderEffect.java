// Stands for the effect manager's ProviderEffect: one sticker (a GIF) that a third-party provider
// serves, as the effect platform hands it on.
package com.ss.android.ugc.effectmanager.effect.model;

public class ProviderEffect {
}
