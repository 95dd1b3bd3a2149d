/*
 * Drives a question-and-answer screen over an event bus. onResume asks for the first question by
 * posting a GetQuestionEvent with null, and each tap on an answer posts another GetQuestionEvent
 * holding the current question and the chosen answer. The subscribed handlers either render the
 * incoming question or open the result screen. currentQuestion is the shared state: it is saved as
 * JSON and restored before onResume, and gameStarted keeps onResume from requesting a new question
 * after a restore or a return to the screen.
 */
package com.galbeno.testgriffor.gui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.galbeno.testgriffor.R;
import com.galbeno.testgriffor.bus.GetQuestionEvent;
import com.galbeno.testgriffor.bus.ReceiveQuestionEvent;
import com.galbeno.testgriffor.bus.ReceiveResultEvent;
import com.galbeno.testgriffor.model.GrifforAnswer;
import com.galbeno.testgriffor.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    /**
     * Builds the Intent that opens this screen. It carries no extras, because the first question
     * is fetched after the screen starts.
     */
    public static Intent createActivity(Context context) {
        return new Intent(context, QuestionActivity.class);
    }
    private static final String TAG = "QuestionActivity";

    @BindView(R.id.answersContainer)
    LinearLayout answersContainer;
    @BindView(R.id.questionStatement)
    TextView questionStatement;
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.percentBar)
    FrameLayout percentBarView;

    private GrifforAnswer currentQuestion;
    private boolean gameStarted = false;
    /**
     * Bundle key for the JSON of currentQuestion; onSaveInstanceState and onRestoreInstanceState
     * must use the same key.
     */
    private static String ON_RESTORE_KEY = "ON_RESTORE_KEY";


    /**
     * Every answer button built in render shares this listener. It turns the tapped label back
     * into an int: for a yes/no question (QCM of 0), the yes label gives 1 and any other label
     * gives 0. Otherwise the label is parsed as the index that render wrote, so with QCM 4,
     * tapping "2" sends answer 2.
     */
    View.OnClickListener answerButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The loading view stays visible until onReceiveQuestionEvent hides it.
            loadingView.setVisibility(View.VISIBLE);
            GetQuestionEvent e = new GetQuestionEvent(currentQuestion);
            int rep = 0;
            if (currentQuestion.getQuestion().getQCM() == 0) {
                String answerYes = getString(R.string.yes);
                String buttonAnswer = ((Button)view).getText().toString();

                if (buttonAnswer.equals(answerYes)){
                    rep = 1;
                }
            }else {
                // This parse depends on render labelling the buttons with plain numbers; any other
                // label text would make parseInt throw.
                rep = Integer.parseInt(((Button) view).getText().toString());
            }

            e.setAnswer(rep);
            bus.post(e);
        }
    };

    private int screenWidth;
    private int percentBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_question);
            overridePendingTransition(R.anim.slide_from_right, R.anim.go_background);
            ButterKnife.bind(this);

        Typeface robotoLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        questionStatement.setTypeface(robotoLight);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Width in pixels that the percent bar is scaled against in render.
        screenWidth = displaymetrics.widthPixels;

        //initialiser la hauteur de la barre de progression
        percentBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Gson writes "null" when no question was loaded, and reading that back gives null, hence
        // the check below.
        currentQuestion = new Gson().fromJson(savedInstanceState.getString(ON_RESTORE_KEY), GrifforAnswer.class);
        // aucune question n'etait encore chargee: onResume en redemandera une
        if (currentQuestion == null) {
            return;
        }
        render(currentQuestion);
        // Restore runs before onResume, so setting the flag here stops onResume from requesting
        // another question over the restored one.
        gameStarted = true;
        loadingView.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume with no question loaded or restored sends a request; the event carries
        // null because no question exists yet.
        if (!gameStarted) {
            bus.post(new GetQuestionEvent(null));
            gameStarted = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        //on conserve la question en cours

        super.onSaveInstanceState(outState);
        // A null currentQuestion is stored as the string "null", which the restore step reads back
        // as null.
        outState.putString(ON_RESTORE_KEY, new Gson().toJson(currentQuestion));
    }

    private void render(GrifforAnswer question){
        //supprimer tous les contenus de l'interface
        questionStatement.setText(question.getQuestion().getIntitule());
        answersContainer.removeAllViews();

        List<String> valuesOfItems = new ArrayList<>();


        // A QCM of 0 yields two buttons, yes and no; a QCM of n yields n buttons labelled "0" to
        // "n-1".
        int nbPossibleResponse = question.getQuestion().getQCM();

        if(nbPossibleResponse  != 0){
            for(int i = 0; i < question.getQuestion().getQCM(); i++){
                valuesOfItems.add(i+"");
            }
        }else{
            valuesOfItems.add(getString(R.string.yes));

            valuesOfItems.add(getString(R.string.no));
        }

        for (String item : valuesOfItems) {
            Button itemView = new Button(this);
            itemView.setText(item);

            itemView.setOnClickListener(answerButtonListener);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 16dp bottom margin separates the stacked full-width buttons.
            layoutParams.bottomMargin = (int) AndroidUtils.dp2px(this, 16);

            itemView.setLayoutParams(layoutParams);

            answersContainer.addView(itemView);
        }

        //Dessiner la barre de pourcentage
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) (screenWidth*question.getProgression().getPct()),
                percentBarHeight
        );
        // The bar width is the screen width times the progression pct, so a pct of 0.25 on a 1080
        // px screen gives a 270 px bar, 3dp tall and centred.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        percentBarView.setLayoutParams(params);
    }

    @Subscribe
    public void onReceiveQuestionEvent(ReceiveQuestionEvent e) {
        Log.v(TAG, "ReceiveQuestionEvent recu");
        // On failure, currentQuestion and the shown buttons stay as they were, and the loading
        // view is hidden in both cases so the user can tap again.
        if (e.isSuccess()) {
            currentQuestion = e.getData(); // on stocke la question retournee par l'api
            render(currentQuestion);
        } else {
            Toast.makeText(this, getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        }
        // on cache la progress bar apres le chargement
        loadingView.setVisibility(View.GONE);
    }


    @Subscribe
    public void onReceiveResultEvent(ReceiveResultEvent e){
        Long resultID = e.getResultID();

        // A result id of zero or below counts as an error, and the user stays on the question.
        if (resultID <= 0 ){
            Toast.makeText(QuestionActivity.this, getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        }else{
            startActivity(ResultActivity.createIntent(QuestionActivity.this, resultID));
            // Finishing removes this screen, so going back from the results does not return to a
            // finished quiz.
            finish();
        }

    }

    /***************
     *  Navigation
     ***************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() ==  android.R.id.home) {
            quit();
            return true;
        }
        // Returning false leaves other menu items unconsumed.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        quit();
    }
}
