/*
 * Wraps a scene2d TextButton that uses the shared font and one skin drawable for both the up and
 * down states. It keeps a Rectangle hit area copied from the button's bounds. alignButtons gives a
 * group of buttons a common width and centers them on x 360.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class TxtButton {
	public TextButton button;
	private TextButton.TextButtonStyle btnStyle;
	public Rectangle rect;

	public TxtButton(String rgn, String txt, float x, float y) {
		btnStyle = new TextButton.TextButtonStyle();
		btnStyle.font = BirdGame.uifont;
		btnStyle.up = BirdGame.skin.getDrawable(rgn);
		btnStyle.down = BirdGame.skin.getDrawable(rgn);
		button = new TextButton(txt, btnStyle);
		button.setPosition(x, y);
		this.rect = new Rectangle();
		// The rectangle is a copy of the bounds at this moment, so any later move or resize must
		// also be applied to rect, as alignButtons does.
		this.rect.set(button.getX(), button.getY(), button.getWidth(), button.getHeight());

	}

	/**
	 * Needs at least one button, because B[0] is read first. Widths of 200, 260 and 240 give w =
	 * 260 and x = 230 for every button.
	 */
	public static void alignButtons(TxtButton... B) {
		float w = B[0].button.getWidth();
		for (int i = 0; i < B.length; i++) {
			if (B[i].button.getWidth() > w) {
				w = B[i].button.getWidth();
			}
		}
		float x = 360 - (w / 2);
		for (int i = 0; i < B.length; i++) {
			B[i].button.setX(x);
			B[i].button.setWidth(w);
			B[i].rect.setX(x);
			B[i].rect.setWidth(w);
		}
	}
}
