/*
 * Shows a language picker with three buttons and, when one is released, switches the shared game
 * text to that language, saves the choice and opens Pantalla_0. show builds the resources and the
 * stage, gives each button one touch listener and sends input to the stage. render draws the
 * background, the title and then the stage through camara, which resize places over the fixed
 * ancho-by-alto world. hide disposes what show created, so show must run again before the next
 * render.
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

public class Pantalla_set_idioma implements Screen {

    //------------------------------fields----------------------------------
    OrthographicCamera camara;
    /**
     * Shared game object that supplies the SpriteBatch, the click sound, the Texto with the button
     * labels, and the language setting that the listeners write and read back.
     */
    CoreGame game;
    TextureAtlas ta_atlas;
    /**
     * Taken from game in show and not disposed in dispose, unlike the resources this screen
     * creates.
     */
    SpriteBatch batch;
    ShapeRenderer caja;
    Skin sk_skin;
    /**
     * Shared by the title in render and by all three button styles, so its scale and colour
     * settings can reach every text on the screen.
     */
    BitmapFont fuente1;
    Stage stage;

    Texture fondo;

    Viewport viewport;

    TextButton b_eng;
    TextButton b_por;
    TextButton b_spa;

    private InputMultiplexer inputMultiplexer;

    Format format;


    //-------------------------constructor----------------------------------
    public Pantalla_set_idioma(final CoreGame game) {
        this.game = game;
        game.handler.showAds(true);
    }


    //-----------------------start-----------------------------------------
    @Override
    public void show() {

        // Pattern groups thousands and keeps at most two decimals, for example 1234567.891 becomes
        // 1,234,567.89 with the default locale's separators.
        format = new DecimalFormat("###,###.##");

        batch = game.batch;
        fondo = new Texture("menu.png");

        caja = new ShapeRenderer();

        // A new OrthographicCamera is centered on (0,0); resize later calls setToOrtho, which
        // moves the center to (ancho/2, alto/2) so that (0,0) becomes the bottom-left corner that
        // render draws from.
        camara = new OrthographicCamera(CoreGame.ancho, CoreGame.alto);
        viewport = new StretchViewport(CoreGame.ancho, CoreGame.alto);

        // new Stage() builds its own viewport and camera; render replaces that camera with camara
        // every frame.
        stage = new Stage();


        //----------------fuentes-----------------
        FileHandle ficheroFuente = Gdx.files.internal("fuente1.fnt");
        // flip false keeps y pointing up, which matches the setToOrtho(false, ...) camera.
        fuente1 = new BitmapFont(ficheroFuente, false);

        ta_atlas = new TextureAtlas("sprites.pack");
        sk_skin = new Skin();
        // Makes each atlas region reachable by name through getDrawable, which the three styles
        // below use; getDrawable throws if a name is not in the atlas.
        sk_skin.addRegions(ta_atlas);


        //------------------botones---------------------

        //------------------boton eng------------------------
        TextButton.TextButtonStyle estilo = new TextButton.TextButtonStyle();
        // up is drawn while the button is released and down while it is pressed.
        estilo.up=sk_skin.getDrawable("botonR_up");
        estilo.down=sk_skin.getDrawable("botonR_down");
        estilo.font=fuente1;


        //------------------boton por------------------------
        TextButton.TextButtonStyle estilo2 = new TextButton.TextButtonStyle();
        estilo2.up=sk_skin.getDrawable("botonG_up");
        estilo2.down=sk_skin.getDrawable("botonG_down");
        estilo2.font=fuente1;


        //------------------boton spa------------------------
        TextButton.TextButtonStyle estilo3 = new TextButton.TextButtonStyle();
        estilo3.up=sk_skin.getDrawable("botonP_up");
        estilo3.down=sk_skin.getDrawable("botonP_down");
        estilo3.font=fuente1;


        //----------------------------------------------------------------------------------------
        b_eng =new TextButton(game.getTx().getEng(), estilo);
        // Stretches the label text 1.5 times across and 2 times up; b_spa uses 1.2 across instead.
        b_eng.getLabel().setFontScale(1.5f,2.0f);
        // Width and height are set before the position; with x at 50 the right edge ends at 50 +
        // 150 = 200.
        b_eng.setWidth(150);
        b_eng.setHeight(150);
        b_eng.setX(50);
        b_eng.setY(500);


        b_por =new TextButton(game.getTx().getPor(), estilo2);
        b_por.getLabel().setFontScale(1.5f,2.0f);
        b_por.setWidth(150);
        b_por.setHeight(150);
        // Centers the button horizontally, which works only because setWidth already ran; for
        // example, with ancho at 720 the left edge is 360 - 75 = 285.
        b_por.setX(CoreGame.ancho/2-b_por.getWidth()/2);
        b_por.setY(500);


        b_spa =new TextButton(game.getTx().getEsp(), estilo3);
        b_spa.getLabel().setFontScale(1.2f,2.0f);
        b_spa.setWidth(150);
        b_spa.setHeight(150);
        // Right edge ends at 520 + 150 = 670.
        b_spa.setX(520);
        b_spa.setY(500);



        //------------------------listeners----------------------------

        //--------boton eng--------------------
        b_eng.addListener(new InputListener(){

            // Returning true claims the touch, and scene2d sends touchUp to this listener only
            // after that.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {



                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                game.buttonclick.play();

                // The language is stored on game first and then read back, so the branch below
                // runs only when getIdioma returns the code just set.
                game.setIdioma("eng");

                FileHandle archivoIdioma = null;
                try {
                    // If this throws, archivoIdioma stays null, writeString then throws a
                    // NullPointerException, and the inner catch prints it.
                    archivoIdioma = Gdx.files.local(CoreGame.getIdiomaRuta());
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Switches Texto to English before writing the file, so the next screen already
                // gets English text.
                if (game.getIdioma().equals("eng")){
                    game.getTx().setIngles();

                    try {
                        // append false replaces the whole file, so it holds only the three-letter
                        // code.
                        archivoIdioma.writeString("eng", false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                // Runs before setScreen so the file at getPrimerArranqueRuta exists by the time
                // the next screen is built; its failures are printed and do not stop the screen
                // change.
                crearArchivoPrimerArranque();
               game.setScreen(new Pantalla_0(game));



            }// termina touch up


        });
        //---------fin boton eng--------------------------



        //------------boton por---------------

        b_por.addListener(new InputListener(){

            // Same claim as the eng listener, needed for touchUp to arrive.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {



                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                game.buttonclick.play();

                // Same steps as the eng listener, with the code "por" and setPortugues.
                game.setIdioma("por");

                FileHandle archivoIdioma = null;
                try {
                    archivoIdioma = Gdx.files.local(CoreGame.getIdiomaRuta());
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (game.getIdioma().equals("por")){
                    game.getTx().setPortugues();

                    try {
                        archivoIdioma.writeString("por", false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                crearArchivoPrimerArranque();
                game.setScreen(new Pantalla_0(game));


            }// termina touch up


        });
        //---------fin boton por--------------------------



        //------------boton spa---------------

        b_spa.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {



                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                game.buttonclick.play();

                // Same steps as the eng listener, with the code "spa" and setEspanol.
                game.setIdioma("spa");

                FileHandle archivoIdioma = null;
                try {
                    archivoIdioma = Gdx.files.local(CoreGame.getIdiomaRuta());
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (game.getIdioma().equals("spa")){
                    game.getTx().setEspanol();
                    try {
                        archivoIdioma.writeString("spa", false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                crearArchivoPrimerArranque();
                game.setScreen(new Pantalla_0(game));



            }// termina touch up


        });
        //---------fin boton spa--------------------------







        stage.addActor(b_eng);
        stage.addActor(b_por);
        stage.addActor(b_spa);



        inputMultiplexer=new InputMultiplexer();
        // The stage is the only processor, so touches reach only the three buttons.
        inputMultiplexer.addProcessor(stage);
        // Replaces whatever processor was active before, so input from an earlier screen stops
        // here.
        Gdx.input.setInputProcessor(inputMultiplexer);

    }//-------------------termina show




    /**
     * Writes an empty string to the local file at CoreGame.getPrimerArranqueRuta(); append false
     * truncates it if it already exists. Any exception is printed and swallowed, so the caller
     * goes on either way.
     */
    public void crearArchivoPrimerArranque(){


        try {
            Gdx.files.local(CoreGame.getPrimerArranqueRuta()).writeString("", false);

        }catch (Exception e){
            e.printStackTrace();
        }

    }










    //------------------------------render------------------------------------
    @Override
    public void render(float delta) {

        // Clears to opaque black before the background is drawn over it.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        camara.update();


        // stage.draw uses its viewport's camera, so this puts the buttons in the same
        // ancho-by-alto coordinates as the background and title.
        stage.getViewport().setCamera(camara);


        // Both renderers take the projection after camara.update, so they match the camera of this
        // frame.
        batch.setProjectionMatrix(camara.combined);
        caja.setProjectionMatrix(camara.combined);


        //---------------------depth 0-----------------------------------------

        batch.begin();

        //-----fondo---------------
        batch.draw(fondo,0,0,CoreGame.ancho, CoreGame.alto);

        //-----------------titulo----------------------

        fuente1.getData().setScale(2,2);
        // Scale and colour stay on the font object after this call, so they are set right before
        // the title is drawn at (120, 800) in world units.
        fuente1.setColor(Color.WHITE);
        fuente1.draw(batch, "Idioma-language", 120, 800);

        batch.end();

        //-----fin depth 0----------------------------------------------------



        stage.draw();

    }




    //---------------------resize window--------------------------------------
    @Override
    public void resize(int width, int height) {

        // The window width and height are ignored; the camera always covers the fixed
        // ancho-by-alto world with y up and its origin at the bottom-left.
        camara.setToOrtho(false, CoreGame.ancho, CoreGame.alto);

    }

    @Override
    public void pause() {

    }//--------------------------termina pause

    @Override
    public void resume() {

    }//----------------------termina resume

    @Override
    public void hide() {
        // Disposing here means leaving the screen frees its stage, font, texture, atlas and
        // ShapeRenderer.
        dispose();
    }


    //-----------------------dispose the screen---------------------------------
    @Override
    public void dispose() {

        // Frees only what show created; batch belongs to game and is left alone.
        stage.dispose();
        fuente1.dispose();
        fondo.dispose();
        ta_atlas.dispose();
        caja.dispose();

    }

}
