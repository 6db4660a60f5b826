/*
 * Declares the platform services the game calls: loading and showing ads, sharing scores, and
 * game-services sign-in, scores, leaderboards and achievements.
 */
package com.evnetia.dashingbird;

public interface IHandlerInterface {
	
	public final int score = 0;
	
	public void loadAds();
	public void showAds();
	public void shareIt(int score);
	
	public void loginGPGS();
	public void signoutGPGS();
	public void submitScoreGPGS(int score);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS();
	public void getAchievementsGPGS();
	public boolean getSignedInGPGS();

}
