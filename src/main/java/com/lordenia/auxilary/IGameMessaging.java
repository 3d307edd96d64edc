/*
 * No-argument callbacks covering ads, the offer wall, loading completion, full-version purchase
 * and rate prompts.
 */
package com.lordenia.auxilary;

public interface IGameMessaging {

    void onShowAds();

    void onHideAds();

    void onShowOfferWall();

    void onGameLoadingFinished();

    void onBuyFullVersion();

    void onShowRateGame();

}
