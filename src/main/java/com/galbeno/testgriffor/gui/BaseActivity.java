package com.galbeno.testgriffor.gui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.galbeno.testgriffor.GrifforApplication;
import com.galbeno.testgriffor.R;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/*
 * Activite de base: recoit le bus par dagger et y est inscrite tant qu'elle est au premier plan
 * */
public class BaseActivity extends AppCompatActivity {

    @Inject
    Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GrifforApplication) getApplication()).getComponent().inject(this);
        // Every screen but the home screen handles the up arrow in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !(this instanceof HomeActivity)) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    public void quit() {
        finish();
        overridePendingTransition(R.anim.go_foreground, R.anim.slide_to_right);
    }
}
