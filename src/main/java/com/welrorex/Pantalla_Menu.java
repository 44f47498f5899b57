/*
 * Main menu screen: show() builds a stage with language, play and help buttons plus three hidden
 * difficulty buttons. render() draws the background, the localized headings and the saved scores
 * from the game object each frame, then draws the stage on top. Pressing play only reveals the
 * difficulty buttons; each of those starts Pantalla_Juego with its own factor, while the language
 * and help buttons switch to their own screens. All resources are created in show() and released
 * in hide() through dispose(), so every visit to the menu rebuilds them.
 */
package com.welrorex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.text.DecimalFormat;
import java.text.Format;

public class Pantalla_Menu implements Screen {
	/**
	 * Shared game object that supplies the batch, the virtual size ancho×alto, the text source,
	 * the click sound, the scores and screen switching.
	 */
	CoreGame game;
	Texture fondo;
	/**
	 * Borrowed from game in show() and not disposed here, because this screen does not create it.
	 */
	SpriteBatch batch;
	ShapeRenderer caja;
	OrthographicCamera camara;
	Viewport viewport;
	BitmapFont fuente1;
	TextureAtlas ta_atlas;
	Skin sk_skin;
	Stage stage;
	TextButton b_play, b_help, b_lang;
	TextButton b_nivel1, b_nivel2, b_nivel3;
	Format format;

	private InputMultiplexer inputMultiplexer;

	public Pantalla_Menu(CoreGame cg) {
		game = cg;
		game.handler.showAds(true);
	}

	@Override
	public void show() {
		// Groups thousands and keeps up to two fraction digits, e.g. 1234567.5 becomes
		// 1,234,567.5; the separators depend on the default locale.
		format = new DecimalFormat("###,###.##");
		batch = game.batch;
		fondo = new Texture("menu.png");

		caja = new ShapeRenderer();
		camara = new OrthographicCamera(game.ancho, game.alto);
		viewport = new StretchViewport(game.ancho, game.alto);
		// The stage keeps its default viewport; render() replaces that viewport's camera with
		// camara, so the buttons share the background's projection.
		stage = new Stage();

		FileHandle ficheroFuente = Gdx.files.internal("fuente1.fnt");
		fuente1 = new BitmapFont(ficheroFuente, false);

		ta_atlas = new TextureAtlas("sprites.pack");
		sk_skin = new Skin();
		// Every atlas region becomes a drawable looked up by name, so the atlas must contain the
		// six button regions used below or getDrawable fails.
		sk_skin.addRegions(ta_atlas);

		TextButton.TextButtonStyle estilo1 = new TextButton.TextButtonStyle();
		estilo1.up = sk_skin.getDrawable("botonR_up");
		estilo1.down = sk_skin.getDrawable("botonR_down");
		estilo1.font = fuente1;

		TextButton.TextButtonStyle estilo2 = new TextButton.TextButtonStyle();
		estilo2.up = sk_skin.getDrawable("botonG_up");
		estilo2.down = sk_skin.getDrawable("botonG_down");
		estilo2.font = fuente1;

		TextButton.TextButtonStyle estilo3 = new TextButton.TextButtonStyle();
		estilo3.up = sk_skin.getDrawable("botonP_up");
		estilo3.down = sk_skin.getDrawable("botonP_down");
		estilo3.font = fuente1;

		b_lang = new TextButton(game.getTx().getIdioma(), estilo1);
		b_lang.getLabel().setFontScale(1.5f, 2f);
		b_lang.setWidth(150f);
		b_lang.setHeight(150f);
		b_lang.setX(50f);
		b_lang.setY(80f);

		b_play = new TextButton(game.getTx().getJugar(), estilo2);
		b_play.getLabel().setFontScale(1.5f, 2f);
		b_play.setWidth(150f);
		b_play.setHeight(150f);
		// Centred horizontally: with a width of 720, x = 360 - 75 = 285.
		b_play.setX(game.ancho / 2 - b_play.getWidth() / 2);
		b_play.setY(80f);

		// Difficulty buttons stay hidden until "play" is pressed
		b_nivel1 = new TextButton("Noob", estilo1);
		b_nivel1.getLabel().setFontScale(1.5f, 2f);
		b_nivel1.setWidth(150f);
		b_nivel1.setHeight(150f);
		b_nivel1.setX(game.ancho / 2 - b_nivel1.getWidth() / 2);
		// The difficulty buttons stack above play, each 150 high with a 5 unit gap: y = 80 + 155 =
		// 235, then 390 and 545.
		b_nivel1.setY(235f);
		b_nivel1.setVisible(false);

		b_nivel2 = new TextButton("Pro", estilo2);
		b_nivel2.getLabel().setFontScale(1.5f, 2f);
		b_nivel2.setWidth(150f);
		b_nivel2.setHeight(150f);
		b_nivel2.setX(game.ancho / 2 - b_nivel2.getWidth() / 2);
		b_nivel2.setY(390f);
		b_nivel2.setVisible(false);

		b_nivel3 = new TextButton("Hacker", estilo3);
		b_nivel3.getLabel().setFontScale(1.5f, 2f);
		b_nivel3.setWidth(150f);
		b_nivel3.setHeight(150f);
		b_nivel3.setX(game.ancho / 2 - b_nivel3.getWidth() / 2);
		b_nivel3.setY(545f);
		b_nivel3.setVisible(false);

		b_help = new TextButton(game.getTx().getAyuda(), estilo3);
		b_help.getLabel().setFontScale(1.2f, 2f);
		b_help.setWidth(150f);
		b_help.setHeight(150f);
		b_help.setX(520f);
		b_help.setY(80f);

		// Returning true from touchDown claims the touch so this listener receives touchUp;
		// scene2d delivers touchUp even when the finger is released off the button.
		b_play.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				// This only reveals the choices; the screen does not change until a difficulty is
				// picked.
				b_nivel1.setVisible(true);
				b_nivel2.setVisible(true);
				b_nivel3.setVisible(true);
			}
		});

		b_nivel1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				// Each difficulty passes a different factor to Pantalla_Juego: 1 here, then 1.5
				// and 2 for the next two buttons.
				game.setScreen(new Pantalla_Juego(game, 1f));
			}
		});

		b_nivel2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				game.setScreen(new Pantalla_Juego(game, 1.5f));
			}
		});

		b_nivel3.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				game.setScreen(new Pantalla_Juego(game, 2f));
			}
		});

		b_lang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Unlike the other buttons, this one plays no click sound before switching.
				game.setScreen(new Pantalla_set_idioma(game));
			}
		});

		b_help.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				game.setScreen(new Pantalla_Ayuda1(game));
			}
		});

		stage.addActor(b_play);
		stage.addActor(b_lang);
		stage.addActor(b_help);
		stage.addActor(b_nivel1);
		stage.addActor(b_nivel2);
		stage.addActor(b_nivel3);
		// The stage is the only processor, so installing it routes touches to the buttons while
		// this screen is shown.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camara.update();
		// This runs every frame so the stage's viewport keeps drawing with camara rather than its
		// own camera.
		stage.getViewport().setCamera(camara);
		batch.setProjectionMatrix(camara.combined);
		caja.setProjectionMatrix(camara.combined);

		batch.begin();
		batch.draw(fondo, 0, 0, game.ancho, game.alto);
		batch.end();

		// fuente1 is the same font object held by every button style, so its scale is set each
		// frame before the text is drawn.
		fuente1.getData().setScale(1.5f, 3f);
		batch.begin();
		fuente1.setColor(Color.CYAN);
		// Wraps within 700 units and centers each line; y is the top of the text, with y pointing up.
		fuente1.draw(batch, game.getTx().getDebesResistir(), 10, 880, 700, Align.center, true);
		fuente1.setColor(Color.GOLD);
		fuente1.draw(batch, game.getTx().getMejorPuntaje(), 20, 630);
		// score1 to score3 are listed as the top three and score0 as the last game, each passed
		// through format.
		fuente1.draw(batch, "1- " + format.format(game.score1), 20, 550);
		fuente1.draw(batch, "2- " + format.format(game.score2), 20, 490);
		fuente1.draw(batch, "3- " + format.format(game.score3), 20, 430);
		fuente1.setColor(Color.GREEN);
		fuente1.draw(batch, game.getTx().getUltimoJuego() + format.format(game.score0), 20, 350);
		batch.end();

		// The stage is drawn last so the buttons appear above the background and the text.
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// The window size is ignored: setToOrtho keeps the world at ancho×alto and moves the
		// camera to its centre, so (0,0) is the bottom-left corner, whereas the constructor alone
		// left the camera centred on the origin.
		camara.setToOrtho(false, game.ancho, game.alto);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Since resources are released on hide, an instance cannot be shown again; callers always
		// pass setScreen a fresh menu.
		dispose();
	}

	@Override
	public void dispose() {
		// Disposes only what this screen created: batch belongs to game, and sk_skin only holds
		// regions of ta_atlas, which is disposed directly.
		stage.dispose();
		fuente1.dispose();
		fondo.dispose();
		ta_atlas.dispose();
		caja.dispose();
	}
}
