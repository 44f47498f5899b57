/*
 * Shows the end-of-round score summary with a single button back to Pantalla_Menu. The constructor
 * computes the bonus and the final total into game.score0 and saves records before anything is
 * drawn. show loads assets and wires the button; render prints the breakdown lines, draws the
 * stage and lays a full-screen overlay sprite on top. update steps that overlay through six atlas
 * regions at intervals of at least 200 ms, measured against the tiempo timestamp, then leaves it
 * on the last one. hide disposes everything.
 */
package com.welrorex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.text.DecimalFormat;
import java.text.Format;

public class Pantalla_GameOver implements Screen {

    CoreGame game;
    Skin sk_skin;
    TextureAtlas ta_atlas;
    Texture fondo;
    TextButton b_menu;
    BitmapFont fuente1;

    Stage stage;
    Viewport viewport;
    OrthographicCamera camara;
    ShapeRenderer caja;
    SpriteBatch batch;
    Format format;
    /**
     * Bonus points, computed once in the constructor and shown in the summary.
     */
    int bonus = 0;
    private InputMultiplexer inputMultiplexer;
    Sprite frente;
    private TextureAtlas texturaAtlas;
    /**
     * nanoTime of the last overlay step; starts at 0.
     */
    protected long tiempo;
    /**
     * Counts overlay steps: values 1 to 6 pick a region, and any higher value keeps the current
     * one.
     */
    int frame = 0;

    public Pantalla_GameOver(CoreGame game, float factor) {
        this.game = game;
        // Ads are requested as soon as the screen object is constructed, before show runs.
        game.handler.showAds(true);
        // Example: score 500, factor 1.5 and efficiency 80 give 500 * 1.5 * 80 / 100 = 600; the
        // int cast drops any fraction toward zero.
        bonus = (int) (game.score * factor * game.calcularEficiencia() / 100.0f);
        // score0 is set before guardarRecords runs; with seg 120 the example above totals 500 +
        // 120 + 600 = 1220.
        game.score0 = game.score + game.seg + bonus;
        game.guardarRecords();
    }

    @Override
    public void show() {

        // Groups thousands with the default locale's separator and keeps at most two decimals, so
        // 1220 prints as 1,220 in an English locale.
        format = new DecimalFormat("###,###.##");
        batch = game.batch;
        fondo = new Texture("game-over.png");

        // A separate atlas from ta_atlas holds the overlay regions; the first sprite matches the
        // region update sets on frame 1.
        texturaAtlas = new TextureAtlas("sprites.pack");
        TextureAtlas.AtlasRegion spritecito = texturaAtlas.findRegion("op100p");
        frente = new Sprite(spritecito);

        caja = new ShapeRenderer();
        camara = new OrthographicCamera(game.ancho, game.alto);
        viewport = new StretchViewport(game.ancho, game.alto);
        stage = new Stage();

        //fuente
        FileHandle fuente = Gdx.files.internal("fuente1.fnt");
        fuente1 = new BitmapFont(fuente, false);

        ta_atlas = new TextureAtlas("sprites.pack");
        sk_skin = new Skin();
        sk_skin.addRegions(ta_atlas);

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

        b_menu = new TextButton(game.getTx().getInicio(), btn_style);
        b_menu.getLabel().setFontScale(1, 2);
        b_menu.setWidth(150);
        b_menu.setHeight(150);
        b_menu.setX(game.ancho / 2 - b_menu.getWidth() / 2);
        b_menu.setY(80);

        // touchDown returns true so that touchUp is delivered; the screen changes on release.
        b_menu.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                game.setScreen(new Pantalla_Menu(game));
            }
        });


        stage.addActor(b_menu);

        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);

        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camara.update();
        stage.getViewport().setCamera(camara);
        // update runs before drawing, so a region change shows in this same frame.
        update();

        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);

        //backgound
        batch.begin();
        batch.draw(fondo,0,0,game.ancho,game.alto);
        batch.end();

        fuente1.getData().setScale(2.0f, 3);
        batch.begin();
        // The new-record line appears only when score0 equals score1.
        if (game.score0 == game.score1) {
            fuente1.draw(batch, game.getTx().getNuevoRecord(), 20, 800);
        }

        // Lines step down by roughly 70 units from y 680 to 390, each pairing a getTx label with
        // its formatted value.
        fuente1.draw(batch, game.getTx().getEnemigos() + format.format(game.score), 20, 680);
        fuente1.draw(batch, game.getTx().getTiempo2() + format.format(game.seg), 20, 610);
        // Efficiency is concatenated directly rather than passed through format, so its default
        // string form is shown.
        fuente1.draw(batch, game.getTx().getEficiencia2() + game.calcularEficiencia() + "%", 20, 540);
        fuente1.draw(batch, game.getTx().getBono() + format.format(bonus), 20, 470);
        fuente1.draw(batch, game.getTx().getTotal() + format.format(game.score0), 20, 390);

        batch.end();

        stage.draw();

        batch.begin();
        // The overlay is drawn last and stretched over the whole game area, so it covers the text,
        // background and button, while touches still reach the stage.
        batch.draw(frente, 0, 0, game.ancho, game.alto);

        batch.end();

    }

    public void update() {
        // msecondTime(200) is 200,000,000 ns, so at most one step happens per 200 ms, checked once
        // per render.
        if (deltaTime() > msecondTime(200)) {
            frame++;
            switch (frame) {
                case 1:
                    frente = new Sprite(texturaAtlas.findRegion("op100p"));
                    break;
                case 2:
                    frente = new Sprite(texturaAtlas.findRegion("op80p"));
                    break;
                case 3:
                    frente = new Sprite(texturaAtlas.findRegion("op60p"));
                    break;
                case 4:
                    frente = new Sprite(texturaAtlas.findRegion("op40p"));
                    break;
                case 5:
                    frente = new Sprite(texturaAtlas.findRegion("op20p"));
                    break;
                case 6:
                    frente = new Sprite(texturaAtlas.findRegion("op00p"));
                    break;
                // After frame 6 the sprite stays on op00p, because case 7 and any later value
                // change nothing.
                case 7:
                    frame = 7;
                    break;

            }
            // The timestamp resets only when a step happens, so each 200 ms interval is measured
            // from the previous step.
            tiempo = TimeUtils.nanoTime();

        }
    }

    public long deltaTime() {
        return TimeUtils.nanoTime() - tiempo;
    }
    // en milisegundos
    public long msecondTime(long msec) {
        // One millisecond is 1,000,000 ns, the unit TimeUtils.nanoTime uses.
        return msec * 1000000;
    }


    @Override
    public void resize(int width, int height) {

        // Resets the camera to the fixed game area whatever the window size.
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

        // All resources are released on hide, so the screen cannot render again without a new
        // show.
        dispose();

    }

    @Override
    public void dispose() {

        // game.callarTodo() is called before this screen's own resources are released.
        game.callarTodo();
        stage.dispose();
        fondo.dispose();
        // Both atlases load sprites.pack independently, so each needs its own dispose.
        texturaAtlas.dispose();
        ta_atlas.dispose();
        fuente1.dispose();
        caja.dispose();


    }
}
