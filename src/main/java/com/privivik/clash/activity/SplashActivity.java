/*
 * Opens ButtonActivity at launch and finishes itself, so Back from the grid does not return here.
 */
package com.privivik.clash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ButtonActivity.class);
        startActivity(intent);
        finish();
    }

}
