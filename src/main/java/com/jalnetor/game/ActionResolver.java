package com.jalnetor.game;

/**
 * Passed in through JalneTorGame's constructor; MainGame only stores it.
 */
public interface ActionResolver {
    public boolean getSignedInGPGS();

    public void loginGPGS();

    public void submitScoreGPGS(int score);

    public void submitAchievment(String achievment );

    public void getLeaderboardGPGS();

    public void getAchievmentsGPGS();

}
