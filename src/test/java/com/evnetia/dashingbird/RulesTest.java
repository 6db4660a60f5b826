/*
 * Checks rules of single game objects without a screen: the player's jump arc and game-over fall,
 * the random placement of a wall's hole against its rectangles, and how TxtButton.alignButtons
 * sizes and centres buttons.
 */
package com.evnetia.dashingbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest extends HeadlessGame {
	@Test
	public void jumpRisesToItsTopAndComesBackWhileGameOverFalls() {
		Player player = new Player(game.atlas.findRegion("bird-01"));
		float x = player.x, y = player.y;
		player.setState(player.JUMPING_RIGHT);
		// Twenty steps of 0.017 s take the jump to its top, 142.8 above the start, and 21 more
		// bring it back down; x moves 400 per second throughout, so 41 steps give 400 * 0.017 * 41
		// = 278.8.
		for (int i = 0; i < 20; i++) player.update(0.017f);
		assertEquals(y + 142.8f, player.y, 0.01f);
		for (int i = 0; i < 21; i++) player.update(0.017f);
		assertEquals(y, player.y, 0.01f);
		assertEquals(x + 400 * 0.017f * 41, player.x, 0.01f);
		assertEquals(player.rgn.getRegionWidth() - 60, player.rect.width, 0);
		player.setState(player.GAME_OVER);
		player.update(0.01f);
		// In game over a single 0.01 s step drops the player 16.
		assertEquals(y - 16, player.y, 0.01f);
	}

	@Test
	public void wallHoleStaysOffTheEdgesAndTheRectsCoverTheRow() {
		// The hole is random, so 100 walls are tried: the end cells are never the hole, the cell
		// under holeRect.x holds -1, and the three rectangles meet edge to edge across the whole
		// width.
		for (int i = 0; i < 100; i++) {
			Wall wall = new Wall(game.atlas.findRegion("brick"));
			wall.update(0);
			assertTrue(wall.index[0] != -1 && wall.index[9] != -1);
			assertEquals(-1, wall.index[(int) (wall.holeRect.x / wall.width)], 0);
			assertEquals(wall.leftRect.width, wall.holeRect.x, 0);
			assertEquals(wall.holeRect.x + wall.holeRect.width, wall.rightRect.x, 0);
			assertEquals(ID.VIEWPORT_W, wall.leftRect.width + wall.holeRect.width + wall.rightRect.width, 0);
		}
	}

	@Test
	public void alignButtonsWidensToTheWidestAndCentres() {
		TxtButton narrow = new TxtButton("button", "A", 0, 0);
		TxtButton wide = new TxtButton("button", "A LABEL WIDER THAN THE REGION", 0, 200);
		float width = wide.button.getWidth();
		assertTrue(width > narrow.button.getWidth());
		TxtButton.alignButtons(narrow, wide);
		for (TxtButton button : new TxtButton[] { narrow, wide }) {
			assertEquals(width, button.rect.width, 0);
			assertEquals(width, button.button.getWidth(), 0);
			assertEquals(360 - width / 2, button.rect.x, 0);
			assertEquals(button.rect.x, button.button.getX(), 0);
		}
	}
}
