/*
 * First-run language picker: show() offers English, Portuguese and Spanish buttons, but when the
 * first-run marker file already exists it switches straight to Pantalla_0. Each button stores its
 * code in game, loads the matching texts, overwrites the language file at game.getIdiomaRuta()
 * with that code, creates the marker through crearArchivoPrimerArranque() and opens Pantalla_0.
 * File errors are printed and otherwise ignored, so the screen still advances. render() draws the
 * background and a bilingual heading under the stage, and the resources live from show() until
 * hide().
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.text.DecimalFormat;
import java.text.Format;

public class Pantalla_loading implements Screen {
	CoreGame game;
	Texture fondo;
	SpriteBatch batch;
	ShapeRenderer caja;
	OrthographicCamera camara;
	Viewport viewport;
	BitmapFont fuente1;
	TextureAtlas ta_atlas;
	Skin sk_skin;
	Stage stage;
	TextButton b_eng, b_por, b_spa;
	Format format;

	private InputMultiplexer inputMultiplexer;

	public Pantalla_loading(CoreGame cg) {
		game = cg;
		game.handler.showAds(true);
	}

	@Override
	public void show() {
		format = new DecimalFormat("###,###.##");
		batch = game.batch;
		fondo = new Texture("menu.png");

		caja = new ShapeRenderer();
		camara = new OrthographicCamera(game.ancho, game.alto);
		viewport = new StretchViewport(game.ancho, game.alto);
		stage = new Stage();

		FileHandle ficheroFuente = Gdx.files.internal("fuente1.fnt");
		fuente1 = new BitmapFont(ficheroFuente, false);

		ta_atlas = new TextureAtlas("sprites.pack");
		sk_skin = new Skin();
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

		b_eng = new TextButton(game.getTx().getEng(), estilo1);
		b_eng.getLabel().setFontScale(1.5f, 2f);
		b_eng.setWidth(150f);
		b_eng.setHeight(150f);
		b_eng.setX(50f);
		// The three language buttons share y = 500 and differ only in x: left edge at 50, centred,
		// and at 520.
		b_eng.setY(500f);

		b_por = new TextButton(game.getTx().getPor(), estilo2);
		b_por.getLabel().setFontScale(1.5f, 2f);
		b_por.setWidth(150f);
		b_por.setHeight(150f);
		b_por.setX(game.ancho / 2 - b_por.getWidth() / 2);
		b_por.setY(500f);

		b_spa = new TextButton(game.getTx().getEsp(), estilo3);
		b_spa.getLabel().setFontScale(1.2f, 2f);
		b_spa.setWidth(150f);
		b_spa.setHeight(150f);
		b_spa.setX(520f);
		b_spa.setY(500f);

		b_eng.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				// The code set here is read back below; the three listeners differ only in this
				// code and in the texts method they call.
				game.setIdioma("eng");

				FileHandle archivo = null;
				try {
					// A local file lives in the app's writable storage; the path comes from game.
					archivo = Gdx.files.local(game.getIdiomaRuta());
				} catch (Exception ex1) {
					ex1.printStackTrace();
				}
				// This is checked after setIdioma, so the texts and the file change only when game
				// holds the requested code.
				if (game.getIdioma().equals("eng")) {
					game.getTx().setIngles();
					try {
						// With append set to false, any previous code is replaced, so the file
						// holds just the last choice, e.g. "eng".
						archivo.writeString("eng", false);
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
				}
				// The marker is written after the language file, so the next show() skips the
				// choice.
				crearArchivoPrimerArranque();
				game.setScreen(new Pantalla_0(game));
			}
		});

		b_por.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				game.setIdioma("por");

				FileHandle archivo = null;
				try {
					archivo = Gdx.files.local(game.getIdiomaRuta());
				} catch (Exception ex1) {
					ex1.printStackTrace();
				}
				if (game.getIdioma().equals("por")) {
					game.getTx().setPortugues();
					try {
						archivo.writeString("por", false);
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
				}
				crearArchivoPrimerArranque();
				game.setScreen(new Pantalla_0(game));
			}
		});

		b_spa.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.buttonclick.play();
				game.setIdioma("spa");

				FileHandle archivo = null;
				try {
					archivo = Gdx.files.local(game.getIdiomaRuta());
				} catch (Exception ex1) {
					ex1.printStackTrace();
				}
				if (game.getIdioma().equals("spa")) {
					game.getTx().setEspanol();
					try {
						archivo.writeString("spa", false);
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
				}
				crearArchivoPrimerArranque();
				game.setScreen(new Pantalla_0(game));
			}
		});

		stage.addActor(b_eng);
		stage.addActor(b_por);
		stage.addActor(b_spa);

		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		// Skip the language choice once the first-run marker file exists
		if (Gdx.files.local(game.getPrimerArranqueRuta()).exists()) {
			// Input and buttons are already built, but this switch leaves before the first render,
			// so on later launches the choice buttons are not shown.
			game.setScreen(new Pantalla_0(game));
			System.out.println("Archivo primer arranque leido");
		}
	}

	/**
	 * Creates or empties the marker file. Only its existence is checked, in show(), so empty
	 * content is enough; failures are printed and the caller carries on.
	 */
	public void crearArchivoPrimerArranque() {
		FileHandle archivo = null;
		try {
			archivo = Gdx.files.local(game.getPrimerArranqueRuta());
			archivo.writeString("", false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camara.update();
		stage.getViewport().setCamera(camara);
		batch.setProjectionMatrix(camara.combined);
		caja.setProjectionMatrix(camara.combined);

		batch.begin();
		batch.draw(fondo, 0, 0, game.ancho, game.alto);
		// Scale 2 is set each frame because fuente1 is also the button font.
		fuente1.getData().setScale(2, 2);
		fuente1.setColor(Color.WHITE);
		fuente1.draw(batch, "Idioma-language", 120, 800);
		batch.end();

		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Same mapping as the menu: the world stays at ancho×alto with (0,0) at the bottom-left,
		// whatever the window size.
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
		// Disposing on hide means both a language choice and the redirect in show() free this
		// screen's texture, font, atlas and stage.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		fuente1.dispose();
		fondo.dispose();
		ta_atlas.dispose();
		caja.dispose();
	}
}
