/*
 * One instance only, so AdditionalElementsController, comparing actions by identity, restarts a
 * running effect rather than adding another; Do defers to SpeedComputer.RetainSpeed.
 */
package com.jalnetor.game.GameEntities.Commands;

import com.jalnetor.game.Helpers.SpeedComputer;

/**
 * Ends a SlowerTime pickup: the normal speed comes back.
 */
public class RetainSpeed implements Action {
    private static final RetainSpeed instance = new RetainSpeed();

    public static RetainSpeed getInstance() {
        return instance;
    }

    private RetainSpeed() {
    }

    @Override
    public void Do() {
        SpeedComputer.RetainSpeed();
    }
}
