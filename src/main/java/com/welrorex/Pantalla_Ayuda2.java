/*
 * Shows the second help page: credits and contact text over a background, three navigation buttons
 * (menu, back to the first help page, forward to the third) and two buttons that open external
 * channel addresses. show loads the assets, builds the five buttons with their listeners and makes
 * the stage the input target. render draws the background and the text with the game's shared
 * batch, changing the font colour and scale between texts, and then draws the stage's buttons on
 * top. resize puts the camera over the fixed world size, and hide releases everything show
 * allocated.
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

/**
 * Segunda pantalla de ayuda: créditos, enlaces a los canales y contacto.
 */
public class Pantalla_Ayuda2 implements Screen {

    SpriteBatch batch;
    OrthographicCamera camara;
    Viewport viewport;
    CoreGame game;
    Stage stage;
    BitmapFont fuente1;
    ShapeRenderer caja;

    /**
     * Holds only the stage, set as the global input processor at the end of show.
     */
    private InputMultiplexer inputMultiplexer;

    Texture fondo;

    Skin sk_skin;
    TextureAtlas ta_atlas;
    TextButton b_exit;
    TextButton b_back;
    TextButton b_next;
    TextButton b_tesish;
    TextButton b_picachu;
    /**
     * Addresses passed as they are to Gdx.net.openURI by the two channel buttons.
     */
    String THURL = "https://channel-one.example/";
    String PICACHUURL = "https://channel-two.example/";

    public Pantalla_Ayuda2(CoreGame t) {
        game = t;
    }

    @Override
    public void show() {
        // Borrowed from game, so dispose leaves it for the game to release.
        batch = game.batch;

        fondo = new Texture("menu.png");
        caja = new ShapeRenderer();


        // Centred on (0,0) until resize calls setToOrtho; the coordinates used in render assume
        // the bottom-left origin set there.
        camara = new OrthographicCamera(CoreGame.ancho, CoreGame.alto);
        viewport = new StretchViewport(CoreGame.ancho, CoreGame.alto);
        // The stage's own camera is replaced in render by camara so that button positions share
        // the background's world coordinates.
        stage = new Stage();

        FileHandle fh1 = Gdx.files.internal("fuente1.fnt");
        fuente1 = new BitmapFont(fh1, false);

        ta_atlas = new TextureAtlas("sprites.pack");
        sk_skin = new Skin();
        // Button drawables are found by atlas region name; Skin.getDrawable throws if a region is
        // missing.
        sk_skin.addRegions(ta_atlas);

        TextButton.TextButtonStyle estiloR = new TextButton.TextButtonStyle();
        estiloR.up = sk_skin.getDrawable("botonR_up");
        estiloR.down = sk_skin.getDrawable("botonR_down");
        // Every style uses fuente1, so its labels share the font data whose scale render keeps
        // changing.
        estiloR.font = fuente1;

        TextButton.TextButtonStyle estiloG = new TextButton.TextButtonStyle();
        estiloG.up = sk_skin.getDrawable("botonG_up");
        estiloG.down = sk_skin.getDrawable("botonG_down");
        estiloG.font = fuente1;

        TextButton.TextButtonStyle estiloP = new TextButton.TextButtonStyle();
        estiloP.up = sk_skin.getDrawable("botonP_up");
        estiloP.down = sk_skin.getDrawable("botonP_down");
        estiloP.font = fuente1;


        // Button captions come from game.getTx() rather than fixed strings.
        b_exit = new TextButton(game.getTx().getInicio(), estiloR);
        b_exit.getLabel().setFontScale(1f, 2f);
        b_exit.setWidth(150);
        b_exit.setHeight(150);
        b_exit.setX(50);
        b_exit.setY(80);

        b_back = new TextButton(game.getTx().getAyuda(), estiloG);
        b_back.getLabel().setFontScale(1.2f, 2f);
        b_back.setWidth(150);
        b_back.setHeight(150);
        // Centres the button: a 150-wide button placed at ancho/2 minus 75 has its middle exactly
        // at ancho/2, halfway between the left button at x 50 and the right one at x 520.
        b_back.setX(CoreGame.ancho / 2 - b_back.getWidth() / 2);
        b_back.setY(80);

        b_next = new TextButton(game.getTx().getMisJuegos(), estiloP);
        b_next.getLabel().setFontScale(1f, 2f);
        b_next.setWidth(150);
        b_next.setHeight(150);
        b_next.setX(520);
        b_next.setY(80);

        // Both channel buttons share the same caption and the same 100 by 100 size; they differ
        // only in height on screen, y 620 and y 450, and in the address they open.
        b_tesish = new TextButton(game.getTx().getCanal(), estiloR);
        b_tesish.getLabel().setFontScale(1f, 2f);
        b_tesish.setWidth(100);
        b_tesish.setHeight(100);
        b_tesish.setX(400);
        b_tesish.setY(620);


        b_picachu = new TextButton(game.getTx().getCanal(), estiloR);
        b_picachu.getLabel().setFontScale(1f, 2f);
        b_picachu.setWidth(100);
        b_picachu.setHeight(100);
        b_picachu.setX(400);
        b_picachu.setY(450);


        b_exit.addListener(new InputListener() {

            // Returning true claims the touch so scene2d sends the matching touchUp to this
            // listener, which is where the action happens.
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // Each navigation press builds a new screen instance instead of reusing an earlier
                // one.
                game.setScreen(new Pantalla_Menu(game));

            }
        });

        b_next.addListener(new InputListener() {

            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                game.setScreen(new Pantalla_Ayuda3(game));

            }
        });

        b_back.addListener(new InputListener() {

            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                game.setScreen(new Pantalla_Ayuda1(game));

            }
        });

        b_tesish.addListener(new InputListener() {

            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // Opens the address in the platform's browser or handler while this screen stays
                // active.
                Gdx.net.openURI(THURL);

            }
        });

        b_picachu.addListener(new InputListener() {

            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                Gdx.net.openURI(PICACHUURL);

            }
        });

        stage.addActor(b_exit);
        stage.addActor(b_next);
        stage.addActor(b_back);
        stage.addActor(b_tesish);
        stage.addActor(b_picachu);

        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        // Replaces whatever processor the previous screen installed, so only these five buttons
        // receive input.
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camara.update();
        // Repeated every frame so the stage always draws through camara's current projection.
        stage.getViewport().setCamera(camara);

        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);

        batch.begin();
        batch.draw(fondo, 0, 0, CoreGame.ancho, CoreGame.alto);
        batch.end();

        // Reset at the start of every frame because the smaller scale applied to the contact text
        // further down would otherwise carry over into this frame's larger texts.
        fuente1.getData().setScale(1.5f, 3f);

        batch.begin();
        fuente1.setColor(Color.WHITE);
        // Drawn with its top at y 830 and wrapped within 700 units from x 20; the credits below
        // start lower, at y 700.
        fuente1.draw(batch, game.getTx().getEsUnPequenoJuego(), 20, 830, 700, -1, true);
        fuente1.setColor(Color.ORANGE);
        fuente1.draw(batch, "Autor Uno \n" +
                "\n" +
                "y\n" +
                "\n" +
                "Autor Dos", 20, 700, 700, -1, true);
        // Scale and colour are switched inside the same begin/end pair; the contact text at (15,
        // 350) is drawn at this smaller scale without wrapping.
        fuente1.getData().setScale(1.2f, 1.5f);
        fuente1.setColor(Color.WHITE);
        fuente1.draw(batch, game.getTx().contacto, 15, 350);


        // The batch has to be ended before stage.draw, which uses the stage's own batch for the
        // buttons.
        batch.end();

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Moves the camera centre to (ancho/2, alto/2), so the background drawn from 0,0 to
        // ancho,alto fills the view whatever the window size; width and height are ignored.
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
        // Once hide has run, this instance cannot render again until show rebuilds its resources.
        dispose();
    }

    @Override
    public void dispose() {
        // Frees what show created; the shared batch is not disposed because game owns it.
        fuente1.dispose();
        stage.dispose();
        fondo.dispose();
        ta_atlas.dispose();
        caja.dispose();

    }
}
