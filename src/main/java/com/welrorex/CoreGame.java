/*
 * Acts as the game's root object: it loads all sounds, music and the sprite batch once, picks a
 * text language from a local file and shows the loading screen. It also holds shared session state
 * (score, hit and shot counters) and a three-place high-score table in score1 to score3, with the
 * last score in score0. guardarRecords writes that table to a local file and leerRecors parses it
 * back. Screens receive this instance and reach the shared batch, texts and sounds through it, so
 * create must run before any of them.
 */
package com.welrorex;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class CoreGame extends Game {

    public static int alto = 1280;
    public static int ancho = 720;
    /**
     * Local file holding the score table in the form "P<first>S<second>T<third>/<last>?".
     */
    static String partida = "tap-gun/score.txt";
    static String idiomaRuta = "tap-gun/idioma.txt";
    static String primerArranqueRuta = "tap-gun/primerArranque.txt";
    static String check = "tap-gun/check.txt";
    /**
     * Running score of the current game, separate from the saved table.
     */
    int score = 0;
    int score0 = 0;
    int score1 = 0;
    int score2 = 0;
    int score3 = 0;
    int seg = 0;
    /**
     * Both counters start at 1, so calcularEficiencia returns 100 before any shot is counted.
     */
    float contadorHit = 1;
    float contadorDisparo = 1;
    Texto tx;
    SpriteBatch batch;
    public Sound explosion02;
    public Sound explosion01;
    public Sound explosion03;
    public Sound aliendes;
    public Sound beep01;
    public Sound coete;
    public Sound helisound;
    public Sound helitronsound;
    public Sound buttonclick;
    public Sound powerUp;
    public Music musica;
    String idioma = "eng";

    public Sound shotgun;
    public Sound guncocking;
    public Sound GunSound;
    public Sound minigun_in;
    public Sound minigun_out;
    public Sound hit;
    public Sound metalHit;

    public Sound coin;
    public Music minigun;

    Adshandler handler;

    public CoreGame() {
        // Default handler for the no-argument constructor: showAds only prints a console message
        // and never shows anything.
        handler = new Adshandler() {
            @Override
            public void showAds(boolean show) {
                System.out.println("AdMod No implementado en descktop");
            }
        };
    }

    /**
     * Lets a platform launcher pass its own ad handler.
     */
    public CoreGame(Adshandler handler) {
        this.handler = handler;
    }

    @Override
    public void create() {
        tx = new Texto();
        // A language file whose content is not exactly "spa", "eng" or "por" changes nothing, so
        // the texts keep Texto's defaults and idioma stays "eng".
        if (Gdx.files.local(idiomaRuta).exists()) {
            String ii = Gdx.files.local(idiomaRuta).readString();

            if (ii.equals("spa")) {
                tx.setEspanol();
                setIdioma(ii);
            }
            if (ii.equals("eng")) {
                tx.setIngles();
                setIdioma(ii);
            }
            if (ii.equals("por")) {
                tx.setPortugues();
                setIdioma(ii);
            }
        }
        // With no language file, Spanish is chosen and recorded.
        if (!Gdx.files.local(idiomaRuta).exists()) {
            tx.setEspanol();
            setIdioma("spa");
        }

        explosion02 = Gdx.audio.newSound(Gdx.files.internal("sonido/explosion02.mp3"));
        explosion01 = Gdx.audio.newSound(Gdx.files.internal("sonido/explosion01.mp3"));
        explosion03 = Gdx.audio.newSound(Gdx.files.internal("sonido/hugeexplosion.mp3"));
        GunSound = Gdx.audio.newSound(Gdx.files.internal("sonido/sniper.mp3"));
        shotgun = Gdx.audio.newSound(Gdx.files.internal("sonido/shotgun.mp3"));
        guncocking = Gdx.audio.newSound(Gdx.files.internal("sonido/gun-cocking.mp3"));
        minigun_in = Gdx.audio.newSound(Gdx.files.internal("sonido/minigun_in.mp3"));
        minigun_out = Gdx.audio.newSound(Gdx.files.internal("sonido/minigun_out.mp3"));
        hit = Gdx.audio.newSound(Gdx.files.internal("sonido/hit.mp3"));
        metalHit = Gdx.audio.newSound(Gdx.files.internal("sonido/metal-hit.mp3"));
        coin = Gdx.audio.newSound(Gdx.files.internal("sonido/coin.wav"));
        powerUp = Gdx.audio.newSound(Gdx.files.internal("sonido/PowerUp03.wav"));
        aliendes = Gdx.audio.newSound(Gdx.files.internal("sonido/aliendescending.mp3"));
        beep01 = Gdx.audio.newSound(Gdx.files.internal("sonido/beep05.wav"));
        coete = Gdx.audio.newSound(Gdx.files.internal("sonido/coete.mp3"));
        helisound = Gdx.audio.newSound(Gdx.files.internal("sonido/helicopter.mp3"));
        helitronsound = Gdx.audio.newSound(Gdx.files.internal("sonido/helitron.mp3"));
        minigun = Gdx.audio.newMusic(Gdx.files.internal("sonido/minigun.mp3"));

        // Normal background track: half volume and looping; settoNormalmusic rebuilds it with the
        // same settings.
        musica = Gdx.audio.newMusic(Gdx.files.internal("sonido/bgm_action_3.mp3"));
        musica.setVolume(0.5f);
        musica.setLooping(true);

        batch = new SpriteBatch();
        buttonclick = Gdx.audio.newSound(Gdx.files.internal("sonido/button-click2.mp3"));
        // Scores are loaded before the first screen is set, so that screen already sees the saved
        // table.
        leerRecors();
        this.setScreen(new Pantalla_loading(this));
    }

    public void settoBosmusic() {
        // The old track is stopped and disposed before the field is replaced, so only one Music
        // object is held at a time; the boss track plays at full volume.
        musica.stop();
        musica.dispose();
        musica = Gdx.audio.newMusic(Gdx.files.internal("sonido/boss-theme.mp3"));
        musica.setVolume(1);
        musica.setLooping(true);
        musica.play();

    }

    public void settoNormalmusic() {
        musica.stop();
        musica.dispose();
        musica = Gdx.audio.newMusic(Gdx.files.internal("sonido/bgm_action_3.mp3"));
        musica.setVolume(0.5f);
        musica.setLooping(true);
        musica.play();
    }

    /**
     * Stops every loaded sound and both music objects except buttonclick.
     */
    public void callarTodo() {
        explosion02.stop();
        explosion01.stop();
        explosion03.stop();
        GunSound.stop();
        shotgun.stop();
        guncocking.stop();
        minigun_in.stop();
        minigun_out.stop();
        hit.stop();
        metalHit.stop();
        coin.stop();
        powerUp.stop();
        aliendes.stop();
        beep01.stop();
        coete.stop();
        helisound.stop();
        helitronsound.stop();
        minigun.stop();
        musica.stop();
    }

    @Override
    public void dispose() {
        // Releases each resource created in create; musica is whichever track is current at this
        // point.
        batch.dispose();
        buttonclick.dispose();
        explosion02.dispose();
        explosion01.dispose();
        explosion03.dispose();
        aliendes.dispose();
        beep01.dispose();
        coete.dispose();
        helisound.dispose();
        helitronsound.dispose();
        shotgun.dispose();
        GunSound.dispose();
        guncocking.dispose();
        minigun_in.dispose();
        minigun_out.dispose();
        hit.dispose();
        metalHit.dispose();
        coin.dispose();
        powerUp.dispose();
        minigun.dispose();
        musica.dispose();
    }

    public int calcularEficiencia() {
        // Hits are clamped to shots first. With 3 hits and 4 shots the result is 75. If shots is
        // 0, the division gives NaN, which casts to 0.
        if (contadorHit > contadorDisparo) {
            contadorHit = contadorDisparo;
        }
        float eficiencia = (contadorHit / contadorDisparo) * 100;
        if (eficiencia > 100) {
            eficiencia = 100;
        }
        return (int) eficiencia;
    }

    /**
     * Inserts score0 into the top three. With 50, 30, 10 and score0 = 40, the second branch shifts
     * 30 down, giving 50, 40, 30. A score0 equal to any entry is not inserted, and the file is
     * rewritten either way.
     */
    public void guardarRecords() {
        try {

            if (score0 > score1) {
                score3 = score2;
                score2 = score1;
                score1 = score0;
            }
            if (score0 < score1 && score0 > score2) {
                score3 = score2;
                score2 = score0;
            }
            if (score0 < score1 && score0 < score2 && score0 > score3) {
                score3 = score0;
            }
            // The second argument false overwrites the file instead of appending.
            Gdx.files.local(partida).writeString("P" + score1 + "S" + score2 + "T" + score3 + "/" + score0 + "?", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void guardarCheck() {
        try {
            // Writes a fixed marker whose content is "si".
            Gdx.files.local(check).writeString("si", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void leerRecors() {
        String rec = "";
        // Without a score file, the fields keep their current values.
        if (Gdx.files.local(partida).exists()) {
            try {
                rec = Gdx.files.local(partida).readString();
                // Each field is the text between two marker characters, so "P50S40T30/40?" yields
                // 50, 40, 30 and 40.
                score1 = Integer.parseInt(rec.substring(rec.indexOf("P") + 1, rec.indexOf("S")));
                score2 = Integer.parseInt(rec.substring(rec.indexOf("S") + 1, rec.indexOf("T")));
                score3 = Integer.parseInt(rec.substring(rec.indexOf("T") + 1, rec.indexOf("/")));
                score0 = Integer.parseInt(rec.substring(rec.indexOf("/") + 1, rec.indexOf("?")));
            } catch (Exception e) {
                // On a parse failure, the current in-memory scores are written over the file and
                // read back. This path does not reparse score0.
                guardarRecords();
                rec = Gdx.files.local(partida).readString();
                score1 = Integer.parseInt(rec.substring(rec.indexOf("P") + 1, rec.indexOf("S")));
                score2 = Integer.parseInt(rec.substring(rec.indexOf("S") + 1, rec.indexOf("T")));
                score3 = Integer.parseInt(rec.substring(rec.indexOf("T") + 1, rec.indexOf("/")));
            }
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSeg() {
        return seg;
    }

    public void setSeg(int seg) {
        this.seg = seg;
    }

    public float getContadorHit() {
        return contadorHit;
    }

    public void setContadorHit(float contadorHit) {
        this.contadorHit = contadorHit;
    }

    public float getContadorDisparo() {
        return contadorDisparo;
    }

    public void setContadorDisparo(float contadorDisparo) {
        this.contadorDisparo = contadorDisparo;
    }

    public Texto getTx() {
        return tx;
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public static String getIdiomaRuta() {
        return idiomaRuta;
    }

    public String getIdioma() {
        return idioma;
    }

    public static String getPrimerArranqueRuta() {
        return primerArranqueRuta;
    }

    public static String getCheck() {
        return check;
    }

}
