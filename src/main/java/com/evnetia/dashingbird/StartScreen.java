/*
 * Shows the start menu. The constructor sets the sound and music preferences to true if they are
 * missing, and starts the music when it is enabled. It then builds three text buttons, aligns them
 * with TxtButton.alignButtons, and adds two icon toggles. Each render checks only a touch that has
 * just begun: it turns the screen point into world coordinates and tests every button's rectangle.
 * It then draws the title, toggle icons chosen from the current flags, and the buttons with the
 * shared batch.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class StartScreen implements Screen {
	final BirdGame game;
	OrthographicCamera camera;
	Viewport viewport;
	private TextureRegion game_title, soundEnabled, soundDisabled, musicEnabled, musicDisabled;
	private Button sound_button, music_button;
	private Vector3 touchPos;
	private TxtButton play_button, moregames_button, exit_button;
	private boolean playSound;
	private boolean playMusic;

	public StartScreen(final BirdGame gam) {
		this.game = gam;
		// The contains checks mean defaults are written only on the first launch. flush saves each
		// new default before it is read back below.
		if (!game.prefs.contains("playSound")) {
			game.prefs.putBoolean("playSound", true);
			game.prefs.flush();
		}

		if (!game.prefs.contains("playMusic")) {
			game.prefs.putBoolean("playMusic", true);
			game.prefs.flush();
		}
		playSound = game.prefs.getBoolean("playSound");
		playMusic = game.prefs.getBoolean("playMusic");

		if (playMusic) {
			BirdGame.music.play();
		}
		game_title = game.atlas.findRegion("game-title");
		soundEnabled = game.atlas.findRegion("sound-enabled");
		soundDisabled = game.atlas.findRegion("sound-disabled");
		musicEnabled = game.atlas.findRegion("music-enabled");
		musicDisabled = game.atlas.findRegion("music-disabled");
		play_button = new TxtButton("button", ID.playBtnString, 157, 641);
		moregames_button = new TxtButton("button", ID.moregamesBtnString, 157, 456);
		exit_button = new TxtButton("exit-button", ID.exitBtnString, 157, 271);
		TxtButton.alignButtons(play_button, moregames_button, exit_button);
		sound_button = new Button(soundEnabled, 47, 29);
		music_button = new Button(musicEnabled, 192, 29);
		touchPos = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, ID.VIEWPORT_W, ID.VIEWPORT_H);
		viewport = new StretchViewport(ID.VIEWPORT_W, ID.VIEWPORT_H, camera);
		// The viewport is sized once here against the current window, because resize does nothing.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The back key is captured by the app instead of being passed to the system.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		// justTouched is true only on the frame a touch starts, so holding a finger on a toggle
		// flips it once, not every frame.
		if (Gdx.input.justTouched()) {
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// unproject turns pixel coordinates, where y grows downward, into world coordinates,
			// where y grows upward. This matches the rectangles, which are set in world units.
			camera.unproject(touchPos);
			if (moregames_button.rect.contains(touchPos.x, touchPos.y)) {
				Gdx.net.openURI("market://search?q=pub:Example%20Publisher");
			}
			if (play_button.rect.contains(touchPos.x, touchPos.y)) {
				// setScreen switches screens, but the rest of this render call still runs,
				// including the drawing below.
				game.setScreen(new GameScreen(game));
			}
			if (exit_button.rect.contains(touchPos.x, touchPos.y)) {
				Gdx.app.exit();
			}
			if (sound_button.rect.contains(touchPos.x, touchPos.y)) {
				// The sound flag is only saved and shown here. The music flag also starts or stops
				// playback.
				playSound = !playSound;
				game.prefs.putBoolean("playSound", playSound);
				game.prefs.flush();
			}
			if (music_button.rect.contains(touchPos.x, touchPos.y)) {
				playMusic = !playMusic;
				if (playMusic) {
					BirdGame.music.play();
				} else {
					BirdGame.music.stop();
				}
				game.prefs.putBoolean("playMusic", playMusic);
				game.prefs.flush();
			}

		}
		game.batch.begin();
		game.batch.draw(game_title, 95, 914);
		// The button's rectangle was sized from the enabled icon at construction, and the disabled
		// icon is drawn at the same place.
		if (playSound) {
			game.batch.draw(soundEnabled, sound_button.x, sound_button.y);
		} else {
			game.batch.draw(soundDisabled, sound_button.x, sound_button.y);
		}
		if (playMusic) {
			game.batch.draw(musicEnabled, music_button.x, music_button.y);
		} else {
			game.batch.draw(musicDisabled, music_button.x, music_button.y);
		}
		// The scene2d buttons are drawn straight into the open batch with full parent alpha,
		// without a Stage.
		play_button.button.draw(game.batch, 1);
		moregames_button.button.draw(game.batch, 1);
		exit_button.button.draw(game.batch, 1);
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}
}
