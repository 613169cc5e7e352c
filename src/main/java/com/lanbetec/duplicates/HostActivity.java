package com.lanbetec.duplicates;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens: each shows the language chosen on the language screens. */
public class HostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DialogUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
    }
}
