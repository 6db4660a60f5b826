package com.evnetia.dashingbird.desktop;

import com.evnetia.dashingbird.ID;
import com.evnetia.dashingbird.IHandlerInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's platform services (ads, Google Play Games, sharing): it prints what it
 * is asked to do and keeps the best score and the achievements it is given.
 */
public class DesktopHandler implements IHandlerInterface {
	private boolean signedIn = true;
	private int bestScore;
	private List<String> achievements = new ArrayList<String>();

	public void loadAds() {
		System.out.println("ads: loaded");
	}

	public void showAds() {
		System.out.println("ads: shown");
	}

	public void shareIt(int score) {
		System.out.println("share: " + ID.nameString + " | " + ID.captionString + " | "
				+ String.format(ID.descriptionString, score) + " | " + ID.googlePlayLink);
		System.out.println("share: " + ID.postedString);
	}

	public void loginGPGS() {
		signedIn = true;
	}

	public void signoutGPGS() {
		signedIn = false;
	}

	public void submitScoreGPGS(int score) {
		bestScore = Math.max(bestScore, score);
	}

	public void unlockAchievementGPGS(String achievementId) {
		if (!achievements.contains(achievementId)) achievements.add(achievementId);
	}

	public void getLeaderboardGPGS() {
		System.out.println("leaderboard: best score " + bestScore);
	}

	public void getAchievementsGPGS() {
		System.out.println("achievements: " + achievements);
	}

	public boolean getSignedInGPGS() {
		return signedIn;
	}
}
