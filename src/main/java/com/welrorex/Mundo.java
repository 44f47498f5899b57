/*
 * Runs one game session's world. The constructor loads the sprite and explosion atlases and fills
 * fixed pools of bullets, pellets, mines, enemies, helicopter helpers and supply drops, and
 * update() is meant to be called once per frame. Each frame update() advances a whole-second
 * clock, lets coordinarTodo start any attack or supply drop whose second has arrived, resolves
 * collisions, then updates part of the pools. Enemy waves run on short-lived threads that pace
 * attackers with sleeps, post each atacar() back to the render thread, then write the next due
 * second into shared seg fields. dispose() frees the atlases and pooled entity resources.
 */
package com.welrorex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.Amigos.Ayuda;
import com.welrorex.Amigos.Bala;
import com.welrorex.Amigos.Esquirla;
import com.welrorex.Amigos.Helihelper;
import com.welrorex.Amigos.Perdigon;
import com.welrorex.Amigos.SpikeMine;
import com.welrorex.Enemigos.BalaMala;
import com.welrorex.Enemigos.CoeteMalo;
import com.welrorex.Enemigos.Helitron;
import com.welrorex.Enemigos.Manta;
import com.welrorex.Enemigos.Nave1xD;
import com.welrorex.Enemigos.Ti11;

public class Mundo {

    /**
     * Launches one Helitron wave: it attacks pool members in index order with sleepHelitron ms
     * between them, stops early once getInGame() is no longer 1, then grows the next wave by one
     * and schedules it.
     */
    public class HiloHelitron extends Thread {
        public void run() {

            // Clamps the wave size to the pool when it exceeds it.
            if (numHelitron > aHelitron.size) {
                numHelitron = aHelitron.size;
            }

            int a = 0;
            while ((juego.getInGame()==1) && (a < numHelitron)) {
                final int i = a;
                // The attack runs on the render thread, which also updates the enemies.
                Gdx.app.postRunnable(new Runnable() {
                    public void run() { aHelitron.get(i).atacar(); }
                });
                a++;
                try {
                    Thread.sleep(sleepHelitron);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // With a single Helitron in the pool, the clamp above brings this count back to 1 at
            // the start of every later wave.
            numHelitron=numHelitron+1;
            // segHelitron stayed 0 while this wave ran, so coordinarTodo could not start a second
            // one; writing it here re-arms the schedule 120 seconds after this wave ends.
            segHelitron=seg+120;
        }
    }

    public class HiloManta extends Thread {
        public void run() {

            // Clamps to one below the pool size, so with 6 Mantas at most 5 attack in a wave.
            if (numManta >= aManta.size) {
                numManta = aManta.size - 1;
            }

            int a = 0;
            while ((juego.getInGame()==1) && (a < numManta) ) {
                final int i = a;
                // The attack runs on the render thread, which also updates the enemies.
                Gdx.app.postRunnable(new Runnable() {
                    public void run() { aManta.get(i).atacar(); }
                });
                a++;
                try {
                    Thread.sleep(sleepManta);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Wave sizes run 1, 2, 3, … until the clamp holds them at 5; the next wave is due 47
            // seconds after this one ends.
            numManta=numManta+1;
            segManta=seg+47;
        }
    }

    public class Hilo1xD extends Thread {
        public void run() {
            // The clamp only triggers above the pool size of 10, and then to 9: counts run 2, 3 …
            // 10, then 11 becomes 9, so later waves alternate between 9 and 10 attackers.
            if (num1xD > a1xD.size) {
                num1xD = a1xD.size -1;
            }
            int a = 0;
            while ((juego.getInGame()==1) && (a < num1xD) ) {
                final int i = a;
                // The attack runs on the render thread, which also updates the enemies.
                Gdx.app.postRunnable(new Runnable() {
                    public void run() { a1xD.get(i).atacar(); }
                });
                a++;
                try {
                    Thread.sleep(sleep1xD);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The next 1xD wave is due 30 seconds after this one ends.
            num1xD=num1xD+1;
            seg1xD=seg+30;
        }
    }

    /**
     * Every Ti11 wave sends all 20 pooled Ti11 in order and shortens its own pacing as it goes.
     */
    public class HiloTi11 extends Thread {
        public void run() {
            int a = 0;
            while ((juego.getInGame()==1) && (a<aTi11.size)) {
                // The Ti11 is fixed before posting because a changes before the render thread runs
                // the task; speedTi11 and nivel are read only when the task runs.
                final Ti11 t= aTi11.get(a);
                // Speed scales with nivel, so at nivel 2 and speedTi11 -200 the Ti11 gets y =
                // -400.
                // Both run on the render thread, which also updates the Ti11.
                Gdx.app.postRunnable(new Runnable() {
                    public void run() { t.getDireccion().y= speedTi11 * nivel; t.atacar(); }
                });
                a++;
                try {
                    Thread.sleep(sleepTi11);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each launch shortens the gap by nivel*10 ms while it is above 400; at nivel 1 it
                // falls from 2000 to 400 after 160 launches, and the value carries over to later
                // waves.
                if (sleepTi11>400){
                    sleepTi11=sleepTi11-(int)(nivel*10);
                }

            }
            // The next Ti11 wave is due 7 seconds after this one ends.
            segTi11=seg+7;
        }
    }

    /**
     * Nanosecond timestamp of the last second tick, set by setDeltaSeg.
     */
    long deltaSeg;
    /**
     * Whole seconds since construction; every seg* schedule field is compared with it.
     */
    int seg = 0;
    int salud = 100;
    /**
     * Difficulty factor: scales Ti11 speed and its speed-up steps, the Ti11 pacing cut, and
     * divides the supply-drop intervals.
     */
    float nivel = 1.0f;
    /**
     * Set by any friend/enemy overlap during a collision pass, so the hit sound plays once per
     * pass rather than once per overlap.
     */
    boolean ishit = false;
    /**
     * Music starts at second 5; the field is then set to 0, which seg has already passed, so it
     * plays once.
     */
    int segPlayMusica=5;

    /**
     * Each seg* field is the second its next event fires; coordinarTodo zeroes it on firing and
     * the wave thread writes the next value when done, so the first waves come at 5 s (Ti11), 30 s
     * (1xD), 47 s (Manta) and 220 s (Helitron).
     */
    int segTi11 = 5;
    /**
     * sleep* fields are milliseconds between attackers within a wave; num* fields are attackers
     * per wave.
     */
    int sleepTi11 = 2000;
    int speedTi11 = -200;

    int seg1xD = 30;
    int sleep1xD = 1500;
    int num1xD = 2;

    int segManta = 47;
    int sleepManta = 2000;  //mili
    int numManta = 1;

    int segHelitron = 220;
    int sleepHelitron = 2000;//mili
    int numHelitron = 1;

    /**
     * Base seconds between drops of supply type 1 to 4; they are also the first drop times and are
     * divided by nivel on each reschedule.
     */
    static int intervaloH1=70;
    static int intervaloH2=100;
    static int intervaloH3=135;
    static int intervaloH4=150;
    int segH1 = intervaloH1;
    int segH2 = intervaloH2;
    int segH3 = intervaloH3;
    int segH4 = intervaloH4;


    Pantalla_Juego juego;
    CoreGame game;
    protected TextureAtlas texSprites;
    protected TextureAtlas texExplo1;
    protected TextureAtlas texExplo2;
    protected TextureAtlas texExplo3;

    Array<Bala> aBalas;
    Array<Perdigon> aPerdigon;
    Array<SpikeMine> aSmine;
    Array<Ti11> aTi11;
    Array<Manta> aManta;
    Array<Nave1xD> a1xD;
    Array<Helitron> aHelitron;
    Array<CoeteMalo> aCoeteMalo;
    Array<BalaMala> aBalaMala;
    Array<Esquirla> aEsquirlas;
    /**
     * aEnemigos and aAmigos start empty; detectarColiciones tests whatever they hold against each
     * other.
     */
    Array<Entidad> aEnemigos;
    Array<Entidad> aAmigos;

    Helihelper hh1;
    Helihelper hh2;
    Helihelper hh3;
    Helihelper hh4;

    Ayuda ayuda1;
    Ayuda ayuda2;
    Ayuda ayuda3;
    Ayuda ayuda4;
    Ayuda ayuda5;
    Array<Ayuda> aAyuda;

    public Mundo(Pantalla_Juego juego, float nivel) {

        this.nivel=nivel;
        this.juego= juego;
        game=juego.getGame();
        //Textuas
        texSprites = new TextureAtlas("sprites.pack");
        texExplo1 = new TextureAtlas("explosion1.pack");
        texExplo2 = new TextureAtlas("explosion2.pack");
        texExplo3 = new TextureAtlas("explosion3.pack");

        //Arrays
        aBalas = new Array<Bala>();
        aPerdigon= new Array<Perdigon>();
        aSmine = new Array<SpikeMine>();
        aTi11= new Array<Ti11>();
        aManta= new Array<Manta>();
        a1xD= new Array<Nave1xD>();
        aHelitron= new Array<Helitron>();
        aCoeteMalo= new Array<CoeteMalo>();
        aBalaMala= new Array<BalaMala>();
        aEsquirlas= new Array<Esquirla>();
        aEnemigos= new Array<Entidad>();
        aAmigos= new Array<Entidad>();

        //Llenar arrays
        for (int i = 0; i < 40; i++) {
            aBalas.add(new Bala(this));
        }
        //Llenar array perdigon
        int posX = -10;
        for (int i = 0; i < 20; i++) {
            Vector2 p= new Vector2();
            posX++;
                p.x=posX * 20;
                p.y=2000;
            aPerdigon.add(new Perdigon(p, this));
        }
        aPerdigon.shuffle();
        //llenar array mina
        for (int i = 0; i < 20; i++) {
            aSmine.add(new SpikeMine(this));
        }

        //crear las esquirlas de las minas y agregarlas a su array.
        for (int i = 0; i < aSmine.size; i++) {   // bucle para tomar cada bomba

            for (int j = 0; j < aSmine.get(i).getaEsquirlas().size; j++) {
                final Esquirla e = aSmine.get(i).getaEsquirlas().get(j);
                aEsquirlas.add(e);
            }

        }
        // LLenar Arrays de enemigos
        for (int i = 0; i < 20; i++) {
            aTi11.add(new Ti11(this));
        }
        for (int i = 0; i < 10; i++) {
            a1xD.add(new Nave1xD(this));
        }
        for (int i = 0; i < 6; i++) {
            aManta.add(new Manta(this));
        }
        for (int i = 0; i < 1; i++) {
            aHelitron.add(new Helitron(this));
        }
        for (int i = 0; i < 4; i++) {
            aCoeteMalo.add(new CoeteMalo(this));
        }
        for (int i = 0; i < 10; i++) {
            aBalaMala.add(new BalaMala(this));
        }

        //Helihelpers
        hh1= new Helihelper(900, 150,100, this);
        hh2= new Helihelper(800, 150,100, this);
        hh3= new Helihelper(600, 150,100, this);
        hh4= new Helihelper(500, 150,100, this);

        ayuda1 = new Ayuda(this,1);
        ayuda2 = new Ayuda(this,2);
        ayuda3 = new Ayuda(this,3);
        ayuda4 = new Ayuda(this,4);

        // ayudaN has tipo N and sits at index N-1, which mandarAyuda relies on when it picks
        // aAyuda.get(i-1).
        aAyuda= new Array<Ayuda>();
        aAyuda.add(ayuda1);
        aAyuda.add(ayuda2);
        aAyuda.add(ayuda3);
        aAyuda.add(ayuda4);

        //CountDowns
        seg=0;
        setDeltaSeg();

    }

    /**
     * The clock advances and due events launch before collisions are resolved and the listed pools
     * move.
     */
    public void update() {
        contarSegundos();
        coordinarTodo();
        detectarColiciones();

        //Entidades
        for (int i = 0; i < aPerdigon.size; i++) {
            final Perdigon p= aPerdigon.get(i);
            p.update();
        }
        for (int i = 0; i < aBalas.size; i++) {
            final Bala b= aBalas.get(i);
            b.update();
        }
        for (int i = 0; i < aSmine.size; i++) {
            final SpikeMine m = aSmine.get(i);
            m.update();
        }
        for (int i = 0; i < aTi11.size; i++) {
            final Ti11 t= aTi11.get(i);
            t.update();
        }

        hh1.update();
        hh2.update();
        hh3.update();
        hh4.update();
        for (int i = 0; i < aAyuda.size; i++) {
           Ayuda a = aAyuda.get(i);
           a.update();
        }


    }

    /**
     * i must be 1 to 4: it picks aAyuda entry i-1 and the matching helper, and the next drop is
     * due intervalo/nivel seconds later, truncated, e.g. at nivel 1.5 drop 1 returns after
     * (int)(70/1.5) = 46 s.
     */
    public void mandarAyuda(int i){
        aAyuda.get(i-1).pasar();
        switch  (i){
            case 1:
                hh1.pasar();
                segH1=seg+(int)(intervaloH1/nivel);
                break;
            case 2:
                hh2.pasar();
                segH2=seg+(int)(intervaloH2/nivel);
                break;
            case 3:
                hh3.pasar();
                segH3=seg+(int)(intervaloH3/nivel);
                break;
            case 4:
                hh4.pasar();
                segH4=seg+(int)(intervaloH4/nivel);
                break;
        }
    }


    /**
     * Each living friend with health is tested against each living enemy with health; on overlap
     * each takes the other's poder as damage, and the sound and hit counter advance once per pass
     * however many overlaps occurred.
     */
    public void detectarColiciones() {

        // Balas Amigas con Naves Enemigas
        for (int k = 0; k < aAmigos.size; k++) {
            final Entidad b = aAmigos.get(k);
            final Rectangle bb = b.getBorde();
            if ((b.isVivo()==true) && (b.getSalud()>0)) {
                for (int w = 0; w < aEnemigos.size; w++) {
                    final Entidad t = aEnemigos.get(w);
                    final Rectangle tb = t.getBorde();
                    if ((t.isVivo()==true) && (t.getSalud()>0)) {
                        if (bb.overlaps(tb)) {
                            t.hit(b.getPoder());
                            b.hit(t.getPoder());
                            ishit = true;
                        }
                    }
                }
            }
        }


        if (ishit) {
            game.hit.play(0.3f);
            juego.getGame().setContadorHit(juego.getGame().getContadorHit()+1);
            ishit = false;
        }

        //Ayudas con amigos
        for (int k = 0; k  < aAmigos.size; k++) {
            Entidad b = aAmigos.get(k);
            Rectangle bb = b.getBorde();
            if (b.isVivo() == true) {
                for (int w = 0; w < aAyuda.size; w++) {
                    Ayuda t = aAyuda.get(w);
                    Rectangle tb = t.getBorde();
                    if ((t.isVisible() == true)) {
                        if (bb.overlaps(tb)) {
                            t.setDireccion(new Vector2(20,-100));
                        }
                    }
                }
            }
        }
        if (ishit) {
            game.hit.play(0.3f);
            ishit = false;
        }

        // Resto Ayudas
        for (int k = 0; k < aAyuda.size; k++) {
            final  Ayuda h = aAyuda.get(k);
            if (h.posicion.y < 200) {
                if (h.isVisible() == true) {
                    h.setVisible(false);
                    if(h.getTipo()==1){
                        juego.gun.setSgunCarga(30);
                        game.coin.play();
                    }
                    if(h.getTipo()==2){
                        juego.gun.setMgunCarga(1000);
                        game.coin.play();
                    }
                    if(h.getTipo()==3){
                        juego.gun.setMineCarga(juego.gun.getMineCarga()+20);
                        game.coin.play();
                        if (juego.gun.getMineCarga()>40){juego.gun.setMineCarga(40);}
                    }
                    if(h.getTipo()==4){
                        salud=salud+30;
                        game.powerUp.play();
                        if (salud>100){
                            salud=100;
                        }
                    }
                }
            }
        }
    }

    public void ataqueManta() {
        new HiloManta().start();
    }
    /**
     * Each Ti11 wave gets faster: speedTi11 drops by nivel*10 while above -400*nivel, e.g. at
     * nivel 1 from -200 to -400 over 20 waves, and the thread multiplies it by nivel again.
     */
    public void ataqueTi11() {
        if (speedTi11>-400*nivel){
            speedTi11=speedTi11-(int)(nivel*10);
        }
        new HiloTi11().start();
    }
    public void ataque1xD() {
        new Hilo1xD().start();
    }
    /**
     * Before the Helitron wave, the next Ti11 wave is set 15 s out and the Manta and 1xD schedules
     * are pushed 15 s later.
     */
    public void ataqueHelitron() {
        segTi11=seg+15;
        segManta=segManta+15;
        seg1xD=seg1xD+15;
        new HiloHelitron().start();
    }

    /**
     * Equality is used because seg only grows: an event fires in the frames where seg equals its
     * second, and zeroing the field at once keeps it from firing again in later frames of that
     * same second.
     */
    public void coordinarTodo(){  ///ACA SE COORDINAN TODOS LOS ATAQUES EN EL TIEMPO

        if (seg==segPlayMusica) {
            segPlayMusica=0;
            game.musica.play();
        }
        if (seg==segTi11) {
            segTi11=0;
            ataqueTi11();
        }
        if (seg==seg1xD) {
            seg1xD=0;
            ataque1xD();
        }
        if (seg==segManta) {
            segManta=0;
            ataqueManta();
        }

        if (seg==segHelitron) {
            segHelitron=0;
            ataqueHelitron();
        }

        if (seg==segH1){
            segH1=0;
            mandarAyuda(1);
        }
        if (seg==segH2){
            segH2=0;
            mandarAyuda(2);
        }
        if (seg==segH3){
            segH3=0;
            mandarAyuda(3);
        }
        if (seg==segH4){
            segH4=0;
            mandarAyuda(4);
        }
    }

    //TIEMPO
    public void contarSegundos(){
        // At most one second counts per call, and the mark restarts at the current time rather
        // than one second on, so time past each second is dropped and seg runs slightly behind
        // real time.
        if (deltaSeg() > msecondTime(1000)) {
            seg++;
            setDeltaSeg();
        }
    }
    public long deltaSeg() {
        return TimeUtils.nanoTime()-deltaSeg;
    }
    public void setDeltaSeg() {
        this.deltaSeg = TimeUtils.nanoTime();
    }
    public long msecondTime(long milis){
        // Converts milliseconds to nanoseconds, e.g. 1000 ms gives 1,000,000,000 ns to compare
        // with nanoTime differences.
        return milis*1000000;
    }

    /**
     * Releases the atlases and the renderers that the pooled entities create.
     */
    public void dispose(){
        texSprites.dispose();
        texExplo1.dispose();
        texExplo2.dispose();
        texExplo3.dispose();
        for (int i = 0; i < aTi11.size; i++) {
            aTi11.get(i).dispose();
        }
        for (int i = 0; i < aBalas.size; i++) {
            aBalas.get(i).dispose();
        }
        for (int i = 0; i < aPerdigon.size; i++) {
            aPerdigon.get(i).dispose();
        }
        for (int i = 0; i < aSmine.size; i++) {
            aSmine.get(i).dispose();
        }
        for (int i = 0; i < aEsquirlas.size; i++) {
            aEsquirlas.get(i).dispose();
        }
        for (int i = 0; i < aAyuda.size; i++) {
            aAyuda.get(i).dispose();
        }
    }

    public TextureAtlas getTexExplo1() {
        return texExplo1;
    }
    public Array<Bala> getaBalas() {
        return aBalas;
    }
    public Array<Ayuda> getaAyuda() {
        return aAyuda;
    }
    public Array<Ti11> getaTi11() {
        return aTi11;
    }
    public TextureAtlas getTexSprites() {
        return texSprites;
    }
    public Array<Perdigon> getaPerdigon() {
        return aPerdigon;
    }
    public Array<BalaMala> getaBalaMala() {
        return aBalaMala;
    }
    public Pantalla_Juego getJuego() {
        return juego;
    }

    public void setJuego(Pantalla_Juego juego) { this.juego = juego;}

    public Array<SpikeMine> getaSmine() { return aSmine;}

    public Helihelper getHh1() {
        return hh1;
    }
    public Helihelper getHh2() {
        return hh2;
    }
    public Helihelper getHh3() {
        return hh3;
    }
    public Helihelper getHh4() {
        return hh4;
    }

    public TextureAtlas getTexExplo2() {
        return texExplo2;
    }
    public TextureAtlas getTexExplo3() {
        return texExplo3;
    }

    public Array<Entidad> getaEnemigos() { return aEnemigos;  }
    //Player
    public int getSalud() {
        return salud;
    }
    public void setSalud(int salud) {
        this.salud = salud;
    }
    public void setaAmigos(Array<Entidad> aAmigos) { this.aAmigos = aAmigos;}
    public Array<Entidad> getaAmigos() {return aAmigos;}

    public Array<CoeteMalo> getaCoeteMalo() {
        return aCoeteMalo;
    }

    public CoreGame getGame() {
        return game;
    }

    public float getNivel() {
        return nivel;
    }
    public void setNivel(float nivel) {
        this.nivel = nivel;
    }
}
