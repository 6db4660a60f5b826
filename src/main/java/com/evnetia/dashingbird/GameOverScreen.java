/*
 * Shows the game-over result, keeps the stored best score, and offers replay, leaderboard and
 * share buttons. It reads the finished run's score from the static GameScreen.score and compares
 * it with the best score read from preferences at construction. On a new record it writes the
 * score back. Touches are unprojected into the 720 by 1280 world and tested against each button's
 * rectangle.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector3;

public class GameOverScreen implements Screen {
	final BirdGame game;
	OrthographicCamera camera;
	private TxtButton play_button, leaderboards_button, share_button;
	private static BitmapFont font;
	private Vector3 touchPos;
	private int lastRecord;
	
	public GameOverScreen(BirdGame gam) {
		game = gam;
		font = BirdGame.uifont;
		// With ID.adCounter at 1, every game over shows an interstitial. A value of 3 would show
		// one after every third game, as counted by GameScreen's constructor.
		if (GameScreen.adCounter % ID.adCounter == 0) BirdGame.myHandler.showAds();
		if (!game.prefs.contains("highScore")) game.prefs.putInteger("highScore", 0);
		
		play_button = new TxtButton("button", ID.playBtnString, 157, 456);
		leaderboards_button = new TxtButton("leaderboards-button", ID.leaderboardsBtnString, 157, 271);
		share_button = new TxtButton("button", ID.shareBtnString, 157, 86);
		
		touchPos = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, ID.VIEWPORT_W, ID.VIEWPORT_H);		
		// Read once, before any frame writes a new record, so score > lastRecord stays true and
		// the new-best banner keeps showing while the same score is saved each frame.
		lastRecord = game.prefs.getInteger("highScore");
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new StartScreen(game));
		}
		
		if (Gdx.input.justTouched()) {
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			if (leaderboards_button.rect.contains(touchPos.x, touchPos.y) && BirdGame.myHandler.getSignedInGPGS()) {
				// A stored best of 0 means none was saved yet, so the current run's score is
				// submitted. Otherwise the stored value is used, which a record-setting run has
				// already overwritten in an earlier frame.
				if (lastRecord == 0) lastRecord = GameScreen.score;
				else lastRecord = game.prefs.getInteger("highScore");
				BirdGame.myHandler.submitScoreGPGS(lastRecord);
				BirdGame.myHandler.getLeaderboardGPGS();
			}
			if (play_button.rect.contains(touchPos.x, touchPos.y)) {
				game.setScreen(new GameScreen(game));
			}
			if (share_button.rect.contains(touchPos.x, touchPos.y)) {
				if (lastRecord == 0) lastRecord = GameScreen.score;
				else lastRecord = game.prefs.getInteger("highScore");
				BirdGame.myHandler.shareIt(lastRecord);
			}
		}
				
		game.batch.begin();
		play_button.button.draw(game.batch,1);
		leaderboards_button.button.draw(game.batch,1);
		share_button.button.draw(game.batch,1);
		// The font is the shared static uifont, so its scale goes back to 1 before other text and
		// other screens draw with it.
		font.getData().setScale(2);
		font.draw(game.batch, ID.gameoverString, 85, 1200);
		font.getData().setScale(1);
		
		if (GameScreen.score > lastRecord) {
			font.setColor(1,0,0,1);
			font.draw(game.batch, ID.newrecordString, 50, 970);
			font.setColor(Color.BLACK);
			font.draw(game.batch, ID.scoreString + GameScreen.score, 50, 830);
			font.draw(game.batch, ID.bestscoreString + GameScreen.score, 50, 760);
			game.prefs.putInteger("highScore", GameScreen.score);
			game.prefs.flush();
		} 
		else {
			font.setColor(Color.BLACK);
			font.draw(game.batch, ID.scoreString + GameScreen.score, 50, 830);
			font.draw(game.batch, ID.bestscoreString + lastRecord, 50, 760);
		}
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
