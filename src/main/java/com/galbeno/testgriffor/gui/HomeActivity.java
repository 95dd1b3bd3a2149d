/*
 * Home screen: onCreate inflates the layout, binds the two TextView buttons through ButterKnife,
 * applies the Roboto Light font loaded from assets and wires each button to open another screen,
 * the question flow or the result list. ButterKnife.bind must come after setContentView, because
 * the views it looks up exist only once the layout is set.
 */
package com.galbeno.testgriffor.gui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbeno.testgriffor.R;

import java.util.Locale;

public class HomeActivity extends BaseActivity {

    private static final String TAG = "HomeActivity";

    @BindView(R.id.start_button)
    TextView startButton;
    @BindView(R.id.result_list_button)
    TextView resultListButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        Log.d(TAG, "dans le on create on a la locale: "+ Locale.getDefault().getLanguage());

        Typeface robotoLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        startButton.setTypeface(robotoLight);
        resultListButton.setTypeface(robotoLight);

        // Both anonymous listeners pass HomeActivity.this as the Context to the intent factories
        // of the target screens.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(QuestionActivity.createActivity(HomeActivity.this));
            }
        });

        resultListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ResultListActivity.createActivity(HomeActivity.this));
            }
        });
    }
}
