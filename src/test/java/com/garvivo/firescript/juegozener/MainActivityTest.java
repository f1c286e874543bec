package com.garvivo.firescript.juegozener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Start screen (jobs 1 and 2): the stored best score, and the button that opens the game. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Clicks the view that shows the given text, as a user taps it. */
    static void tap(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The text that the activity's TextView with this id shows. */
    static String texto(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void muestraElRecordYAbreElJuego() {
        MainActivity nueva = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Aciertos máx: ", texto(nueva, R.id.high));
        assertTrue(texto(nueva, R.id.textView).startsWith("El poder de la mente"));

        nueva.getSharedPreferences("datos", Context.MODE_PRIVATE).edit().putString("max", "7").commit();
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Aciertos máx: 7", texto(inicio, R.id.high));

        tap(inicio, "Jugar");
        Intent abierta = shadowOf(inicio).getNextStartedActivity();
        assertEquals(zener.class.getName(), abierta.getComponent().getClassName());
    }
}
