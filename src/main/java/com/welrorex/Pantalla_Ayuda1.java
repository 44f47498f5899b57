/*
 * Shows the first help page: a background, an illustration, a hint text obtained from game.getTx()
 * and two buttons that lead to the main menu or to the second help page. show builds every
 * texture, font, skin and button and makes the stage the input target. render then draws the
 * textures and text with the game's shared batch and draws the stage's buttons last, on top.
 * resize places the camera over the fixed world size, and hide releases what show created, so show
 * has to run before this instance renders again.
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

/**
 * Primera pantalla de ayuda: imagen explicativa e instrucciones.
 */
public class Pantalla_Ayuda1 implements Screen {

    /**
     * Borrowed from game in show and never disposed here, because the game owns it.
     */
    SpriteBatch batch;
    OrthographicCamera camara;
    Viewport viewport;
    CoreGame game;
    Stage stage;
    BitmapFont fuente1;
    ShapeRenderer caja;

    /**
     * Holds only the stage; wrapping it leaves room to add more processors ahead of or behind the
     * buttons.
     */
    private InputMultiplexer inputMultiplexer;

    Texture fondo;
    Texture figura;

    Skin sk_skin;
    TextureAtlas ta_atlas;
    TextButton b_menu;
    TextButton b_next;

    public Pantalla_Ayuda1(CoreGame t) {
        game = t;
    }

    @Override
    public void show() {
        batch = game.batch;

        fondo = new Texture("fondo.png");
        figura = new Texture("figayuda.png");
        caja = new ShapeRenderer();


        // The camera starts centred on (0,0); only after resize calls setToOrtho does (0,0) become
        // the bottom-left corner that the draw coordinates below assume.
        camara = new OrthographicCamera(CoreGame.ancho, CoreGame.alto);
        viewport = new StretchViewport(CoreGame.ancho, CoreGame.alto);
        // A default Stage brings its own viewport and batch; render replaces that viewport's
        // camera with camara so the buttons use the same world coordinates as the background.
        stage = new Stage();

        FileHandle fh1 = Gdx.files.internal("fuente1.fnt");
        fuente1 = new BitmapFont(fh1, false);

        ta_atlas = new TextureAtlas("sprites.pack");
        sk_skin = new Skin();
        // Drawables are then looked up by atlas region name, and Skin.getDrawable throws if a name
        // is absent.
        sk_skin.addRegions(ta_atlas);

        TextButton.TextButtonStyle estiloR = new TextButton.TextButtonStyle();
        estiloR.up = sk_skin.getDrawable("botonR_up");
        estiloR.down = sk_skin.getDrawable("botonR_down");
        // Every style points to fuente1, so the buttons share the font data whose scale render
        // changes each frame.
        estiloR.font = fuente1;

        TextButton.TextButtonStyle estiloG = new TextButton.TextButtonStyle();
        estiloG.up = sk_skin.getDrawable("botonG_up");
        estiloG.down = sk_skin.getDrawable("botonG_down");
        estiloG.font = fuente1;

        TextButton.TextButtonStyle estiloP = new TextButton.TextButtonStyle();
        estiloP.up = sk_skin.getDrawable("botonP_up");
        estiloP.down = sk_skin.getDrawable("botonP_down");
        estiloP.font = fuente1;


        b_menu = new TextButton("INICIO", estiloR);
        // Scaling the label 1 by 2 makes the text twice as tall as it is wide to suit the 150 by
        // 150 button.
        b_menu.getLabel().setFontScale(1f, 2f);
        b_menu.setWidth(150);
        b_menu.setHeight(150);
        b_menu.setX(50);
        b_menu.setY(80);

        b_next = new TextButton("ACERCA DE", estiloP);
        b_next.getLabel().setFontScale(1f, 2f);
        b_next.setWidth(150);
        b_next.setHeight(150);
        b_next.setX(520);
        // With width 150 this button spans x 520 to 670, mirroring the left one at 50 to 200, both
        // with their bottom edge at y 80.
        b_next.setY(80);


        b_menu.addListener(new InputListener() {

            // Returning true claims the touch, which is what makes scene2d send the matching
            // touchUp to this listener.
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // A fresh screen instance is built on every press rather than kept and reused.
                game.setScreen(new Pantalla_Menu(game));
            }
        });

        b_next.addListener(new InputListener() {

            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                game.setScreen(new Pantalla_Ayuda2(game));
            }
        });

        stage.addActor(b_menu);
        stage.addActor(b_next);


        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        // Replaces any processor set by the previous screen, so only these buttons react to input
        // from now on.
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camara.update();
        // Done every frame so the stage draws through camara, whose projection resize may have
        // changed.
        stage.getViewport().setCamera(camara);

        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);

        batch.begin();
        batch.draw(fondo, 0, 0, CoreGame.ancho, CoreGame.alto);
        // The illustration is drawn after the full-screen background so it sits on top, at x 10, y
        // 300, sized 700 by 500.
        batch.draw(figura, 10, 300, 700, 500);
        batch.end();

        // The scale on the font data persists between calls, so it is set again each frame before
        // the hint is drawn.
        fuente1.getData().setScale(1.5f, 3f);

        batch.begin();
        fuente1.setColor(Color.ORANGE);
        // y 1050 is the top of the text block, which wraps within 690 units starting at x 20 and
        // is centred inside that band.
        fuente1.draw(batch, game.getTx().getTocaLaPantalla(), 20, 1050, 690, Align.center, true);
        // The batch has to be ended before stage.draw, which renders the buttons with the stage's
        // own batch.
        batch.end();

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // For example, with world size ancho by alto the camera centre moves to (ancho/2, alto/2),
        // so the background drawn from 0,0 to ancho,alto exactly fills the view whatever the
        // window size.
        camara.setToOrtho(false, CoreGame.ancho, CoreGame.alto);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Releasing everything on hide means this instance cannot draw again until show rebuilds
        // it.
        dispose();
    }

    @Override
    public void dispose() {
        // Frees what show created; the shared batch is left alone because it belongs to game.
        fuente1.dispose();
        stage.dispose();
        fondo.dispose();
        figura.dispose();
        ta_atlas.dispose();
        caja.dispose();

    }
}
