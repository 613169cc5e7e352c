package com.lanbetec.duplicates;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens. */
public class HostActivity extends AppCompatActivity {
}
