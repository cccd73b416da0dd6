/*
 * Platform hooks for ad visibility, app rating and posting a score.
 */
package com.jalnetor.game;

public interface IExtraController {

    public void ShowAd(final boolean visible);

    void RateApp();

    void PostScore(int score);
}
