/*
 * Runs one play session: the bird jumps left or right on taps, and walls and smaller bricks or
 * bats scroll down. Passing a wall's gap scores a point, and touching a wall or brick ends the
 * run. Each render updates animations, scores and culls walls, and spawns a new wall. It then
 * moves walls and bricks, checks collisions, handles taps and scrolls the world while the bird is
 * above mid-screen. Drawing comes last: sprites go through the batch and colour overlays through
 * the shape renderer. Score and the flip flag are static, so GameOverScreen and later sessions see
 * them.
 */
package com.evnetia.dashingbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;
import java.util.Random;

public class GameScreen implements Screen {
	static final int EASY_MODE = 1;
	static final int MEDIUM_MODE = 2;
	static final int HARD_MODE = 3;
	static int adCounter = 0;
	private final BirdGame game;
	private TextureRegion playerTexture, brickTexture, smallBrickTexture, gameTipTexture,  bird_current_frame, bat_current_frame;
	private Texture background;
	private BitmapFont font;
	private Sound jumpSound, hitSound, passedSound;
	Player player;
	private Animation<TextureRegion> bird_anim, bat_anim;
	private OrthographicCamera camera;
	Array<Wall> walls;
	Array<Brick> bricks;
	Array<Color> colors;
	Vector3 touchPos;
	ShapeRenderer shape;
	static boolean bird_flipped = false;
	static int score;
	int obstacleNum, colorNum, gameMode;
	float bird_anim_counter, bat_anim_counter;
	boolean debugRender;
	private boolean playSound, playing;
	
	public GameScreen(BirdGame gam) {
		game = gam;
		// Counts sessions for GameOverScreen's ad check. It is static and only ever incremented,
		// so it totals every game since the process started.
		adCounter++;
		playSound = game.prefs.getBoolean("playSound");
		score = 0;
		bird_anim_counter = 0;
		bat_anim_counter = 0;
		colorNum = 0;
		gameMode = EASY_MODE;
		debugRender = false;
		BirdGame.myHandler.loadAds();
		font = BirdGame.uifont;
		jumpSound = Gdx.audio.newSound(Gdx.files.internal("jump.wav"));
		hitSound = Gdx.audio.newSound(Gdx.files.internal("hit.wav"));
		passedSound = Gdx.audio.newSound(Gdx.files.internal("passed.wav"));
		
		// Load images from atlas.
		gameTipTexture = game.atlas.findRegion("tip");
		playerTexture = game.atlas.findRegion("bird-01");
		brickTexture = game.atlas.findRegion("brick");
		smallBrickTexture =  game.atlas.findRegion("brick-small");
		background = new Texture(Gdx.files.internal("background.png"));
		player = new Player(playerTexture);
		bird_anim = new Animation<>(0.07f, game.atlas.findRegion("bird-01"),
				game.atlas.findRegion("bird-02"),
				game.atlas.findRegion("bird-03"),
				game.atlas.findRegion("bird-04"));
		
		bat_anim = new Animation<>(0.1f, game.atlas.findRegion("bat-1"),
				game.atlas.findRegion("bat-2"),
				game.atlas.findRegion("bat-3"),
				game.atlas.findRegion("bat-4"),
				game.atlas.findRegion("bat-5"),
				game.atlas.findRegion("bat-6"),
				game.atlas.findRegion("bat-7"),
				game.atlas.findRegion("bat-8"),
				game.atlas.findRegion("bat-9"));

		colors = new Array<Color>();
		colors.add(Color.BLUE);
		colors.add(Color.PURPLE);
		colors.add(Color.RED);
		colors.add(Color.GREEN);
		colors.add(Color.ORANGE);
		walls = new Array<Wall>();
		bricks = new Array<Brick>();
		touchPos = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, ID.VIEWPORT_W, ID.VIEWPORT_H);
		shape = new ShapeRenderer();
		generateObstacle();
		playing = false;
	}
	
	/**
	 * Adds one brick tied to the newest wall. Its x falls inside the wall's hole rectangle. Its
	 * vertical offset lies between brickDistance and wallDistance / 2, 200 to 325 with the
	 * defaults: above the wall for position 1 and below it otherwise.
	 */
	private void generateBrick(int position) {
		bricks.add(new Brick(smallBrickTexture));
        bricks.peek().color  = walls.peek().color;
        Random random = new Random();
        bricks.peek().x = random.nextFloat() * walls.peek().holeRect.width + walls.peek().holeRect.x;
        float offset = random.nextFloat() * (ID.wallDistance/2 - ID.brickDistance) + ID.brickDistance;
        if (position == 1) bricks.peek().y = walls.peek().y + offset;
        else bricks.peek().y = walls.peek().y - offset;
        bricks.peek().leftBound = 50;
        bricks.peek().rightBound = 400;
        // In medium mode every third obstacle, by obstacleNum, turns its brick into a right-moving
        // bat. In hard mode every brick is a bat, and nextInt(10) > 5 sends 4 in 10 right and the
        // rest left.
        if (gameMode == MEDIUM_MODE && obstacleNum % 3 == 0) {
        	bricks.peek().setState(bricks.peek().MOVING_RIGHT);
        	bricks.peek().rgn = game.atlas.findRegion("bat-1");
    	}
        if (gameMode == HARD_MODE) {
        	if (random.nextInt(10) > 5) bricks.peek().setState(bricks.peek().MOVING_RIGHT);
        	else bricks.peek().setState(bricks.peek().MOVING_LEFT);
        	bricks.peek().rgn = game.atlas.findRegion("bat-1");
        }
	}
	
	/**
	 * The first wall keeps its constructed y and gets only a brick above it. Each later wall sits
	 * wallDistance above its constructed y and gets one brick above and one below.
	 */
	private void generateObstacle() {
		walls.add(new Wall(brickTexture));		
		obstacleNum++;
		walls.peek().color  = colors.get(colorNum);
		walls.peek().color.a = ID.colorAlpha;
		if (walls.size > 1) walls.peek().y += ID.wallDistance;
		generateBrick(1);
		if (walls.size > 1) generateBrick(2);
	}
	
	public void render (float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		shape.setProjectionMatrix(camera.combined);
		delta = Gdx.graphics.getDeltaTime();
		bird_anim_counter += delta;
		bat_anim_counter += delta;
		bird_current_frame = bird_anim.getKeyFrame(bird_anim_counter, true);	
		bat_current_frame = bat_anim.getKeyFrame(bat_anim_counter, true);
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// setScreen calls hide, which disposes this screen's sounds and shape renderer, so
			// returning at once avoids drawing with released resources.
			game.setScreen(new StartScreen(game));
			return;
		}
		
// Check for score
		Iterator<Wall> wall_it = walls.iterator();
		while (wall_it.hasNext()) {
			Wall w = wall_it.next();
			if (w.holeRect.overlaps(player.rect)) {
				if (playSound) passedSound.play();
				// Scores above 10 switch to medium mode and scores above 25 to hard. Every
				// colorCounter points the colour index advances and wraps after the fifth colour:
				// at 5 it becomes 1, and at 25 it returns to 0.
				score++;
				if (score > 10) gameMode = MEDIUM_MODE;
				if (score > 25) gameMode = HARD_MODE;
				if (score % ID.colorCounter == 0) colorNum = (colorNum + 1) % colors.size;
				w.removeHoleRect();
			}
			// Walls whose y has fallen below -100 are off screen and are removed through the
			// iterator.
			if (w.y < -100) wall_it.remove();
		}

// Create new wall
		if (walls.peek().y < 1230) {
			generateObstacle();
		}
				
// Updating each wall
		for (Wall w : walls) {
			w.update(ID.gameSpeed * delta);
			// Touching either solid side of a wall ends the run. The hit sound plays only on the
			// frame the state first changes to GAME_OVER.
			if (w.leftRect.overlaps(player.rect) || w.rightRect.overlaps(player.rect)) {
				if (player.getState()!=player.GAME_OVER && playSound) hitSound.play();
				player.setState(player.GAME_OVER);
			}
		}
		
// Remove bricks
		Iterator<Brick> brick_it = bricks.iterator();
		while (brick_it.hasNext()) {
			Brick b = brick_it.next();
			if (b.y < -100) brick_it.remove();
		}
		
// Updating each brick
		for (Brick b : bricks) {
			b.update(ID.batSpeed * delta);
			// Check for bounds
			if (b.getState() == b.MOVING_RIGHT && b.x > b.rightBound) b.setState(b.MOVING_LEFT);
			if (b.getState() == b.MOVING_LEFT && b.x < b.leftBound) b.setState(b.MOVING_RIGHT);
			if (b.rect.overlaps(player.rect)) {
				if (player.getState()!=player.GAME_OVER && playSound) hitSound.play();
				player.setState(player.GAME_OVER);
			}
		}
											
// Check touches
		if (Gdx.input.justTouched() && player.getState()!=player.GAME_OVER) {
			playing = true;
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
	        	// A tap on the right half jumps right and a tap on the left jumps left; a tap exactly
	        	// on the centre does nothing.
	        	if (touchPos.x > ID.VIEWPORT_W / 2) {
	        		// Frames are flipped only when the facing changes, so the bird faces right
	        		// after a right tap and left after a left tap.
	        		if (bird_flipped) {
	        			for (int i = 0; i < bird_anim.getKeyFrames().length; i++)
	        				bird_anim.getKeyFrames()[i].flip(true, false);
	    			}
	        		bird_flipped = false;
	        		player.setState(player.JUMPING_RIGHT);
	            	if (playSound) jumpSound.play();
	        	}
	        	if (touchPos.x < ID.VIEWPORT_W / 2) {
	        		if (!bird_flipped) {
	    				for (int i = 0; i < bird_anim.getKeyFrames().length; i++)
	        				bird_anim.getKeyFrames()[i].flip(true, false);
	    			}
	        		bird_flipped = true;
	        		player.setState(player.JUMPING_LEFT);
	            	if (playSound) jumpSound.play();
	        	}
		}
		
// Check player bounds
		if (player.y > ID.VIEWPORT_H / 2) { 
			for (Brick b : bricks) b.moveDown(ID.gameSpeed * 2 * delta);
			for (Wall w : walls) w.moveDown(ID.gameSpeed * 2 * delta);
			player.y = ID.VIEWPORT_H / 2;
		}
		// Falling below the bottom edge ends the session. As with the back key, the return avoids
		// using resources that hide has just disposed.
		if (player.y < 0) {
			game.setScreen(new GameOverScreen(game));
			return;
		}
		if (player.x < 0) player.x = 0;
		if (player.y + player.rgn.getRegionHeight() > ID.VIEWPORT_H) player.y = ID.VIEWPORT_H - player.rgn.getRegionHeight();
		if (player.x > ID.VIEWPORT_W - player.rgn.getRegionWidth()) player.x = ID.VIEWPORT_W - player.rgn.getRegionWidth();
		
// Render player
		player.update(delta);
		game.batch.begin();
		game.batch.draw(background, 0, 0);
		game.batch.draw(bird_current_frame, player.x, player.y);
		for (Wall w : walls) {
			// Each wall is drawn as 10 tiles of width w.width, and slots whose index is -1 are
			// skipped.
			for (int i = 0; i < 10; i++)
			// Check if i'th brick can be rendered
			if (w.index[i] != -1) game.batch.draw(w.rgn, i * w.width, w.y);
		}
		
		for (Brick b : bricks) {
			if (b.getState() == b.STANDING) game.batch.draw(b.rgn, b.x, b.y);
			else game.batch.draw(bat_current_frame, b.x, b.y);
		}
		
		font.draw(game.batch, ID.scoreString + score, 15, ID.VIEWPORT_H - 50);
		if (!playing) game.batch.draw(gameTipTexture, ID.VIEWPORT_W / 2 - gameTipTexture.getRegionWidth() / 2, player.y - gameTipTexture.getRegionHeight());
		game.batch.end();
		
// Collision debug render
		shape.begin(ShapeType.Filled);
	    // Blending lets the translucent colours tint the sprites drawn beneath rather than cover
	    // them. Walls use alpha colorAlpha, and bricks share their wall's colour.
	    Gdx.gl.glEnable(GL20.GL_BLEND);
	    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		if (debugRender) {
			shape.setColor(1, 0, 0, 0.5f);
			shape.rect(player.rect.x, player.rect.y, player.rect.width, player.rect.height);
			for (Brick b:bricks) {
				shape.setColor(0, 1, 0, 0.5f);
				shape.rect(b.rect.x, b.rect.y, b.rect.width, b.rect.height);
			}
		}
// Render each wall
		for (Wall w : walls) {
			shape.setColor(w.color);
			for (int i = 0; i < 10; i++)
			// Check if i'th brick can be rendered
			if (w.index[i] != -1) shape.rect(i * w.width, w.y, w.width, w.height);
		}
// Render each brick
		for (Brick b:bricks) {
			// Only standing bricks get a colour overlay, sized by the rectangle that update set to
			// the full region; bats show only their animation frame.
			if (b.getState() == b.STANDING) {
				shape.setColor(b.color);
				shape.rect(b.x, b.y, b.rect.width, b.rect.height);
			}
		}
	    shape.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		// The bird frames are regions of the shared atlas, so they are unflipped before leaving.
		// Otherwise the next session would start with the bird facing left.
		if (bird_flipped) {
			for (int i = 0; i < bird_anim.getKeyFrames().length; i++)
				bird_anim.getKeyFrames()[i].flip(true, false);
			bird_flipped = false;
		}
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		jumpSound.dispose();
		hitSound.dispose();
		passedSound.dispose();
		background.dispose();
		shape.dispose();
	}
	
}
