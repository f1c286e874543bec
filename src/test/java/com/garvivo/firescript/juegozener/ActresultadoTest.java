/*
 * Tests the result screen by launching it with the string extras the game screen sends: "dato" for
 * the percentage, "dato2" for hits and "dato3" for misses. The helper `resultado` builds that
 * intent and runs the activity through setup, and the tests then read its TextViews with
 * MainActivityTest's helpers. One test writes a record into the "datos" preferences and taps
 * Inicio, then starts the screen that was opened and checks it shows that record.
 */
package com.garvivo.firescript.juegozener;

import static com.garvivo.firescript.juegozener.MainActivityTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Result screen (jobs 6 and 7), opened with the extras that the game screen sends. */
@RunWith(RobolectricTestRunner.class)
public class ActresultadoTest {

    /**
     * Misses are derived as 25 minus hits (7 hits gives "18"). The percentage is passed as given,
     * so each caller must supply a value that matches its hit count.
     */
    private static actresultado resultado(String porcentaje, int aciertos) {
        Intent datos = new Intent().putExtra("dato", porcentaje)
                .putExtra("dato2", String.valueOf(aciertos)).putExtra("dato3", String.valueOf(25 - aciertos));
        return Robolectric.buildActivity(actresultado.class, datos).setup().get();
    }

    @Test
    public void muestraElResultado() {
        actresultado pantalla = resultado("28.0", 7);
        assertEquals("El resultado es 28.0 %", texto(pantalla, R.id.resultado));
        assertEquals("¡Has tenido 7 aciertos!", texto(pantalla, R.id.aciertos));
        assertEquals("¡Has tenido 18 fallos!", texto(pantalla, R.id.fallos));
        assertTrue(texto(pantalla, R.id.texto).startsWith("Has acertado 7 cartas de 25."));
    }

    @Test
    public void vuelveAlInicioConElRecord() {
        actresultado pantalla = resultado("36.0", 9);
        // The record is written before the tap so that the start screen built afterwards reads
        // "9". commit() writes synchronously, so the value is stored before the next step runs.
        pantalla.getSharedPreferences("datos", Context.MODE_PRIVATE).edit().putString("max", "9").commit();
        MainActivityTest.tap(pantalla, "Inicio");

        // This log line under "TAG" shows that the tap took the branch where the interstitial
        // reported it was not loaded.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(l -> l.msg.equals("The interstitial wasn't loaded yet.")));
        Intent inicio = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so the start screen is
        // built here from that intent.
        MainActivity principal = Robolectric.buildActivity(MainActivity.class, inicio).setup().get();
        assertEquals("Aciertos máx: 9", texto(principal, R.id.high));
    }

    @Test
    public void mensajeSegunLosAciertos() {
        // Three hit counts cover different messages: 2 hits, 5 hits (20%) and 14 hits (56%).
        assertEquals("Solo 2... \n\n¡Intentalo de nuevo a ver si puedes aumentar ese número!",
                texto(resultado("8.0", 2), R.id.texto));
        assertEquals("Has hecho un 20% que está en el rango dentro de la probabilidad de acierto entre 25 cartas",
                texto(resultado("20.0", 5), R.id.texto));
        assertTrue(texto(resultado("56.0", 14), R.id.texto).startsWith("¡Parece ser que tienes algún potencial mental!"));
    }
}
