/*
 * Holds the game's interface text as mutable string fields and switches them between Spanish,
 * Portuguese and English. setEspanol, setPortugues and setIngles reassign the fields in place, and
 * each getter returns whatever a setter last wrote, so one Texto shared through the game changes
 * language for every later reader. Strings that callers already took keep their old text, so a
 * screen must read its text after the setter runs, as Pantalla_set_idioma does by calling a setter
 * before it builds Pantalla_0.
 */
package com.welrorex;

public class Texto {


     /**
      * The start values of the fields match setEspanol, so a new Texto is Spanish until a setter
      * runs; change both together. The fields are package-private, so code in com.welrorex can
      * read or write them without the getters.
      */
     @SuppressWarnings("WeakerAccess")
     String ElenemigoSeDirige ="El enemigo se dirige a tu posición para atacar nuestra base de comunicaciones.\n" +
             "Debes resistir lo que  puedas mientras coordinamos nuestra defensa.\n\n" +
             "Te enviaremos ayuda, úsala bien o te quedarás sin recursos.\n\n" +
             "Buena suerte soldado.\n\n" +
             "Cuartel general.";

     @SuppressWarnings("WeakerAccess")
     String NoVerMas ="NO VER MÁS";

     @SuppressWarnings("WeakerAccess")
     String salir ="Salir";
     @SuppressWarnings("WeakerAccess")
     String si ="Si";
     @SuppressWarnings("WeakerAccess")
     String no ="No";

     @SuppressWarnings("WeakerAccess")
     String puntaje ="PUNTAJE";
     @SuppressWarnings("WeakerAccess")
     String tiempo ="TIEMPO";
     @SuppressWarnings("WeakerAccess")
     String eficiencia ="EFICIENCIA";

     /**
      * The two line breaks leave an empty line between the first word and the sentence that
      * follows.
      */
     @SuppressWarnings("WeakerAccess")
     String resiste ="Resiste...\n\nEl ataque comenzará pronto y cada segundo es valioso para nosotros.";

     @SuppressWarnings("WeakerAccess")
     String salud ="Salud";

     @SuppressWarnings("WeakerAccess")
     String salirDelJuego ="¿SALIR DEL JUEGO?";

     @SuppressWarnings("WeakerAccess")
     String pausa ="PAUSA";


     @SuppressWarnings("WeakerAccess")
     String jugar ="JUGAR";

     @SuppressWarnings("WeakerAccess")
     String ayuda ="AYUDA";

     /**
      * A single paragraph with no line breaks, a shorter form of the message in ElenemigoSeDirige.
      */
     @SuppressWarnings("WeakerAccess")
     String debesResistir ="Debes resistir lo que puedas. Te enviaremos ayuda. Adminístrala bien o te quedarás sin recursos.";

     /**
      * Ends with a dash and a space, which stay in front of anything appended to it.
      */
     @SuppressWarnings("WeakerAccess")
     String ultimoJuego="Último juego- ";

     @SuppressWarnings("WeakerAccess")
     String mejorPuntaje="MEJOR PUNTAJE";

     /**
      * The single line break splits the help into two lines, one about shooting and one about
      * choosing a weapon.
      */
     @SuppressWarnings("WeakerAccess")
     String tocaLaPantalla="Toca la pantalla para disparar a las naves enemigas antes de que toquen tu base.\n" +
             "Selecciona el tipo de arma con el panel de la derecha.";

     @SuppressWarnings("WeakerAccess")
     String inicio="INICIO";

     @SuppressWarnings("WeakerAccess")
     String misJuegos="MIS JUEGOS";

     @SuppressWarnings("WeakerAccess")
     String canal="CANAL";

     @SuppressWarnings("WeakerAccess")
     String esUnPequenoJuego="Es un pequeño juego de acción creado por:";

     @SuppressWarnings("WeakerAccess")
     String contacto="Contacto: contacto@estudio.example";

     @SuppressWarnings("WeakerAccess")
     String acercaDe="ACERCA DE";

     @SuppressWarnings("WeakerAccess")
     String nuevoRecord="NUEVO RÉCORD";

     /**
      * Each padded label is 14 characters including the final ": ", for example ENEMIGOS plus 4
      * spaces plus ": ", so with a fixed-width font the values after them line up.
      */
     @SuppressWarnings("WeakerAccess")
     String enemigos =  "ENEMIGOS    : ";
     @SuppressWarnings("WeakerAccess")
     String tiempo2 =   "TIEMPO      : ";
    @SuppressWarnings("WeakerAccess")
     String eficiencia2="EFICIENCIA  : ";
     @SuppressWarnings("WeakerAccess")
     String bono=       "BONO        : ";
     @SuppressWarnings("WeakerAccess")
     String total =     "TOTAL       : ";


     /**
      * The three labels of the language buttons, identical in every setter so the picker reads the
      * same in any language.
      */
     @SuppressWarnings("WeakerAccess")
     String eng = "ENG";
     @SuppressWarnings("WeakerAccess")
     String por = "POR";
     @SuppressWarnings("WeakerAccess")
     String esp = "SPA";

     /**
      * The translated word for language, not a code such as "eng", "por" or "spa".
      */
     @SuppressWarnings("WeakerAccess")
     String idioma = "Idioma";


    /**
     * Writes the Spanish text into every field, so calling it after setPortugues or setIngles
     * brings back all the Spanish strings, including total and idioma.
     */
    public void setEspanol(){

        // Same three labels as in the other setters, so switching language never changes the
        // picker buttons.
        eng = "ENG";
        por = "POR";
        esp = "SPA";

        idioma = "Idioma";

        // Same 14-character padding as the field initializers; a translated label must be padded
        // to that length to keep the columns aligned.
        enemigos =  "ENEMIGOS    : ";
        tiempo2 =   "TIEMPO      : ";
        eficiencia2="EFICIENCIA  : ";
        bono=       "BONO        : ";
        total =     "TOTAL       : ";

     // The \n and \n\n sequences split the message into lines and paragraphs; the Portuguese and
     // English versions keep the same breaks.
     ElenemigoSeDirige ="El enemigo se dirige a tu posición para atacar nuestra base de comunicaciones.\n" +
      "Debes resistir lo que  puedas mientras coordinamos nuestra defensa.\n\n" +
      "Te enviaremos ayuda, úsala bien o te quedarás sin recursos.\n\n" +
      "Buena suerte soldado.\n\n" +
      "Cuartel general.";

     NoVerMas ="NO VER MÁS";

     salir ="Salir";
     si ="Si";
     no ="No";

     puntaje ="PUNTAJE";
     tiempo ="TIEMPO";
     eficiencia ="EFICIENCIA";

     resiste ="Resiste...\n\nEl ataque comenzará pronto y cada segundo es valioso para nosotros.";

     salud ="Salud";

     salirDelJuego ="¿SALIR DEL JUEGO?";

     pausa ="PAUSA";


     jugar ="JUGAR";

     ayuda ="AYUDA";

     debesResistir ="Debes resistir lo que puedas. Te enviaremos ayuda. Adminístrala bien o te quedarás sin recursos.";

     ultimoJuego="Último juego- ";

     mejorPuntaje="MEJOR PUNTAJE";

     tocaLaPantalla="Toca la pantalla para disparar a las naves enemigas antes de que toquen tu base.\n" +
      "Selecciona el tipo de arma con el panel de la derecha.";

     inicio="INICIO";

     misJuegos="MIS JUEGOS";

     canal="CANAL";

     esUnPequenoJuego="Es un pequeño juego de acción creado por:";

     contacto="Contacto: contacto@estudio.example";

     acercaDe="ACERCA DE";

     nuevoRecord="NUEVO RÉCORD";






    }



    /**
     * Writes the Portuguese text, keeping the same line breaks and padding widths as the Spanish
     * version.
     */
    public void setPortugues(){

        eng = "ENG";
        por = "POR";
        esp = "SPA";

        idioma = "Idioma";

        // INIMIGOS has 8 letters like ENEMIGOS, so the padding stays at 4 spaces and the label
        // stays 14 characters long.
        enemigos =  "INIMIGOS    : ";
        tiempo2 =   "TEMPO       : ";
        eficiencia2="EFICIÊNCIA  : ";
        bono=       "BÔNUS       : ";

        // Keeps the five-part layout of the Spanish message, with the same pattern of single and
        // double line breaks.
        ElenemigoSeDirige ="O inimigo está se movendo em direção à sua posição para atacar nossa base de comunicações.\n" +
             "Você deve resistir o máximo que puder enquanto coordenamos nossa defesa.\n\n" +
             "Enviaremos ajuda, use-a bem ou você ficará sem recursos.\n\n" +
             "Boa sorte soldado.\n\n" +
             "Sede.";

     NoVerMas ="NÃO VER MAIS";

     salir ="Sair";
     si ="Sim";
     no ="Não";

     puntaje ="PONTUAÇÃO";
     tiempo ="TEMPO";
     eficiencia ="EFICIÊNCIA";

     resiste ="Espere...\n\nO ataque começará em breve e cada segundo é precioso para nós.";

     salud ="Saúde";

     salirDelJuego ="SAIR DO JOGO?";

     pausa ="PAUSA";


     jugar ="JOGAR";

     ayuda ="AJUDA";

     debesResistir ="Você deve aguentar o máximo que puder. Nós lhe enviaremos ajuda. Gerencie bem ou você ficará sem recursos.";

     ultimoJuego="Ultimo jogo- ";

     mejorPuntaje="MELHOR PONTUAÇÃO";

     tocaLaPantalla="Toque na tela para atirar nos navios inimigos antes que eles toquem sua base.\n" +
      "Selecione o tipo de arma no painel à direita.";

     inicio="INÍCIO";

     misJuegos="MEUS JOGOS";

     canal="CANAL";

     esUnPequenoJuego="É um pequeno jogo de ação criado por:";

     contacto="Contato: contacto@estudio.example";

     acercaDe="ACERCA DE";

     nuevoRecord="NOVO REGISTRO";




    }

    /**
     * Writes the English text; the padded labels keep 14 characters, for example ENEMIES plus 5
     * spaces plus ": ".
     */
    public void setIngles(){

        eng = "ENG";
        por = "POR";
        esp = "SPA";

        // "Lang" in place of "Idioma", the only setter that changes this field.
        idioma = "Lang";

        // ENEMIES is one letter shorter than ENEMIGOS, so one more space keeps the colon in the
        // same column.
        enemigos =  "ENEMIES     : ";
        tiempo2 =   "TIME        : ";
        eficiencia2="EFFICIENCY  : ";
        bono=       "BONUS       : ";

        // Same five-part layout and line breaks as the Spanish message in setEspanol.
        ElenemigoSeDirige ="The enemy is moving towards your position to attack our communications base.\n" +
                "You must hold out as long as you can while we coordinate our defense.\n\n" +
                "We will send you help, use it well or you will run out of resources.\n\n" +
                "Good luck soldier.\n\n" +
                "Headquarters.";

        NoVerMas ="DO NOT SEE MORE";

        salir ="Exit";
        si ="Yes";
        no ="No";

        puntaje ="SCORE";
        tiempo ="TIME";
        eficiencia ="EFFICIENCY";

        resiste ="Hold on...\n\nThe attack will start soon and every second is precious to us.";

        salud ="Health";

        salirDelJuego ="EXIT GAME?";

        pausa ="PAUSE";


        jugar ="PLAY";

        ayuda ="HELP";

        debesResistir ="You must hold out as long as you can. We will send you help. Manage it well or you will run out of resources.";

        ultimoJuego="Last game- ";

        mejorPuntaje="BEST SCORE";

        tocaLaPantalla="Tap the screen to shoot enemy ships before they touch your base.\n" +
                "Select the type of weapon with the panel on the right.";

        inicio="START";

        misJuegos="MY GAMES";

        canal="CHANNEL";

        esUnPequenoJuego="It's a small action game created by:";

        contacto="Contact: contacto@estudio.example";

        acercaDe="ABOUT";

        nuevoRecord="NEW RECORD";




    }

    /**
     * Each getter returns the field as it is now, so the result depends on which setter ran last.
     */
    public String getElenemigoSeDirige() {
        return ElenemigoSeDirige;
    }

    public String getNoVerMas() {
        return NoVerMas;
    }

    public String getSalir() {
        return salir;
    }

    public String getSi() {
        return si;
    }

    public String getNo() {
        return no;
    }

    public String getPuntaje() {
        return puntaje;
    }

    public String getTiempo() {
        return tiempo;
    }

    public String getEficiencia() {
        return eficiencia;
    }

    public String getResiste() {
        return resiste;
    }

    public String getSalud() {
        return salud;
    }

    public String getSalirDelJuego() {
        return salirDelJuego;
    }

    public String getPausa() {
        return pausa;
    }

    public String getJugar() {
        return jugar;
    }

    public String getAyuda() {
        return ayuda;
    }

    public String getDebesResistir() {
        return debesResistir;
    }

    public String getUltimoJuego() {
        return ultimoJuego;
    }

    public String getMejorPuntaje() {
        return mejorPuntaje;
    }

    public String getTocaLaPantalla() {
        return tocaLaPantalla;
    }

    public String getInicio() {
        return inicio;
    }

    public String getMisJuegos() {
        return misJuegos;
    }

    public String getCanal() {
        return canal;
    }

    public String getEsUnPequenoJuego() {
        return esUnPequenoJuego;
    }

    public String getContacto() {
        return contacto;
    }

    public String getAcercaDe() {
        return acercaDe;
    }

    public String getNuevoRecord() {
        return nuevoRecord;
    }

    public String getEnemigos() {
        return enemigos;
    }

    /**
     * The padded label for the time row, unlike getTiempo, which returns the plain word.
     */
    public String getTiempo2() {
        return tiempo2;
    }

    public String getEficiencia2() {
        return eficiencia2;
    }

    public String getBono() {
        return bono;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Used by Pantalla_set_idioma to label the English button.
     */
    public String getEng() {
        return eng;
    }

    public String getPor() {
        return por;
    }

    /**
     * Returns the esp field, which every setter sets to "SPA"; it is only a label, separate from
     * the lowercase code "spa" that Pantalla_set_idioma passes to game.setIdioma.
     */
    public String getEsp() {
        return esp;
    }

    /**
     * Returns the translated word for language, "Idioma" or "Lang", not the stored language code
     * that game.getIdioma returns.
     */
    public String getIdioma() {
        return idioma;
    }
}
