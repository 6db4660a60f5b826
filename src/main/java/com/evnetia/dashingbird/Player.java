/*
 * Holds the bird's position and moves it each frame according to an integer state: an arc to the
 * right, an arc to the left, or a straight fall on game over. setState restores the jump speeds
 * from ID before storing the state. update then advances the position by delta and rebuilds the
 * hit rectangle from the new position.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Player {
	TextureRegion rgn;
	float x, y;
	private String direction;
	private float jumpY, jumpX, jumpAccel;
	Rectangle rect;
	private int state;
	final int JUMPING_RIGHT = 1;
	final int JUMPING_LEFT = 2;
	final int GAME_OVER = 3;
	private final float targetFrameTime = 0.017f;

	public Player(TextureRegion rgn) {
		this.rgn = rgn;
		// putting in center horizontally and in the middle vertically
		x = (360.0f - (rgn.getRegionWidth() / 2));
		y = 640.0f;
		direction = "right";
		this.rect = new Rectangle();
		resetJump(direction);
	}

	public void resetJump(String direction) {
		this.direction = direction;
		jumpY = ID.jumpHeight;
		jumpX = ID.jumpWidth;
		jumpAccel = ID.jumpGravity;
	}

	public void setState(int state) {
		if (state == JUMPING_RIGHT) {
			resetJump("right");
			this.state = state;
		}
		if (state == JUMPING_LEFT) {
			resetJump("right");
			this.state = state;
		}
		if (state == GAME_OVER) {
			resetJump("right");
		}
		// Any int is stored, so a value other than the three constants leaves update in its
		// default branch, where the bird stays still but its rectangle is still refreshed.
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public void update(float delta) {
		switch (state) {
		case JUMPING_RIGHT:
			x = x + jumpX * delta;
			y = y + jumpY * delta;
			// Gravity is scaled by delta/0.017. A 0.034 s frame therefore subtracts jumpAccel
			// twice, and the arc stays about the same at different frame rates.
			jumpY -= jumpAccel * (delta / targetFrameTime);
			break;
		case JUMPING_LEFT:
			x = x - jumpX * delta;
			y = y + jumpY * delta;
			jumpY -= jumpAccel * (delta / targetFrameTime);
			break;
		case GAME_OVER:
			// falling down
			y = y - (jumpY * 2) * delta;
			break;
		default:
			break;
		}
		// The rectangle is inset by the margin on every side. With a margin of 5 and a region 60
		// wide, it starts 5 pixels in and is 50 wide.
		rect.set(x + ID.birdBoundsMargin, y + ID.birdBoundsMargin, rgn.getRegionWidth() - (ID.birdBoundsMargin * 2),
				rgn.getRegionHeight() - (ID.birdBoundsMargin * 2));
	}
}
