/*
 * Checks the start menu headless: a new game opens on it with the sound and music flags stored as
 * true, and each button tap, given in world coordinates, leads to the expected screen, stored
 * flag, or call on the handler, music, Gdx.net or Gdx.app.
 */
package com.evnetia.dashingbird;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;

import org.junit.Test;

public class StartScreenTest extends HeadlessGame {
	@Test
	public void createShowsTheStartMenuAndSeedsTheFlags() {
		assertTrue(game.getScreen() instanceof StartScreen);
		assertTrue(game.prefs.getBoolean("playSound"));
		assertTrue(game.prefs.getBoolean("playMusic"));
	}

	@Test
	public void playOpensARunThatLoadsAds() {
		tap(360, 700);
		assertTrue(game.getScreen() instanceof GameScreen);
		verify(handler).loadAds();
	}

	@Test
	public void soundToggleStoresItsFlag() {
		tap(100, 80);
		assertFalse(game.prefs.getBoolean("playSound"));
	}

	@Test
	public void musicToggleStopsTheMusicAndStoresItsFlag() {
		// Music is replaced by a mock so the toggle's stop call can be verified.
		BirdGame.music = mock(Music.class);
		tap(250, 80);
		verify(BirdGame.music).stop();
		assertFalse(game.prefs.getBoolean("playMusic"));
	}

	@Test
	public void moreGamesOpensTheStore() {
		Gdx.net = mock(Net.class);
		tap(360, 530);
		verify(Gdx.net).openURI("market://search?q=pub:Example%20Publisher");
	}

	@Test
	public void exitAsksTheAppToExit() {
		// Gdx.app is swapped for a mock so exit is recorded; HeadlessGame sets it back before the
		// next test.
		Gdx.app = mock(Application.class);
		tap(360, 340);
		verify(Gdx.app).exit();
	}
}
