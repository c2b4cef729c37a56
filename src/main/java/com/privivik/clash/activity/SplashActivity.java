package com.privivik.clash.activity;

import android.content.Intent;
import android.os.Bundle;

import e.b.c.j;

/**
 * Opens the gallery and finishes at once, so Back does not return here.
 */
public class SplashActivity extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ButtonActivity.class);
        startActivity(intent);
        finish();
    }

}
