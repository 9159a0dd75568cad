/*
 * Contract for closing or opening a details view, where each call says whether to animate.
 */
package com.obranix.yet.ui.activity.shop.activity.impl;

public interface ISlideCallback {

    void closeDetails(boolean animate);

    void openDetails(boolean animate);
}
