/*
 * A small obstacle that either stands still or, given a bat region, slides sideways. GameScreen
 * sets its position, bounds and state, scrolls it with moveDown, and calls update each frame to
 * move it and refresh its collision rectangle.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Brick {
	TextureRegion rgn;
	Color color;
	Rectangle rect;
	float x, y;
	float leftBound, rightBound; 
	final int STANDING = 1;
	final int MOVING_RIGHT = 2;
	final int MOVING_LEFT = 3;
	private int state;
	
	public Brick(TextureRegion r) {
		rgn = r;
		rect = new Rectangle();
		y = ID.VIEWPORT_H + 20;
		color = new Color();
		state = STANDING;
	}
	
	public void setState(int i) {
		state = i;
	}
	
	public int getState() {
		return state;
	}
	
	public void moveDown(float dy) {
		y -= dy;
	}
	
	/**
	 * The moving states trim the rectangle by batBoundsMargin. With a margin of 30 and a 100 by 80
	 * region, the rectangle becomes 40 by 50, offset 30 to the right and 15 up.
	 */
	public void update(float dx) {
		switch (state) {
		case STANDING:
			rect.set(x, y, rgn.getRegionWidth(), rgn.getRegionHeight());
			break;
		case MOVING_RIGHT:
			x += dx;
			rect.set(x + ID.batBoundsMargin, y + ID.batBoundsMargin * 0.5f, 
					rgn.getRegionWidth() - ID.batBoundsMargin * 2, rgn.getRegionHeight() - ID.batBoundsMargin);
			break;
		case MOVING_LEFT:
			x -= dx;
			rect.set(x + ID.batBoundsMargin, y + ID.batBoundsMargin * 0.5f,
					rgn.getRegionWidth() - ID.batBoundsMargin * 2, rgn.getRegionHeight() - ID.batBoundsMargin);
			break;
		default:
			break;
		}
	}
}
