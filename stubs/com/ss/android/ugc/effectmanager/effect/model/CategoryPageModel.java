// Stands for the maker's effect platform SDK's model of one page of an effect category, which no
// registry serves.
package com.ss.android.ugc.effectmanager.effect.model;

public class CategoryPageModel {
}
