/*
 * Base for the screen tests: before each test it starts one shared HeadlessApplication on first
 * use, wipes the game preferences, installs fresh mocks for GL, graphics and input, and builds and
 * creates a new BirdGame with a mocked handler. Subclasses then drive frames with game.render() or
 * tap and inspect game, its prefs and the handler.
 */
package com.evnetia.dashingbird;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.nio.IntBuffer;

import org.junit.Before;
import org.mockito.stubbing.Answer;

/**
 * Runs the real BirdGame headless: files, preferences and audio come from a HeadlessApplication,
 * GL, graphics, input and the platform handler are mocks.
 */
public abstract class HeadlessGame {
	static HeadlessApplication app;
	IHandlerInterface handler = mock(IHandlerInterface.class);
	BirdGame game;

	@Before
	public void createGame() {
		// The application is static and made once per JVM; Gdx.app is set again below because a
		// test may have replaced it with a mock.
		if (app == null) {
			// Preferences live under the user's home: keep them in target/.
			System.setProperty("user.home", new File("target").getAbsolutePath());
			app = new HeadlessApplication(new ApplicationAdapter() {});
		}
		Gdx.app = app;
		// Clearing the preferences gives each test no stored best and no stored flags.
		app.getPreferences("game").clear();
		GL20 gl = mock(GL20.class);
		// Nonzero handles let shader, program and texture creation look successful.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// The answer writes 1 into the result buffer for compile and link status queries so
		// shaders report success; other queries leave the buffer as it was.
		Answer<Void> compiled = call -> {
			int query = call.getArgument(1);
			if (query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS) call.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		};
		doAnswer(compiled).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(compiled).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		// Screen size equals the world size, so a touch's pixel x is its world x.
		when(Gdx.graphics.getWidth()).thenReturn((int) ID.VIEWPORT_W);
		when(Gdx.graphics.getHeight()).thenReturn((int) ID.VIEWPORT_H);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = mock(Input.class);
		game = new BirdGame(handler);
		game.create();
	}

	/** Plays one frame with a touch at world coordinates. */
	void tap(float x, float y) {
		when(Gdx.input.justTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn((int) x);
		// Screen y counts down from the top and world y up from the bottom, so y is flipped.
		when(Gdx.input.getY()).thenReturn((int) (ID.VIEWPORT_H - y));
		game.render();
		// justTouched is reset so later frames see no touch; getX and getY keep their last values.
		when(Gdx.input.justTouched()).thenReturn(false);
	}
}
