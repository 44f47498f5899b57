/*
 * The main gameplay screen. It builds a Mundo for the chosen level, then each frame draws the
 * background, the world's entities, a full-screen board overlay, the score, time and efficiency
 * texts, a health bar and the weapon. It switches to Pantalla_GameOver once health reaches zero.
 * show() loads the resources and puts the buttons on stage and the world's actors on stage2. Input
 * goes to stage first and then to Controles, whose touch position aims the Arma. The shared field
 * inGame is 1 while the game runs and -1 while it is paused or asking to exit; render() updates
 * the world only at 1.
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
import com.badlogic.gdx.graphics.g2d.Sprite;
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
import com.welrorex.Amigos.Arma;

import java.text.DecimalFormat;
import java.text.Format;

public class Pantalla_Juego implements Screen {

    /**
     * UI buttons: pause, exit, the yes/no pair that confirms leaving, and four weapon placards.
     */
    TextButton b_exit, b_pausa, b_si, b_no, b_cambio, b_gun, b_sgun, b_mgun, b_mine;

    private Controles c;
    BitmapFont fuente1;
    SpriteBatch batch;
    Skin sk_skin;
    TextureAtlas ta_atlas;
    Stage stage, stage2;
    Format format;

    private InputMultiplexer inputMultiplexer;


    OrthographicCamera camara;
    Texture fondo,tablero;
    ShapeRenderer caja;
    Viewport viewport;
    Mundo m;
    Arma gun;

    private Sprite gatling, mine;

    /**
     * Only the values 1 (running) and -1 (stopped) are assigned; the pause handler flips between
     * them by negation.
     */
    private volatile int inGame = 1;
    /**
     * Set when health drops to zero or below; the next step in render then leaves this screen, so
     * it is never cleared.
     */
    boolean gameOver = false;

    CoreGame game;

    /**
     * Resets the per-game counters on CoreGame (score, seconds, hit and shot counters) and hides
     * ads. Mundo must exist before Arma, which takes it. nivel is later matched against 1, 1.5 and
     * 2 to pick the difficulty label.
     */
    public Pantalla_Juego(CoreGame game, float nivel) {
        this.game = game;
        game.handler.showAds(false);
        m = new Mundo(this,nivel);
        game.score = 0;
        game.seg = 0;
        game.contadorHit = 1;
        game.contadorDisparo=1;
        gun = new Arma(m);
    }

    /**
     * Must run before render, which uses everything created here. The camera and viewport both use
     * the game's logical size (ancho by alto), not the window size.
     */
    public void show() {
        format = new DecimalFormat("###,###.##");
        batch=game.batch;
        fondo = new Texture("juego.png");
        tablero = new Texture("tablero2.png");
        caja = new ShapeRenderer();
        camara = new OrthographicCamera(game.ancho,game.alto);
        viewport = new StretchViewport(game.ancho,game.alto);
        stage = new Stage();
        stage2 = new Stage();
        FileHandle ficheroFuente= Gdx.files.internal("fuente1.fnt");
        fuente1 = new BitmapFont(ficheroFuente, false);
        fuente1.getData().setScale(0.6f,0.5f);
        fuente1.dispose();
        ficheroFuente= Gdx.files.internal("fuente1.fnt");
        // This second instance is the font actually used by the buttons and render; render sets
        // its scale again before each group of text.
        fuente1 = new BitmapFont(ficheroFuente, false);
        // The skin draws its regions from the world's sprite atlas, so the drawable names below
        // must exist there; Skin.getDrawable throws when a name is missing.
        ta_atlas = m.getTexSprites();
        sk_skin = new Skin();
        sk_skin.addRegions(ta_atlas);
        //Ahora los botoncicos
        TextButton.TextButtonStyle estiloR = new TextButton.TextButtonStyle();
        estiloR.up = sk_skin.getDrawable("botonR_up");
        estiloR.down = sk_skin.getDrawable("botonR_down");
        estiloR.font = fuente1;

        TextButton.TextButtonStyle estiloG = new TextButton.TextButtonStyle();
        estiloG.up = sk_skin.getDrawable("botonG_up");
        estiloG.down = sk_skin.getDrawable("botonG_down");
        estiloG.font = fuente1;

        TextButton.TextButtonStyle estiloP = new TextButton.TextButtonStyle();
        estiloP.up = sk_skin.getDrawable("botonP_up");
        estiloP.down = sk_skin.getDrawable("botonP_down");
        estiloP.font = fuente1;

        TextButton.TextButtonStyle estiloPlaca = new TextButton.TextButtonStyle();
        estiloPlaca.up = sk_skin.getDrawable("placa");
        estiloPlaca.down = sk_skin.getDrawable("placa");
        estiloPlaca.font = fuente1;

        // 100x100 pause button in the top-right corner: x = ancho - 100, y = alto - 100.
        b_pausa = new TextButton(">/=",estiloP);
        b_pausa.getLabel().setFontScale(1,1.2f);
        b_pausa.setWidth(100);
        b_pausa.setHeight(100);
        b_pausa.setX(game.ancho - b_pausa.getWidth());
        b_pausa.setY(game.alto - b_pausa.getHeight());

        b_exit = new TextButton(game.getTx().getSalir(), estiloR);
        b_exit.getLabel().setFontScale(1,1.2f);
        b_exit.setWidth(100);
        b_exit.setHeight(100);
        b_exit.setX(0);
        // Uses the pause button's height; both are 100, so the two buttons line up along the top
        // edge.
        b_exit.setY(game.alto - b_pausa.getHeight());

        b_si = new TextButton(game.getTx().getSi(), estiloG);
        b_si.getLabel().setFontScale(1,1.2f);
        b_si.setWidth(120);
        b_si.setHeight(120);
        b_si.setX(200);
        b_si.setY(700);
        // The yes/no pair stays hidden until the exit button shows it.
        b_si.setVisible(false);

        b_no = new TextButton(game.getTx().getNo(), estiloR);
        b_no.getLabel().setFontScale(1,1.2f);
        b_no.setWidth(120);
        b_no.setHeight(120);
        // Mirrors b_si: it sits 200 px in from the right edge, as b_si sits 200 px in from the
        // left.
        b_no.setX(game.ancho - b_no.getWidth()-200);
        b_no.setY(700);
        b_no.setVisible(false);

        b_cambio = new TextButton("GUN",estiloG);
        b_cambio.getLabel().setFontScale(1,1.2f);
        b_cambio.setWidth(100);
        b_cambio.setHeight(100);
        b_cambio.setX(game.ancho - b_cambio.getWidth());
        b_cambio.setY(280);

        // The four 90x90 weapon placards run along the bottom at x = 15, 210, 410 and 600, with no
        // label text.
        b_gun = new TextButton("",estiloPlaca);
        b_gun.setWidth(90);
        b_gun.setHeight(90);
        b_gun.setX(15);
        b_gun.setY(10);

        b_sgun = new TextButton("",estiloPlaca);
        b_sgun.setWidth(90);
        b_sgun.setHeight(90);
        b_sgun.setX(210);
        b_sgun.setY(10);

        b_mgun = new TextButton("",estiloPlaca);
        b_mgun.setWidth(90);
        b_mgun.setHeight(90);
        b_mgun.setX(410);
        b_mgun.setY(10);

        b_mine = new TextButton("",estiloPlaca);
        b_mine.setWidth(90);
        b_mine.setHeight(90);
        b_mine.setX(600);
        b_mine.setY(10);

        b_pausa.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so scene2d delivers the matching touchUp to
                // this listener; returning false would mean touchUp never fires.
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // Negation toggles the state: 1 becomes -1 (pause, music stops) and -1 becomes 1
                // (resume, music plays). The world's timing is reset in both directions, and the
                // confirmation buttons are hidden, so pausing also cancels a pending exit.
                inGame = inGame * -1;
                setAllTime();
                b_no.setVisible(false);
                b_si.setVisible(false);
                if (inGame == -1) game.musica.stop();
                if (inGame == 1) game.musica.play();
            }

        });

        b_exit.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // Exit always stops play, so only the stop-music branch below applies. The yes/no
                // pair appears, and render then shows the exit prompt instead of the pause text.
                inGame = -1;
                b_no.setVisible(true);
                b_si.setVisible(true);
                if (inGame == -1) game.musica.stop();
                if (inGame == 1) game.musica.play();
            }
        });

        b_no.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // Declining the exit resumes play: it resets timing as resume does, hides the
                // prompt and restarts music.
                inGame = 1;
                setAllTime();
                b_no.setVisible(false);
                b_si.setVisible(false);
                if (inGame == -1) game.musica.stop();
                if (inGame == 1) game.musica.play();
            }
        });

        b_si.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buttonclick.play();
                // Game.setScreen calls hide() on this screen, which disposes all of its resources.
                game.setScreen(new Pantalla_Menu(game));
            }
        });


        b_gun.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;}

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Weapon types follow the placard order: 0 gun, 1 sgun, 2 mgun, 3 mine. The type
                // is stored first, then read back and passed to cambiar.
                gun.setTipo(0);
                gun.cambiar(gun.getTipo());
            }
        });

        b_sgun.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;}

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                gun.setTipo(1);
                gun.cambiar(gun.getTipo());
            }
        });

        b_mgun.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;}

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                gun.setTipo(2);
                gun.cambiar(gun.getTipo());
            }
        });

        b_mine.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;}

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                gun.setTipo(3);
                gun.cambiar(gun.getTipo());
            }
        });

        stage.addActor(b_pausa);
        stage.addActor(b_exit);
        stage.addActor(b_si);
        stage.addActor(b_no);
        stage.addActor(b_gun);
        stage.addActor(b_sgun);
        stage.addActor(b_mgun);
        stage.addActor(b_mine);

        // stage2 gets the world actors that exist in Mundo's arrays at this moment; it acts and
        // draws them in render.
        for (int k=0; k < m.aBalaMala.size; k++){
            stage2.addActor(m.aBalaMala.get(k));
        }

        for (int k=0; k < m.aManta.size; k++){
            stage2.addActor(m.aManta.get(k));
        }
        for (int k=0; k < m.a1xD.size; k++){
            stage2.addActor(m.a1xD.get(k));
        }
        for (int k=0; k < m.aCoeteMalo.size; k++){
            stage2.addActor(m.aCoeteMalo.get(k));
        }
        for (int k=0; k < m.aHelitron.size;k++){
            stage2.addActor(m.aHelitron.get(k));
        }


        c = new Controles(this,camara);

        // stage is added first, so a touch that hits a button is consumed by the stage before
        // Controles sees it.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(c);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }



    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Both stages, the batch and the shape renderer share one camera, reapplied every frame.
        camara.update();
        stage.getViewport().setCamera(camara);
        stage2.getViewport().setCamera(camara);

        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);
        batch.begin();
        batch.draw(fondo,0,0,game.ancho,game.alto);
        batch.end();
        // World, weapon and actors advance only while running; the drawing below still happens
        // when paused, so the frozen scene stays on screen.
        if (inGame == 1) {
            m.update();
            gun.update(c.getVector3());
            stage.act();
            stage2.act();
        }

        //dibujo de ayudas y helihelpers

        for (int k=0; k < m.aAyuda.size; k++){
            // Draw order sets the layering: helps, helihelpers, mines, pellets, bullets, stage2
            // actors and Ti11, then the board overlay, text, health bar, buttons and finally the
            // weapon on top.
            m.aAyuda.get(k).verAyuda(batch);
        }
        m.hh1.verHelihelper(batch);
        m.hh2.verHelihelper(batch);
        m.hh3.verHelihelper(batch);
        m.hh4.verHelihelper(batch);


        for (int k = 0; k<m.aSmine.size;k++){
            m.aSmine.get(k).ver(batch,caja);
        }

        for (int k = 0; k<m.aPerdigon.size;k++){
            m.aPerdigon.get(k).ver(batch,caja);
        }

        for (int k = 0; k<m.aBalas.size;k++){
            m.aBalas.get(k).ver(batch,caja);
        }
        stage2.draw();
        for (int k = 0; k<m.aTi11.size;k++){
            m.aTi11.get(k).ver(batch,caja);
        }


        batch.begin();
        // The board image is drawn full-screen over the world, so HUD elements drawn after it
        // appear above it.
        batch.draw(tablero,0,0,game.ancho,game.alto);
        batch.end();

        batch.begin();
        // The font is shared, so each text group sets its own scale and color first; otherwise it
        // would inherit the last ones.
        fuente1.getData().setScale(1f,1.5f);
        fuente1.setColor(Color.WHITE);
        fuente1.draw(batch, game.getTx().getPuntaje(), 105f, 1260f); //textos estaticos
        fuente1.draw(batch, ""+format.format(game.score), 105f, 1220f);
        fuente1.draw(batch, game.getTx().getTiempo(), 290f, 1260f);  //textos estaticos
        fuente1.draw(batch, ""+format.format(m.seg), 290f, 1220f);
        fuente1.draw(batch, game.getTx().getEficiencia(), 450f, 1260f); //textos estaticos
        fuente1.draw(batch, ""+game.calcularEficiencia()+"%", 450f, 1220f);
        // The warning text shows during the first four world seconds (m.seg below 4), wrapped and
        // centered in a 610 px wide box.
        if (m.seg < 4) {
            fuente1.getData().setScale(2f, 2f);
            fuente1.draw(batch, game.getTx().getResiste(), 50f, 1000f,610f,Align.center,true);
        }
        fuente1.getData().setScale(2f,2f);
        fuente1.setColor(Color.WHITE);
        // Exact comparisons: only levels 1, 1.5 and 2 get a label (1.5 is exact in binary floating
        // point); any other value draws none.
        if (m.getNivel() == 1) fuente1.draw(batch, "Noob", 300f, 1100f);
        if (m.getNivel() == 1.5) fuente1.draw(batch, "Pro", 300f, 1100f);
        if (m.getNivel() == 2) fuente1.draw(batch, "Hacker", 300f, 1100f);
        fuente1.getData().setScale(2f,3f);
        fuente1.setColor(Color.DARK_GRAY);
        fuente1.setColor(Color.WHITE);
        fuente1.getData().setScale(1f,1.5f);
        fuente1.draw(batch,game.getTx().getSalud(),10f,1140f);
        // The exit question shows while the confirmation buttons are visible; the pause text shows
        // only when stopped without that question.
        if(b_no.isVisible())fuente1.draw(batch,game.getTx().getSalirDelJuego(),250f, 900f);
        if (inGame == -1 && !b_no.isVisible()) {
            fuente1.getData().setScale(2f,3f);
            fuente1.setColor(Color.WHITE);
            fuente1.draw(batch,game.getTx().getPausa(),250f, 1000f);
        }

        batch.end();
        // Health bands pick the bar color: 66 and above white, between 33 and 66 orange, below 33
        // red.
        if (m.salud >= 66){
            caja.setColor(Color.WHITE);
        }
        if (m.salud < 66 && m.salud > 33){
            caja.setColor(Color.ORANGE);
        }
        if (m.salud < 33){
            caja.setColor(Color.RED);
        }

        // One 3x30 bar per health point, 5 px apart from x = 100. For example, salud 50 draws bars
        // at x = 100, 105, ... up to 345. Each bar opens and closes its own filled shape batch.
        for (int k = 0; k < m.salud; k++) {
            caja.begin(ShapeRenderer.ShapeType.Filled);
            caja.rect(100+ k * 5, 1120, 3, 30);
            caja.end();
        }
            // Buttons are drawn after the HUD so they stay on top. The weapon is drawn last, at
            // the touch x minus 20.
            stage.draw();
            int xGun = (int) (c.getVector3().x - 20);
            gun.ver(batch,xGun);

        // Game over: it stops music, plays the explosion, copies the world's seconds into game.seg
        // for the next screen, and opens Pantalla_GameOver with the same level.
        if (m.salud <= 0) gameOver = true;
        if (gameOver){
            game.musica.stop();
            game.explosion03.play();
            game.seg = m.seg;
            game.setScreen(new Pantalla_GameOver(game, m.getNivel()));
        }
    }

    @Override
    public void resize(int width, int height) {
        // The requested width and height are ignored; the camera always covers the logical ancho
        // by alto area.
        camara.setToOrtho(false,game.ancho,game.alto);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
     // Disposing on hide means this screen cannot be shown again after another screen replaces it.
     dispose();
    }

    @Override
    public void dispose() {
        // Silences all four helihelpers before the world is released.
        m.getHh1().callarsonido();
        m.getHh2().callarsonido();
        m.getHh3().callarsonido();
        m.getHh4().callarsonido();
        // A Helitron still alive leaves its engine looping and the boss track in game.musica:
        // both are silenced, and the normal track is put back stopped for the next game.
        for (int i = 0; i < m.aHelitron.size; i++) {
            if (m.aHelitron.get(i).getEntidad().isVivo()) {
                game.helitronsound.stop();
                game.settoNormalmusic();
                game.musica.stop();
                break;
            }
        }
        // Releases what show() and the constructor created. The batch is not disposed here because
        // it belongs to CoreGame.
        m.dispose();
        stage.dispose();
        stage2.dispose();
        fondo.dispose();
        tablero.dispose();
        fuente1.dispose();
        caja.dispose();
        gun.dispose();
    }

    /**
     * Called when play resumes (pause toggle or declining exit); it delegates to
     * Mundo.setDeltaSeg.
     */
    public void setAllTime(){
        m.setDeltaSeg();
    }

    public CoreGame getGame() {
        return game;
    }

    public void setGame(CoreGame game) {
        this.game = game;
    }

    /**
     * Returns 1 while running, -1 while paused or confirming exit.
     */
    public int getInGame() {
        return inGame;
    }

}
