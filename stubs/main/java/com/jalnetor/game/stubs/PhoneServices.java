/*
 * Calls only print to standard output and keep no state.
 */
package com.jalnetor.game.stubs;

import com.jalnetor.game.IExtraController;

/**
 * Stand-in for the phone's services on the desktop (ad banner, store rating, sharing): each call
 * prints what it was asked.
 */
public class PhoneServices implements IExtraController {
    @Override
    public void ShowAd(boolean visible) {
        System.out.println("Ad banner: " + (visible ? "shown" : "hidden"));
    }

    @Override
    public void RateApp() {
        System.out.println("Store: rate the app");
    }

    @Override
    public void PostScore(int score) {
        System.out.println("Share: score " + score);
    }
}
