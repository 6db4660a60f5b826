/*
 * Starts the game in a desktop window, handing BirdGame a DesktopHandler to answer the platform
 * calls the game makes.
 */
package com.evnetia.dashingbird.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.evnetia.dashingbird.BirdGame;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Dashing Bird");
		// Portrait window; the screens stretch their 720x1280 world onto it.
		config.setWindowedMode(360, 640);
		// Lwjgl3Application runs the game loop inside its constructor, so main returns only after
		// the window closes.
		new Lwjgl3Application(new BirdGame(new DesktopHandler()), config);
	}
}
