/*
 * Shows the end-of-game results that zener sends as string extras: "dato" (percentage), "dato2"
 * (hit count) and "dato3" (miss count). A message is picked from the hit count, and a banner ad is
 * loaded. An interstitial is loaded in onCreate and shown, if ready, only when Inicio sends the
 * player back to MainActivity.
 */
package com.garvivo.firescript.juegozener;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class actresultado extends AppCompatActivity {
    private TextView resultado;
    private TextView aciertos;
    private TextView fallos;
    private TextView texto;
    private AdView mAdView;
    /**
     * Created and loaded in onCreate; Inicio is the only place that reads isLoaded and shows it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_actresultado);
        //Referencias
        resultado = findViewById(R.id.resultado);
        aciertos = findViewById(R.id.aciertos);
        fallos = findViewById(R.id.fallos);
        texto = findViewById(R.id.texto);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        //Creamos el ad interstiitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // "dato" is the text of zener's percentage view, for example "20.0" for 5 hits, so the
        // label reads "El resultado es 20.0 %".
        String porcentaje = getIntent().getStringExtra("dato");
        resultado.setText("El resultado es " + porcentaje + " %");
        String numAciertos = getIntent().getStringExtra("dato2");
        aciertos.setText("¡Has tenido " + numAciertos + " aciertos!");
        String numFallos = getIntent().getStringExtra("dato3");
        fallos.setText("¡Has tenido " + numFallos + " fallos!");
        // This relies on zener putting the bare number into "dato2", for example "7".
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, and nothing
        // here catches it.
        int puntos = Integer.parseInt(numAciertos);

        // The ifs are not chained with else, but their conditions do not overlap, so at most one
        // message is set. For example, 12 hits matches only the final "> 10" branch. A negative
        // count matches none and leaves the layout's own text.
        if (puntos == 0) {
            texto.setText("¡Intentalo de nuevo a ver si puedes aumentar ese número!");
        } if (puntos == 1) {
            texto.setText("¡Intentalo de nuevo a ver si puedes aumentar ese número!");
        } if (puntos == 2) {
            texto.setText("Solo 2... \n\n" + "¡Intentalo de nuevo a ver si puedes aumentar ese número!");
        } if (puntos == 3) {
            texto.setText("Tres aciertos... \n" + "¡Intentalo de nuevo a ver si puedes aumentar ese número!");
        } if (puntos == 4) {
            texto.setText("Acertar cuatro cartas está dentro del rango de probabilidad\n" + "¡Inténtalo de nuevo!");
        } if (puntos == 5) {
            texto.setText("Has hecho un 20% que está en el rango dentro de la probabilidad de acierto entre 25 cartas");
        } if (puntos == 6) {
            texto.setText("Has acertado 6 cartas de 25\n" + "Todavía está en el rango de probabilidad entre 25 cartas");
        } if (puntos == 7) {
            texto.setText("Has acertado 7 cartas de 25.\n" + " Esto ya se sale un poco de la ley de la probabilidad... curioso");
        } if (puntos == 8) {
            texto.setText("¡Has acertado 8 cartas de 25! \n" + "¡Increíble cómo se rompe la ley de probabilidad! \n\n" + "¿o será solo casualidad?");
        } if (puntos == 9) {
            texto.setText("Según la ley de probabilidad deberías haber acertado 5 de 25, \n"+ "¡pero han sido 9! ¿será que has podido adivinar la carta?");
        } if (puntos == 10) {
            texto.setText("¡Has acertado 10 cartas de 25 con 5 diferentes tipos! \n" +
                    "Esto si que es romper la ley de probabilidad... ¿habrás sido capaz de adivinar la carta o has manipulado el propio campo electromagnético del móvil?");
        } if (puntos > 10) {
            texto.setText("¡Parece ser que tienes algún potencial mental!\n" +
                    "De verdad, esto ya no entra en la ley de probabilidad.\n" +
                    "Acabas de hacer magia...");
        }
    }

    /**
     * Shows the interstitial when it is ready, then always starts MainActivity. That start creates
     * a new instance, which reads the record again from preferences.
     */
    public void Inicio (View view) {
        // isLoaded is false while the request is still pending or if it failed. In that case the
        // only effect is a debug log and navigation goes ahead.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        Intent resul = new Intent(this, MainActivity.class);
        startActivity(resul);
    }
}
