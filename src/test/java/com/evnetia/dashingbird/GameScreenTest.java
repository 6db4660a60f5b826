/*
 * Plays GameScreen headless and checks its rules: taps jump the player left or right and pull the
 * walls down, passing a wall's hole scores, touching a wall or falling below the screen ends the
 * run, and the score sets the mode and the colour. Each test starts a fresh screen in startRun and
 * steers it by setting walls, the player or bricks directly between frames.
 */
package com.evnetia.dashingbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest extends HeadlessGame {
	GameScreen run;

	@Before
	public void startRun() {
		run = new GameScreen(game);
		game.setScreen(run);
	}

	/** Puts a new wall at the player's height, with the player standing in its hole. */
	private void holeAtPlayer() {
		Wall wall = new Wall(game.atlas.findRegion("brick"));
		wall.y = 600;
		// update(0) places the wall's rectangles for the new y without moving anything, so
		// holeRect.x is ready for the player below.
		wall.update(0);
		run.walls.clear();
		run.walls.add(wall);
		// Ten units in from the hole's left edge keeps the player inside the hole instead of on
		// the wall to its left.
		run.player.x = wall.holeRect.x + 10;
		run.player.y = 600;
		// update(0) refreshes the player's hit box at the new spot without advancing any jump.
		run.player.update(0);
	}

	@Test
	public void tapsJumpLeftAndRightAndClimbingMovesTheWallsDown() {
		float x = run.player.x;
		tap(100, 640);
		game.render();
		assertEquals(run.player.JUMPING_LEFT, run.player.getState());
		// x 100 is on the left side of the world; the shared atlas region is flipped to face left,
		// and the right tap flips it back.
		assertTrue(game.atlas.findRegion("bird-02").isFlipX());
		assertTrue(run.player.x < x);
		x = run.player.x;
		tap(600, 640);
		game.render();
		assertEquals(run.player.JUMPING_RIGHT, run.player.getState());
		assertFalse(game.atlas.findRegion("bird-02").isFlipX());
		assertTrue(run.player.x > x);
		// The first wall sitting below y 1300 after the jumps shows that climbing scrolled the
		// walls down.
		assertTrue(run.walls.first().y < 1300);
	}

	@Test
	public void passingAHoleScoresOnce() {
		holeAtPlayer();
		game.render();
		// Two frames with the player still in the hole must add only one point.
		game.render();
		assertEquals(1, GameScreen.score);
	}

	@Test
	public void touchingAWallKills() {
		holeAtPlayer();
		run.player.x = 0;
		run.player.update(0);
		game.render();
		assertEquals(run.player.GAME_OVER, run.player.getState());
	}

	@Test
	public void fallingBelowTheScreenEndsTheRunWithAnAdAndFreesIt() {
		// Managed GPU resources are counted first; leaving the screen must free one texture and
		// one shader.
		int textures = Texture.getNumManagedTextures(), shaders = ShaderProgram.getNumManagedShaderPrograms();
		run.player.y = -1;
		game.render();
		assertTrue(game.getScreen() instanceof GameOverScreen);
		verify(handler).showAds();
		assertEquals(textures - 1, Texture.getNumManagedTextures());
		assertEquals(shaders - 1, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void backReturnsToTheStartMenu() {
		when(Gdx.input.isKeyPressed(Keys.BACK)).thenReturn(true);
		game.render();
		assertTrue(game.getScreen() instanceof StartScreen);
	}

	@Test
	public void pointsRaiseTheModeAndEveryFifthChangesTheColour() {
		// Each render passes a hole and adds a point to the score set before it: 4 becomes 5, the
		// fifth point, so colorNum moves to 1; 11 is no multiple of five, so it stays 1 while the
		// mode rises.
		GameScreen.score = 4;
		holeAtPlayer();
		game.render();
		assertEquals(1, run.colorNum);
		assertEquals(GameScreen.EASY_MODE, run.gameMode);
		GameScreen.score = 10;
		holeAtPlayer();
		game.render();
		assertEquals(GameScreen.MEDIUM_MODE, run.gameMode);
		assertEquals(1, run.colorNum);
		GameScreen.score = 25;
		holeAtPlayer();
		game.render();
		assertEquals(GameScreen.HARD_MODE, run.gameMode);
	}

	@Test
	public void movingBrickShrinksItsHitBoxAndTurnsAtTheBounds() {
		Brick bat = run.bricks.first();
		bat.rgn = game.atlas.findRegion("bat-1");
		bat.setState(bat.MOVING_RIGHT);
		// At its right bound while moving right, one frame must turn it left, and the bat's hit
		// box is then 40 by 50, inset 30 and 15 from its corner.
		bat.x = bat.rightBound;
		game.render();
		assertEquals(bat.MOVING_LEFT, bat.getState());
		assertEquals(new Rectangle(bat.x + 30, bat.y + 15, 40, 50), bat.rect);
		bat.x = bat.leftBound;
		game.render();
		assertEquals(bat.MOVING_RIGHT, bat.getState());
	}
}
