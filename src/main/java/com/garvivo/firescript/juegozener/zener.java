/*
 * Runs a 25-card guessing game. Tapping one of the five symbol buttons calls dale, which disables
 * the buttons for about a second with a progress bar. It then draws a random number 0–4, shows the
 * matching symbol on carta2 and compares it with the tapped button to update the hit and miss
 * counts and the percentage. Sig re-enables the symbol buttons and puts the card back face down
 * for the next guess. After the 25th card the results go to actresultado as string extras, and the
 * hit count is stored in "datos"/"max" when it beats the saved record. The fields counter, pos,
 * aciertos and fallos live across timer callbacks for the whole game.
 */
package com.garvivo.firescript.juegozener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class zener extends AppCompatActivity {

    private ImageButton carta, carta2, circulo, cruz, ola, estrella, cuadrado;
    private TextView por, posi, txt_in, txt_co, estado, ale;
    /**
     * Recomputed after every card from aciertos over a fixed 25, not over the cards drawn so far.
     */
    double porcentaje = 0;
    private ProgressBar  pb;
    private InterstitialAd mInterstitialAd;
    /**
     * Counts timer ticks to drive the progress bar; Sig and the end of onFinish reset it to 0.
     */
    int counter;
    boolean next;
    /**
     * Seeded with the current time, so each launch gives a different card sequence.
     */
    Random aleatorio = new Random(System.currentTimeMillis());
    /**
     * Incremented in onFinish before it is shown, so the first draw reads "Carta: 1 / 25", and the
     * game ends when it reaches 25.
     */
    int pos = 0; //posicion de carta que esta acrtualmente (para arrancar)
    int aciertos = 0; //contador de aciertos
    int fallos = 0; //contador de fallos
    private AdView mAdView;
    //Puntuación Maxima
    String puntS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zener);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        //Creamos el ad interstiitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //Referencias
        carta = findViewById(R.id.carta);
        carta2 = findViewById(R.id.carta2);
        circulo = findViewById(R.id.circulo);
        cruz = findViewById(R.id.cruz);
        ola = findViewById(R.id.ola);
        cuadrado = findViewById(R.id.cuadrado);
        estrella = findViewById(R.id.estrella);
        ale = findViewById(R.id.ale);
        posi = findViewById(R.id.posi);
        estado = findViewById(R.id.estado);
        txt_co = findViewById(R.id.txt_co);
        txt_in = findViewById(R.id.txt_in);
        por = findViewById(R.id.por);
        pb = findViewById(R.id.pb);
        //Estilo a la barra del progreso
        pb.setScaleY(3f);
        pb.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        // carta2 starts on its face-down image; onFinish replaces it with the drawn symbol.
        carta2.setBackgroundResource(R.drawable.carta2);
    }

    public void Jugar (View view) {

    }

    /**
     * Clears the progress bar and counter, re-enables the five symbol buttons and turns carta2
     * face down while disabling it. Only a new guess can start the next round.
     */
    public void Sig (View view) {
        next = true;
        pb.setProgress(0);
        counter = 0;
        // next was set to true just above, so this block runs on every call.
        if (next) {
            circulo.setEnabled(true);
            ola.setEnabled(true);
            cruz.setEnabled(true);
            cuadrado.setEnabled(true);
            estrella.setEnabled(true);
            carta2.setBackgroundResource(R.drawable.carta2);
            carta2.setEnabled(false);
        }
    }

    /**
     * view is the tapped symbol button. The anonymous timer captures it, and onFinish reads its id
     * to judge the guess. Each call starts a new timer of 1000 ms with a 1000 ms interval.
     */
    public void dale (View view) {
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long milisecondsUntilFinished) {
                // After a reset counter is 0, so the first tick moves it to 1 and fills the bar
                // (progress 1 of max 1). The tick also disables every button so a second tap
                // cannot start another timer for the same card. The else branch only resets a
                // counter that has already gone past 1.
                if (counter <= 1) {
                    pb.setVisibility(View.VISIBLE);
                    carta2.setEnabled(false);
                    counter++;
                    pb.setProgress(counter);
                    pb.setMax(1);
                    circulo.setEnabled(false);
                    ola.setEnabled(false);
                    cruz.setEnabled(false);
                    cuadrado.setEnabled(false);
                    estrella.setEnabled(false);
                } else {
                    counter = 0;
                }
            }

            @Override
            public void onFinish() {
                // carta2 becomes clickable while the symbols stay disabled until Sig runs.
                carta2.setEnabled(true);
                circulo.setEnabled(false);
                ola.setEnabled(false);
                cruz.setEnabled(false);
                cuadrado.setEnabled(false);
                estrella.setEnabled(false);
                carta2.setBackgroundResource(R.drawable.carta2);
                carta2.setVisibility(View.VISIBLE);
                pos++; //arranca el valor del contador de la carta actual
                posi.setText("Carta: " + pos + " / 25");

                // (4 - 0) + 1 is 5, so numero is 0 to 4. In the ifs and the switch below, 0 is
                // circulo, 1 cruz, 2 ola/olas, 3 cuadrado and 4 estrella.
                int numero = aleatorio.nextInt((4 - 0) + 1);
                // Shows the raw drawn number next to the card.
                ale.setText(String.valueOf(numero));

                // Mid-game interstitial at the tenth card, shown only if it has finished loading
                // by then.
                if (pos == 10){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                //select de las cartas aleatoriamente que haya salido dado caso a mi numero
                if (numero == 0) {
                    carta2.setBackgroundResource(R.drawable.circulo);
                } if (numero == 1) {
                    carta2.setBackgroundResource(R.drawable.cruz);
                } if (numero == 2) {
                    carta2.setBackgroundResource(R.drawable.olas);
                } if (numero == 3) {
                    carta2.setBackgroundResource(R.drawable.cuadrado);
                } if (numero == 4) {
                    carta2.setBackgroundResource(R.drawable.estrella);
                }

                // Compares the tapped button's id with the drawn number. For example, tapping cruz
                // when numero is 1 counts a hit; any other number counts a miss. Each branch ends
                // with break, so there is no fall-through. An id outside these five cases changes
                // neither count.
                switch (view.getId()) {
                    case R.id.circulo:
                        if(numero == 0){
                            estado.setText("Correcto");
                            aciertos++;
                            txt_co.setText("Aciertos: " + aciertos);
                            break;
                        } else {
                            estado.setText("Incorrecto");
                            fallos++;
                            txt_in.setText("Fallos: " + fallos);
                            break;
                        }
                    case R.id.cruz:
                        if(numero == 1){
                            estado.setText("Correcto");
                            aciertos++;
                            txt_co.setText("Aciertos: " + aciertos);
                            break;
                        } else {
                            estado.setText("Incorrecto");
                            fallos++;
                            txt_in.setText("Fallos: " + fallos);
                            break;
                        }
                    case R.id.ola:
                        if(numero == 2){
                            estado.setText("Correcto");
                            aciertos++;
                            txt_co.setText("Aciertos: " + aciertos);
                            break;
                        } else {
                            estado.setText("Incorrecto");
                            fallos++;
                            txt_in.setText("Fallos: " + fallos);
                            break;
                        }
                    case R.id.cuadrado:
                        if(numero == 3){
                            estado.setText("Correcto");
                            aciertos++;
                            txt_co.setText("Aciertos: " + aciertos);
                            break;
                        } else {
                            estado.setText("Incorrecto");
                            fallos++;
                            txt_in.setText("Fallos: " + fallos);
                            break;
                        }
                    case R.id.estrella:
                        if(numero == 4){
                            estado.setText("Correcto");
                            aciertos++;
                            txt_co.setText("Aciertos: " + aciertos);
                            break;
                        } else {
                            estado.setText("Incorrecto");
                            fallos++;
                            txt_in.setText("Fallos: " + fallos);
                            break;
                        }
                }

                //Calculo del aciertos en base a un porcentaje
                porcentaje = (double) aciertos/25*100;
                por.setText(String.valueOf(porcentaje));

                // Reached only after the 25th card has been scored.
                if (pos >= 25) {
                    // Show the ad if it's ready.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    // The labels are overwritten with bare numbers because actresultado parses
                    // "dato2" with Integer.parseInt. A value such as "Aciertos: 7" would not
                    // parse.
                    txt_in.setText(String.valueOf(fallos));
                    txt_co.setText(String.valueOf(aciertos));
                    Intent inte = new Intent(zener.this, actresultado.class);
                    // The percentage text, for example "28.0", which actresultado shows followed
                    // by " %".
                    inte.putExtra("dato", por.getText().toString());
                    inte.putExtra("dato2", txt_co.getText().toString());
                    inte.putExtra("dato3", txt_in.getText().toString());

                    SharedPreferences prefs =
                            getSharedPreferences("datos",Context.MODE_PRIVATE);
                    // Defaults to "" when no game has been recorded yet.
                    String puntC = prefs.getString("max", "");

                    try {
                        // An empty or non-numeric record throws here, and the catch stores the hit
                        // count as the first record. Only a higher count replaces an existing record.
                        int puntD = Integer.parseInt(puntC);
                        if(aciertos > puntD){
                            // Hemos batido el record
                            puntS= String.valueOf(aciertos);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("max", puntS);
                            editor.commit();}
                    } catch (NumberFormatException e)
                    {
                        puntS = String.valueOf(aciertos);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("max", puntS);
                        editor.commit();
                    }

                    // The results screen starts after the record has been saved, and this activity
                    // is not finished.
                    startActivity(inte);
                }
                // Resets the bar and the tick counter, so the next timer's first tick again starts
                // from 0 and fills the bar.
                pb.setProgress(0);
                counter = 0;
            }
        }.start();
    }

}
