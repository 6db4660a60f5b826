/*
 * Pairs a texture region with a position and a hit rectangle sized to the region, set once in the
 * constructor.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Button {
	public float x, y;
	public TextureRegion rgn;
	public Rectangle rect;
	
	public Button(TextureRegion r, float cx, float cy) {
		x = cx;
		y = cy;
		rgn = r;
		rect = new Rectangle();
		rect.set(x, y, rgn.getRegionWidth(), rgn.getRegionHeight());
	}
}
