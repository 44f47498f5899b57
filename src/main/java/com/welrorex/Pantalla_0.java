/*
 * Shows a notice screen: the text game.getTx().ElenemigoSeDirige drawn over a background, plus two
 * buttons that both switch to Pantalla_Menu, the b_next one after first calling
 * game.guardarCheck(). If the local file named by CoreGame.getCheck() already reads "si", show
 * switches to the menu straight away. All resources are created in show and freed in dispose,
 * which hide calls.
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

public class Pantalla_0 implements Screen {
    SpriteBatch batch;
    CoreGame game;
    Texture fondo;
    OrthographicCamera camara;
    Viewport viewport;
    ShapeRenderer caja;
    Stage stage;
    BitmapFont fuente1;
    TextureAtlas ta_atlas;
    Skin sk_skin;
    TextButton b_menu;
    TextButton b_next;
    private InputMultiplexer inputMultiplexer;

    public Pantalla_0(CoreGame juego) {
        this.game = juego;
    }

    @Override
    public void show() {
        // The batch belongs to CoreGame, which is why dispose does not release it.
        batch = game.batch;
        fondo = new Texture("fondo.png");
        caja = new ShapeRenderer();
        camara = new OrthographicCamera(game.ancho, game.alto);

        viewport = new StretchViewport(game.ancho, game.alto);
        stage = new Stage();

        FileHandle ficheroFuente = Gdx.files.internal("fuente1.fnt");
        fuente1 = new BitmapFont(ficheroFuente, false);


        // The Skin exposes the atlas regions by name so the button styles below can look up their
        // up and down drawables.
        ta_atlas = new TextureAtlas("sprites.pack");
        sk_skin = new Skin();
        sk_skin.addRegions(ta_atlas);

        TextButton.TextButtonStyle styleR = new TextButton.TextButtonStyle();

        styleR.up = sk_skin.getDrawable("botonR_up");
        styleR.down = sk_skin.getDrawable("botonR_down");
        styleR.font = fuente1;

        TextButton.TextButtonStyle styleG = new TextButton.TextButtonStyle();
        styleG.up = sk_skin.getDrawable("botonG_up");
        styleG.down = sk_skin.getDrawable("botonG_down");
        styleG.font = fuente1;

        TextButton.TextButtonStyle styleP = new TextButton.TextButtonStyle();
        styleP.up = sk_skin.getDrawable("botonP_up");
        styleP.down = sk_skin.getDrawable("botonP_down");
        styleP.font = fuente1;


        b_menu = new TextButton("OK", styleR);
        b_menu.getLabel().setFontScale(2f, 2f);
        b_menu.setWidth(150);
        b_menu.setHeight(150);
        // Centres the 150-wide button horizontally, e.g. an ancho of 720 gives x = 360 - 75 = 285.
        b_menu.setX(game.ancho / 2 - b_menu.getWidth() / 2);
        b_menu.setY(80);

        b_next = new TextButton(game.getTx().NoVerMas, styleP);
        b_next.getLabel().setFontScale(1f, 2f);
        b_next.setWidth(150);
        b_next.setHeight(150);
        b_next.setX(520);
        b_next.setY(80);



        // touchDown returns true so scene2d delivers the matching touchUp, which means the action
        // runs on release.
        b_menu.addListener(new InputListener() {

                               @Override
                               public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                   game.buttonclick.play();
                                   game.setScreen(new Pantalla_Menu(game));
                               }

                               @Override
                               public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                   return true;
                               }


                           }
        );
        // Acts like OK but calls game.guardarCheck() before switching screens.
        b_next.addListener(new InputListener() {

                               @Override
                               public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                   game.buttonclick.play();
                                   game.guardarCheck();
                                   game.setScreen(new Pantalla_Menu(game));
                               }

                               @Override
                               public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                   return true;
                               }


                           }
        );

        stage.addActor(b_menu);
        stage.addActor(b_next);

        // The stage is the only input processor, so only the two buttons react to touches.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);



        // Runs after the buttons exist; setScreen is called only when the file reads exactly "si",
        // and any read error is caught and only logged.
        if (Gdx.files.local(CoreGame.getCheck()).exists()) {
            try {
                String s = Gdx.files.local(CoreGame.getCheck()).readString();
                if (s.equals("si")) {
                    game.setScreen(new Pantalla_Menu(game));
                }
            } catch (Exception e) {
                System.out.println("no se encuentra el archivo check");
            }

        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camara.update();
        // The stage shares the batch's camera so buttons and background use the same coordinates.
        stage.getViewport().setCamera(camara);
        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);

        batch.begin();
        batch.draw(fondo, 0, 0, game.ancho, game.alto);
        batch.end();

        // The font is stretched 1.5 across and 3 high, then the text is wrapped to 690 units wide
        // and centred, starting at x 20 with its top at y 1000.
        fuente1.getData().setScale(1.5f, 3f);
        batch.begin();
        fuente1.setColor(Color.ORANGE);
        fuente1.draw(batch, game.getTx().ElenemigoSeDirige, 20, 1000, 690, Align.center, true);
        batch.end();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Ignores the window size and resets the camera to the fixed game size, so the content
        // stretches to fill the window.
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
        // Because hide releases everything, this instance cannot be shown again; returning here
        // needs a new Pantalla_0.
        dispose();
    }

    @Override
    public void dispose() {
        fuente1.dispose();
        stage.dispose();
        fondo.dispose();
        ta_atlas.dispose();
        caja.dispose();

    }

}
