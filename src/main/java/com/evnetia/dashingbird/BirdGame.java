/*
 * Builds the assets every screen shares and hands control to the start screen. create loads
 * preferences, looping music, the texture atlas, a skin over that atlas and a FreeType font, then
 * setScreen makes render forward each frame to the current screen. The font, skin, music and
 * platform handler are static, so screens read them directly. dispose releases the five disposable
 * assets.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class BirdGame extends Game {
	static BitmapFont uifont;
	public SpriteBatch batch;
	public TextureAtlas atlas;
	static Skin skin;
	public Preferences prefs;
	public static IHandlerInterface myHandler;
	static Music music;

	public BirdGame(IHandlerInterface handler) {
		myHandler = handler;
	}

	public void create () {
		prefs = Gdx.app.getPreferences("game");
		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		music.setLooping(true);
		// Back presses reach the screens, which poll Keys.BACK to change screen, instead of
		// closing the app.
		Gdx.input.setCatchBackKey(true);
		batch = new SpriteBatch();
		atlas = new TextureAtlas(Gdx.files.internal("items.pack"));
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(ID.gameFont));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = ID.fontSize;
		uifont = generator.generateFont(parameter);
		uifont.setColor(Color.BLACK);
		generator.dispose();
		skin = new Skin();
		skin.addRegions(atlas);
		setScreen(new StartScreen(this));
	}

	public void render () {
		super.render();
	}
	
	public void dispose () {
		batch.dispose();
		atlas.dispose();
		uifont.dispose();
		skin.dispose();
		music.dispose();
	}
}
