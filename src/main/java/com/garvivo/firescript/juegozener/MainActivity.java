/*
 * Shows the start screen: a full-screen window with a banner ad, a Spanish introduction to the
 * 25-card guessing game, and the best hit count stored under the key "max" in the private "datos"
 * preferences. The record is a plain string written by zener when a game ends. Inicio is the only
 * way forward and opens zener.
 */
package com.garvivo.firescript.juegozener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
    private TextView explicacion;
    private TextView high;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView below, because the framework
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        explicacion = findViewById(R.id.textView);
        high = findViewById(R.id.high);
        try {
            // This reads the same private "datos" file that zener
            // writes the record to.
            SharedPreferences prefs = getSharedPreferences("datos", Context.MODE_PRIVATE);
            // The record is kept as a string, not an int, and defaults to "" when no game has
            // finished yet, so the label then ends right after the colon.
            String puntS = prefs.getString("max", "");
            high.setText("Aciertos máx: " + puntS);
        } catch (NumberFormatException e) {
            SharedPreferences prefs = getSharedPreferences("datos", Context.MODE_PRIVATE);
            String puntS = prefs.getString("max", "");
            high.setText("Aciertos máx: " + puntS);
        }
        // Html.fromHtml turns the tags into styled text. The odds it states (1/5, about 5 of 25)
        // match zener drawing one of five symbols per card over 25 cards.
        explicacion.setText(Html.fromHtml("<h1>El poder de la mente</h1><br>" +
                " Aquí podrás probar tus <b>habilidades mentales.</b></br>" +
                " Este juego consta de 25 cartas que se dividen en <b>5 tipos distintos</b>." +
                "<br><br>" +
                "Tendrás que destapar <b>25 cartas</b>, intentando adivinar cuál va a salir en cada una.<br>" +
                "<br>" +
                "La <i>probabilidad de acertar</i> una carta es de un quinto (1/5)" +
                "<br><br>" +
                "Según la <b>ley de probabilidad</b> deberías tener un acierto aproximado de <b>20%</b>, es decir, <b>5 cartas acertadas de 25</b>." +
                "<br><br>" +
                "Si aciertas más de 5 cartas, el porcentaje supera el 20% y significa que se está <b>rompiendo</b> la ley de probabilidad y por ende estás realmente ‘adivinando’ o 'manipulando' la carta que sale." +
                "<br><br>" +
                "Estudios ya han demostrado que la mente puede influir sobre la materia, ya que el cuerpo humano dispone de un campo electromagnético que no deja de soltar <b>partículas</b> a nivel subatómico." +
                "<br><br>" +
                "El <b>cerebro</b> produce <b>hondas electromagnéticas</b> que influyen sobre los campos alrededor.<br>" +
                "<br>" +
                "Este juego está basado en un experimento llamado <b>'Zener'</b>    " +
                "<br><br>" +
                "<b>¿Qué porcentaje sacarás tú?</b> " +
                "<b><br><br>" +
                "<b>¿Podrás adivinar más de 5 cartas?</b><br>" +
                "<br>" +
                "<b>¡Pruébalo!</b>" +
                "<br>"));
    }
    /**
     * Public with a single View parameter, the signature a layout onClick handler needs. It starts
     * zener without finishing this screen, so this screen stays on the back stack.
     */
    public void Inicio (View view) {
        Intent inicio = new Intent(this, zener.class);
        startActivity(inicio);
    }
}
