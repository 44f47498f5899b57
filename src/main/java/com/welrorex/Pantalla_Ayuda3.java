/*
 * Builds a help page with three large image buttons that open external store pages and two small
 * buttons that switch to Pantalla_Menu or Pantalla_Ayuda2. show creates every texture, font, atlas
 * and button, then hands input to a stage through a multiplexer. render clears the screen, draws
 * the background, lets the stage draw the buttons, then paints each promo texture over its
 * button's bounds and adds the heading text. The stage and the batch share camara, whose ortho
 * area is game.ancho by game.alto. hide disposes all resources, and each button press that
 * navigates builds a fresh screen object.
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

public class Pantalla_Ayuda3 implements Screen {

    /**
     * Shared game object that supplies the batch, the game-unit size (ancho, alto), localized
     * labels through getTx and the click sound.
     */
    CoreGame game;
    Skin sk_skin;
    TextureAtlas ta_atlas;
    Texture fondo;
    Texture mozaikids;
    Texture mozaikos;
    Texture vaczine;
    TextButton b_vaczine;
    TextButton b_mozaikos;
    TextButton b_mozaikids;
    TextButton b_back;
    TextButton b_next;
    TextButton b_exit;
    BitmapFont fuente1;
    ShapeRenderer caja;
    SpriteBatch batch;
    Stage stage;
    Viewport viewport;
    OrthographicCamera camara;
    private InputMultiplexer inputMultiplexer;


    public Pantalla_Ayuda3(CoreGame game) {
        this.game = game;
    }

    @Override
    public void show() {

        // The batch is borrowed from game rather than created here, which is why dispose leaves it
        // alone.
        batch = game.batch;
        fondo = new Texture("fondo.png");
        vaczine = new Texture("vaczine.png");
        mozaikos = new Texture("mozaikos.png");
        mozaikids = new Texture("mozaikids.png");


        caja = new ShapeRenderer();
        // Camera and viewport are sized in game units (game.ancho by game.alto) rather than
        // pixels; resize resets the camera to that same area.
        camara = new OrthographicCamera(game.ancho, game.alto);
        viewport = new StretchViewport(game.ancho, game.alto);
        // The stage is created with its default viewport; render sets camara on that viewport
        // every frame so the buttons are drawn in the same game units as the batch.
        stage = new Stage();

        //fuente
        FileHandle fuente = Gdx.files.internal("fuente1.fnt");
        fuente1 = new BitmapFont(fuente, false);

        // The skin's drawables come from this atlas, so the button images stay valid only until
        // ta_atlas is disposed in dispose.
        ta_atlas = new TextureAtlas("sprites.pack");
        sk_skin = new Skin();
        sk_skin.addRegions(ta_atlas);

        // The three styles differ only in their up and down drawables (the R, G and P regions) and
        // all share fuente1.
        TextButton.TextButtonStyle btn_style = new TextButton.TextButtonStyle();
        btn_style.up = sk_skin.getDrawable("botonR_up");
        btn_style.down = sk_skin.getDrawable("botonR_down");
        btn_style.font = fuente1;

        TextButton.TextButtonStyle btn_style2 = new TextButton.TextButtonStyle();
        btn_style2.up = sk_skin.getDrawable("botonG_up");
        btn_style2.down = sk_skin.getDrawable("botonG_down");
        btn_style2.font = fuente1;

        TextButton.TextButtonStyle btn_style3 = new TextButton.TextButtonStyle();
        btn_style3.up = sk_skin.getDrawable("botonP_up");
        btn_style3.down = sk_skin.getDrawable("botonP_down");
        btn_style3.font = fuente1;

        b_exit = new TextButton(game.getTx().getInicio(), btn_style);    // (texto, estilo_del_boton)
        // setFontScale(1, 2) makes the label text twice as tall as it is wide.
        b_exit.getLabel().setFontScale(1, 2);
        b_exit.setWidth(150);
        b_exit.setHeight(150);
        b_exit.setX(50);
        b_exit.setY(80);

        b_back = new TextButton(game.getTx().getAcercaDe(), btn_style2);    // (texto, estilo_del_boton)
        b_back.getLabel().setFontScale(1, 2);
        b_back.setWidth(150);
        b_back.setHeight(150);
        // Centres horizontally: with ancho 720 this gives 720 / 2 - 150 / 2 = 285.
        b_back.setX(game.ancho / 2 - b_back.getWidth() / 2);
        b_back.setY(80);

        b_vaczine = new TextButton("vaczine", btn_style);    // (texto, estilo_del_boton)
        b_vaczine.getLabel().setFontScale(2, 2);
        b_vaczine.setWidth(650);
        b_vaczine.setHeight(190);
        b_vaczine.setX(game.ancho / 2 - b_vaczine.getWidth() / 2);
        // The three 650 by 190 buttons stack at y 750, 500 and 290, leaving gaps of 60 and 20
        // units between them; with ancho 720 each sits at x 35.
        b_vaczine.setY(750);

        b_mozaikos = new TextButton("mozaikos", btn_style2);    // (texto, estilo_del_boton)
        b_mozaikos.getLabel().setFontScale(2, 2);
        b_mozaikos.setWidth(650);
        b_mozaikos.setHeight(190);

        b_mozaikos.setX(game.ancho / 2 - b_mozaikos.getWidth() / 2);
        b_mozaikos.setY(500);

        b_mozaikids = new TextButton("mozaikids", btn_style3);    // (texto, estilo_del_boton)
        b_mozaikids.getLabel().setFontScale(2, 2);
        b_mozaikids.setWidth(650);
        b_mozaikids.setHeight(190);
        b_mozaikids.setX(game.ancho / 2 - b_mozaikids.getWidth() / 2);
        b_mozaikids.setY(290);



        // touchDown must return true for scene2d to deliver the matching touchUp, so every action
        // here fires on release; touchUp arrives even if the pointer is lifted outside the button.
        b_exit.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // A new Pantalla_Menu is built on each press; this screen's own resources are
                // released from hide.
                game.setScreen(new Pantalla_Menu(game));
            }

        });

        b_back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                game.setScreen(new Pantalla_Ayuda2(game));
            }

        });

        b_vaczine.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();

                // openURI hands the link to the platform; no screen change happens, so this screen
                // keeps rendering.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.vaczine");

            }

        });

        b_mozaikos.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();

                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.mkosl");

            }

        });

        b_mozaikids.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.mkosk");

            }

        });


        stage.addActor(b_exit);
        stage.addActor(b_back);
        stage.addActor(b_vaczine);
        stage.addActor(b_mozaikos);
        stage.addActor(b_mozaikids);

        // Only the stage is registered, so all touches go to the stage's buttons.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);

        // Set at the end of show, after the actors exist, replacing whatever processor the
        // previous screen installed.
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camara.update();
        stage.getViewport().setCamera(camara);

        // Both renderers take camara's matrix, so the range (0,0) to (ancho, alto) maps onto the
        // full screen.
        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);

        //backgound
        batch.begin();
        // The background fills the whole game area and is drawn in its own begin/end pass first,
        // so the stage draws over it.
        batch.draw(fondo,0,0,game.ancho,game.alto);
        batch.end();

        // The stage draws between two batch passes; the textures drawn next cover each button's
        // face while the stage still handles its touches.
        stage.draw();

        // Reapplied every frame just before the text pass, since the scale lives on fuente1's
        // data.
        fuente1.getData().setScale(1.5f, 3);

        batch.begin();

        // Each texture is stretched to its button's current bounds, so moving or resizing a button
        // in show moves its image too.
        batch.draw(vaczine, b_vaczine.getX(), b_vaczine.getY(), b_vaczine.getWidth(), b_vaczine.getHeight());
        batch.draw(mozaikos, b_mozaikos.getX(), b_mozaikos.getY(), b_mozaikos.getWidth(), b_mozaikos.getHeight());
        batch.draw(mozaikids, b_mozaikids.getX(), b_mozaikids.getY(), b_mozaikids.getWidth(), b_mozaikids.getHeight());

        fuente1.setColor(Color.WHITE);
        // Text wraps inside a 700-unit-wide box starting at x 15 and is centred within it; y gives
        // the top of the text.
        fuente1.draw(batch, "Mis juegos en Google Play Store", 15, 1070, 700, Align.center, true);

        fuente1.setColor(Color.ORANGE);
        // The orange colour is not reset, so the next caption is orange as well.
        fuente1.draw(batch, "Simulador (educativo)", 15, 1000, 700, Align.center, true);

        // At y 740 this caption sits between the vaczine button, whose bottom edge is at 750, and
        // the mozaikos button, whose top edge is at 690.
        fuente1.draw(batch, "Juegos de Rompecabezas", 15, 740, 700, Align.center, true);

        batch.end();



    }

    @Override
    public void resize(int width, int height) {

        // Resets the camera to the fixed game area whatever the window size, so layout coordinates
        // never change.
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
        // Resources are freed as soon as the screen is hidden, so show must run again before any
        // further render.
        dispose();
    }

    @Override
    public void dispose() {

        // Releases what show created; the batch belongs to game, and the skin's drawables depend
        // on ta_atlas, which is released here.
        fuente1.dispose();
        stage.dispose();

        fondo.dispose();
        mozaikids.dispose();
        vaczine.dispose();
        mozaikos.dispose();
        ta_atlas.dispose();
        caja.dispose();

    }
}
