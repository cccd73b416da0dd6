/*
 * Makes checkGL20 always answer true, whatever the device offers.
 */
package com.jalnetor.game.stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's EGL, which Robolectric lacks: AndroidGraphics asks it whether GLES 2.0
 * is there, and it says yes, so that AndroidLauncher can create. No GL surface comes of it.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
