/*
 * Lists the user's saved results and opens one in ResultActivity when it is tapped. Each onResume
 * posts a GetAllResults request on the bus, and onReceiveAllResults hides the loading view and
 * fills the adapter, or shows a toast when the list is null. The list shows its empty view while
 * the adapter has no rows. Entering, leaving and opening a result all use slide transitions.
 */
package com.galbeno.testgriffor.gui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.galbeno.testgriffor.R;
import com.galbeno.testgriffor.bus.GetAllResults;
import com.galbeno.testgriffor.bus.ReceiveAllResultsEvent;
import com.galbeno.testgriffor.util.ResultAdapter;

public class ResultListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = ResultListActivity.class.getSimpleName();
    private ListView listView;
    private ResultAdapter resultAdapter;
    private View loadingView;
    private TextView emptyListText;

    public static Intent createActivity(Context c) {
        return new Intent(c, ResultListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides this screen in from the right while the previous one moves to the background;
        // quit plays the reverse.
        overridePendingTransition(R.anim.slide_from_right, R.anim.go_background);

        setContentView(R.layout.activity_resutl_list);
        listView = findViewById(android.R.id.list);
        emptyListText = findViewById(R.id.emptyListText);
        emptyListText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        loadingView = findViewById(R.id.loading);
        // The adapter starts with no data and is filled only when the reply arrives.
        resultAdapter = new ResultAdapter(this, getLayoutInflater(), null);
        listView.setAdapter(resultAdapter);
        listView.setOnItemClickListener(this);
        // The list itself switches between its rows and this empty view, depending on the
        // adapter's count.
        listView.setEmptyView(findViewById(android.R.id.empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list refreshes after returning from a result screen.
        bus.post(new GetAllResults());
    }

    @Subscribe
    public void onReceiveAllResults(ReceiveAllResultsEvent event) {
        // The loading view is hidden whether or not the request succeeded.
        loadingView.setVisibility(View.GONE);
        if (event.getResultList() == null) {
            Toast.makeText(this, "Unable to retrieve your results", Toast.LENGTH_SHORT).show();
        } else
            resultAdapter.update(event.getResultList());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            quit();
            return true;
        } else
            return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        quit();
    }

    /**
     * Finishes first, then sets the exit transition, the mirror of the one used in onCreate.
     */
    @Override
    public void quit() {
        finish();
        overridePendingTransition(R.anim.go_foreground, R.anim.slide_to_right);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id from the adapter is passed as the result id, so it must be a positive stored
        // id, or ResultActivity shows an error and closes.
        startActivity(ResultActivity.createIntent(this, id));
        overridePendingTransition(R.anim.slide_from_right, R.anim.go_background);
    }
}
