/*
 * Tests the game screen by clicking its views inside a Robolectric activity. Tapping a symbol
 * disables all five symbols and sets the progress bar to 1. A delayed step, reached by advancing
 * the main looper one second, then shows the drawn card on carta2 and updates the counters.
 * Tapping carta2 restores the symbols for the next card. After 25 rounds the game starts
 * actresultado with the score extras. One test replaces the activity's `aleatorio` field with a
 * Random whose nextInt always returns 0, so the hits and the stored "max" record are known in
 * advance.
 */
package com.garvivo.firescript.juegozener;

import static android.os.Looper.getMainLooper;
import static com.garvivo.firescript.juegozener.MainActivityTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Random;

/** Game screen (jobs 3, 4 and 5), through its layout's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ZenerTest {
    /**
     * The two arrays are parallel: symbol i in SIMBOLOS is shown with drawable IMAGENES[i]. The
     * index read from R.id.ale selects that drawable, and circulo is index 0.
     */
    private static final int[] SIMBOLOS = {R.id.circulo, R.id.cruz, R.id.ola, R.id.cuadrado, R.id.estrella};
    private static final int[] IMAGENES = {R.drawable.circulo, R.drawable.cruz, R.drawable.olas, R.drawable.cuadrado, R.drawable.estrella};

    /**
     * JUnit creates a new test instance for each test method, so each test starts with a fresh
     * game.
     */
    private final zener juego = Robolectric.buildActivity(zener.class).setup().get();

    /** Plays 25 rounds, tapping circulo in the first `circulos` of them and cruz after. */
    private static Intent partida(zener juego, int circulos) {
        for (int i = 0; i < 25; i++) {
            juego.findViewById(i < circulos ? R.id.circulo : R.id.cruz).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // There is no carta2 tap after the 25th card, because the result intent is read right
            // after that card's reveal.
            if (i < 24) {
                juego.findViewById(R.id.carta2).performClick();
            }
        }
        return shadowOf(juego).getNextStartedActivity();
    }

    @Test
    public void adivinaUnaCarta() {
        juego.findViewById(R.id.circulo).performClick();
        // idle() runs only the tasks that are already due. This checks the state between the tap
        // and the delayed reveal.
        shadowOf(getMainLooper()).idle();
        for (int id : SIMBOLOS) {
            assertFalse(juego.findViewById(id).isEnabled());
        }
        assertEquals(1, ((ProgressBar) juego.findViewById(R.id.pb)).getProgress());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        int numero = Integer.parseInt(texto(juego, R.id.ale));
        // Circulo was tapped, so the round is a hit only when the drawn index is 0.
        boolean acierto = numero == 0;
        assertEquals("Carta: 1 / 25", texto(juego, R.id.posi));
        assertEquals(acierto ? "Correcto" : "Incorrecto", texto(juego, R.id.estado));
        assertEquals(acierto ? "Aciertos: 1" : "Aciertos: 0", texto(juego, R.id.txt_co));
        assertEquals(acierto ? "Fallos: 0" : "Fallos: 1", texto(juego, R.id.txt_in));
        // One hit out of 25 cards gives 1 / 25 * 100, which is 4.0.
        assertEquals(acierto ? "4.0" : "0.0", texto(juego, R.id.por));
        assertEquals(IMAGENES[numero], shadowOf(juego.findViewById(R.id.carta2).getBackground()).getCreatedFromResId());
        assertTrue(juego.findViewById(R.id.carta2).isEnabled());
    }

    @Test
    public void siguienteCartaHabilitaLosSimbolos() {
        juego.findViewById(R.id.estrella).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        juego.findViewById(R.id.carta2).performClick();

        for (int id : SIMBOLOS) {
            assertTrue(juego.findViewById(id).isEnabled());
        }
        assertFalse(juego.findViewById(R.id.carta2).isEnabled());
        // Progress drops from 1 back to 0 once the next card is requested.
        assertEquals(0, ((ProgressBar) juego.findViewById(R.id.pb)).getProgress());
        assertEquals(R.drawable.carta2, shadowOf(juego.findViewById(R.id.carta2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void laPartidaPuntuaLas25Cartas() {
        Intent resultado = partida(juego, 25);

        assertEquals(actresultado.class.getName(), resultado.getComponent().getClassName());
        int aciertos = Integer.parseInt(resultado.getStringExtra("dato2"));
        assertEquals(25, aciertos + Integer.parseInt(resultado.getStringExtra("dato3")));
        // With 7 hits, 7 / 25 * 100 as a double prints as "28.0", which is the text the game must
        // send.
        assertEquals(String.valueOf((double) aciertos / 25 * 100), resultado.getStringExtra("dato"));
    }

    @Test
    public void guardaElRecordSoloSiLoSupera() {
        SharedPreferences datos = juego.getSharedPreferences("datos", Context.MODE_PRIVATE);
        // {hits in the game, record stored after it}: none stored, a higher score, a lower one.
        int[][] partidas = {{3, 3}, {5, 5}, {2, 5}};
        // The order matters because the preferences persist through the loop. 3 is stored first, 5
        // replaces it, and 2 leaves 5 in place.
        for (int[] p : partidas) {
            zener otra = Robolectric.buildActivity(zener.class).setup().get();
            // Every card drawn is circulo, so each circulo tapped is a hit.
            otra.aleatorio = new Random() {
                @Override
                public int nextInt(int bound) {
                    return 0;
                }
            };
            // With every draw fixed at 0, the p[0] circulo taps are hits and the cruz taps are
            // misses.
            assertEquals(String.valueOf(p[0]), partida(otra, p[0]).getStringExtra("dato2"));
            // An empty string comes back only if "max" was never written.
            assertEquals(String.valueOf(p[1]), datos.getString("max", ""));
        }
    }
}
