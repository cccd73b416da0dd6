/*
 * All state lives in memory and starts signed out. Scores and achievements sent while signed out
 * are dropped, yet they are still printed as submitted.
 */
package com.jalnetor.game.stubs;

import com.jalnetor.game.ActionResolver;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the Google Play Games services (sign-in, leaderboard, achievements), which can't
 * be had here. It keeps the signed-in state, the best score submitted and the achievement codes
 * unlocked, and "shows" the leaderboard and the achievements by printing what it holds. No
 * network. AndroidLauncher and the desktop launcher both use it.
 */
public class PlayGames implements ActionResolver {
    /**
     * What the next sign-in answers: the player accepts it unless a test says otherwise.
     */
    public boolean AcceptSignIn = true;

    private boolean signedIn;
    private int bestScore;
    private final Set<String> achievements = new TreeSet<String>();

    @Override
    public boolean getSignedInGPGS() {
        return signedIn;
    }

    @Override
    public void loginGPGS() {
        signedIn = AcceptSignIn;
        System.out.println("Play Games: sign-in " + (signedIn ? "accepted" : "refused"));
    }

    @Override
    public void submitScoreGPGS(int score) {
        if (signedIn)
            bestScore = Math.max(bestScore, score);
        System.out.println("Play Games: score " + score + " submitted");
    }

    @Override
    public void submitAchievment(String achievment) {
        if (signedIn)
            achievements.add(achievment);
        System.out.println("Play Games: achievement " + achievment + " submitted");
    }

    @Override
    public void getLeaderboardGPGS() {
        System.out.println("Play Games: leaderboard, best score " + bestScore);
    }

    @Override
    public void getAchievmentsGPGS() {
        System.out.println("Play Games: achievements " + achievements);
    }
}
