/*
 * Drives GameOverScreen headless: each test sets a final score and a stored best, renders one
 * frame, then taps a button or presses back and checks the saved best, the drawn text, the handler
 * calls or the next screen.
 */
package com.evnetia.dashingbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class GameOverScreenTest extends HeadlessGame {
	/** Ends a run with this score against this stored best and shows its first frame. */
	private void gameOver(int score, int best) {
		GameScreen.score = score;
		game.prefs.putInteger("highScore", best);
		// Wrapping the static font in a spy records every draw call while still drawing with the
		// real font, which is what assertShown checks.
		BirdGame.uifont = spy(BirdGame.uifont);
		game.setScreen(new GameOverScreen(game));
		// One frame is rendered before any assertion, since the tests expect the best to be saved
		// and the text drawn by then.
		game.render();
	}

	private void assertShown(String text) {
		verify(BirdGame.uifont).draw(any(), eq(text), anyFloat(), anyFloat());
	}

	@Test
	public void newBestIsSavedAndShown() {
		gameOver(7, 3);
		assertEquals(7, game.prefs.getInteger("highScore"));
		assertShown(ID.newrecordString);
		assertShown(ID.bestscoreString + 7);
	}

	@Test
	public void lowerScoreKeepsTheBest() {
		gameOver(2, 3);
		assertEquals(3, game.prefs.getInteger("highScore"));
		assertShown(ID.scoreString + 2);
		assertShown(ID.bestscoreString + 3);
	}

	@Test
	public void playStartsANewRun() {
		gameOver(1, 1);
		// tap takes world coordinates with y counted from the bottom, so these numbers are button
		// positions in the world.
		tap(360, 530);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void leaderboardsSubmitsTheBestOnlyWhenSignedIn() {
		gameOver(4, 0);
		tap(360, 340);
		// While signed out the tap asks nothing of the handler; once getSignedInGPGS answers true
		// the same tap submits the best, 4 here since the stored best was 0, and opens the
		// leaderboard.
		verify(handler, never()).submitScoreGPGS(anyInt());
		verify(handler, never()).getLeaderboardGPGS();
		when(handler.getSignedInGPGS()).thenReturn(true);
		tap(360, 340);
		verify(handler).submitScoreGPGS(4);
		verify(handler).getLeaderboardGPGS();
	}

	@Test
	public void shareSharesTheBest() {
		// Score 2 is below the stored best 5, so the share must carry 5, the best, not the run's
		// score.
		gameOver(2, 5);
		tap(360, 160);
		verify(handler).shareIt(5);
	}

	@Test
	public void backReturnsToTheStartMenu() {
		gameOver(1, 1);
		when(Gdx.input.isKeyPressed(Keys.BACK)).thenReturn(true);
		game.render();
		assertTrue(game.getScreen() instanceof StartScreen);
	}
}
