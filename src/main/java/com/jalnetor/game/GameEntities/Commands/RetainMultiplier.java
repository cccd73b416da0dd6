/*
 * Exists as one instance from getInstance, so AdditionalElementsController can find a running
 * effect by identity and restart it instead of adding a second.
 */
package com.jalnetor.game.GameEntities.Commands;

import com.jalnetor.game.Helpers.ScoreComputer;

/**
 * Ends a DoubleScore pickup: the multiplier goes back to 1.
 */
public class RetainMultiplier implements Action {
    private static final RetainMultiplier instance = new RetainMultiplier();

    public static RetainMultiplier getInstance() {
        return instance;
    }

    private RetainMultiplier() {
    }

    @Override
    public void Do() {
        ScoreComputer.X = 1;
    }
}
