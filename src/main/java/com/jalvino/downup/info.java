/*
 * Looks up the help text view once in onCreate and gives each of its three buttons a listener
 * built with this activity. showInfo opens a cancelable light dialog, and the two handlers each
 * replace the whole text rather than add to it.
 */
package com.jalvino.downup;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * The help screen: two pages of help in one text view, and a note about the app in a dialog.
 */
public class info extends ActionBarActivity {
    /**
     * Package-private so MainActivityTest can read the text.
     */
    TextView infoText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info);
        infoText = (TextView) findViewById(R.id.infoText);
        findViewById(R.id.aboutButton).setOnClickListener(new InfoClickListener(this));
        findViewById(R.id.firstButton).setOnClickListener(new InfoFirstClickListener(this));
        findViewById(R.id.secondButton).setOnClickListener(new InfoSecondClickListener(this));
    }

    void showInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setMessage("A workout timer that paces each rep with a picture and a sound.");
        // Back or a tap outside closes it.
        builder.setCancelable(true);
        builder.create().show();
    }

    void handleFirstClick() {
        infoText.setText("Tap the timer to set the workout time. The slider sets how long each rep stays down. "
                + "Play starts the workout and stops it.");
    }

    void handleSecondClick() {
        infoText.setText("PRO adds leg raises, squats, the randomiser and stats.");
    }
}
