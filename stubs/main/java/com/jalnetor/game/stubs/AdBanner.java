/*
 * Only styles a text view and never loads an ad.
 */
package com.jalnetor.game.stubs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner, which can't be had here: a plain grey strip that says
 * "Ad". AndroidLauncher shows and hides it.
 */
public class AdBanner extends TextView {
    public AdBanner(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setMinHeight(100);
    }
}
