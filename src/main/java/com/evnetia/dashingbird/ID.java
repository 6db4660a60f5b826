/*
 * Holds the tunable numbers and display text the game reads as static fields. The viewport size
 * defines the world units every camera uses.
 */
package com.evnetia.dashingbird;

public class ID {
	public static final float VIEWPORT_W = 720; // default resolution ( ~ 720p )
	public static final float VIEWPORT_H = 1280;
	public static final String devName = "Example%20Studio";
	
	/**
	 * Compared by modulus with GameScreen.adCounter, so 1 shows an ad after every game and 2 after
	 * every second one.
	 */
	public static int adCounter = 1; // interstitial ad every adCounter
	public static float jumpHeight = 800, jumpGravity = 40, jumpWidth = 400; // player jump params
	/**
	 * Brick.update trims moving bats by batBoundsMargin: 30 off each side and 15 off the top and
	 * bottom.
	 */
	public static float birdBoundsMargin = 30, batBoundsMargin = 30; // rectangle shape margin
	public static float batSpeed = 200;
	/**
	 * A brick's offset from its wall ranges from brickDistance to half of wallDistance, 200 to 325
	 * units.
	 */
	public static float wallDistance = 650, brickDistance = 200; // distance between walls and bricks
	public static float colorAlpha = 0.6f; 
	/**
	 * Points between colour changes; with 5, the five wall colours cycle once every 25 points.
	 */
	public static int colorCounter = 5; 
	public static float energyLoss = 17, energyBonus = 6; 
	public static float gameSpeed = 300; // general game speed
    public static String postedString = "Successfully posted";
    public static String googlePlayLink = "https://play.google.com/store/apps/details?id=com.evnetia.dashingbird";
    public static String pictureUrl = "http://i.imgur.com/VRw4Vjr.jpg";
    public static String nameString = "New awesome game - Flippy Bird!";
    public static String captionString = "Download it from Google Play";
    public static String descriptionString = "I have a new best score: %d !";
    
    public static String gameFont = "fonts/komika-axis-regular.ttf";
    public static int fontSize = 48; 
    public static String playBtnString = "PLAY";
    public static String moregamesBtnString = "MORE GAMES";
    public static String exitBtnString = "EXIT";
    /**
     * The embedded newline splits the label over two lines.
     */
    public static String leaderboardsBtnString = "    LEADER \n    BOARDS";
    public static String shareBtnString = "SHARE IT!";
    public static String bestscoreString = "BEST: ";
    public static String scoreString = "SCORE: ";
    public static String newrecordString = "NEW BEST SCORE!";
    public static String gameoverString = "GAME OVER";
    
}
