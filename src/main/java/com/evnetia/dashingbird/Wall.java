package com.evnetia.dashingbird;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Wall {
	TextureRegion rgn;
	float width, height;
	float y;
	private int holeWidth, holeStart;
	float[] index;
	Color color;
	Rectangle holeRect;
	Rectangle leftRect;
	Rectangle rightRect;
	private float holeX;

	/**
	 * Builds a wall of 10 cells with a randomly placed opening of holeWidth
	 * cells.
	 * 
	 * @param rgn
	 *            : region whose width and height give the size of one wall
	 *            cell
	 */
	public Wall(TextureRegion rgn) {
		this.rgn = rgn;
		width = rgn.getRegionWidth();
		height = rgn.getRegionHeight();
		// a bit higher than top to make sure it is not visible
		y = 1300;
		holeWidth = 4;
		index = new float[10];
		color = new Color();
		holeRect = new Rectangle();
		leftRect = new Rectangle();
		rightRect = new Rectangle();
		generateWall();
	}

	private void generateWall() {
		Random ran = new Random();
		// nextInt(4) + 1 gives holeStart from 1 to 4. The four-cell hole therefore spans cells
		// holeStart to holeStart+3 and never reaches cell 0 or cell 9.
		holeStart = ran.nextInt(10 - holeWidth - 2) + 1; // -2 to remove the columns 0
		// and 9 and + 1 to exempt column 0
		for (int i = 0; i < 10; i++) {
			if (i >= holeStart && i < holeStart + holeWidth) {
				// -1 marks a hole cell. Every other cell holds its x offset.
				index[i] = -1;
			} else
				index[i] = i * width;
		}
		holeX = holeStart * width;
		holeRect.set(holeX, y, holeWidth * width, height);
	}

	public void removeHoleRect() {
		// This moves the hole past the 720-wide world, so the next update places holeRect off
		// screen. leftRect and rightRect keep their place.
		holeX = 920;
	}

	public void moveDown(float dly) {
		y -= dly;
	}

	/**
	 * All three rectangles are rebuilt from the current y. moveDown alone does not move them until
	 * this runs.
	 */
	public void update(float dly) {
		holeRect.set(holeX, y, holeWidth*width, height);
		leftRect.set(0, y, holeStart*width, height);
		rightRect.set((holeStart + holeWidth) * width, y, (10 - (holeStart + holeWidth)) * width, height);
	}
}
