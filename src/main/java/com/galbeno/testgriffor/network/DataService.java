/*
 * Answers request events posted on the Otto bus. Each subscriber method hands its work to one
 * single-thread executor, so REST calls and database reads and writes run off the main thread, one
 * at a time, in the order they arrive. Each outcome goes back through post() as a reply event on
 * the main looper. An answer that has no next question becomes a GetResultEvent, which this same
 * service picks up to fetch, store and report the result. Failures come back as an error-carrying
 * ReceiveQuestionEvent, an id of 0, a null result or a null list.
 */
package com.galbeno.testgriffor.network;

import android.os.Handler;
import android.os.Looper;

import com.galbeno.testgriffor.bus.GetAllResults;
import com.galbeno.testgriffor.bus.GetCertificatEvent;
import com.galbeno.testgriffor.bus.GetQuestionEvent;
import com.galbeno.testgriffor.bus.GetResultEvent;
import com.galbeno.testgriffor.bus.ReceiveAllResultsEvent;
import com.galbeno.testgriffor.bus.ReceiveCertificatEvent;
import com.galbeno.testgriffor.bus.ReceiveQuestionEvent;
import com.galbeno.testgriffor.bus.ReceiveResultEvent;
import com.galbeno.testgriffor.model.GrifforAnswer;
import com.galbeno.testgriffor.model.GrifforResult;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/*
 * Repond aux demandes postees sur le bus: les requetes tournent hors du thread principal et les
 * reponses sont postees sur le thread principal
 * */
public class DataService {

    public static final String[] AVAILABLE_LANGUAGE = {"fr", "en"};

    private final RESTClient restClient;
    private final Bus bus;
    private final String local;
    /**
     * Because there is a single worker thread, requests never overlap. A GetResultEvent queued
     * after the last answer therefore runs after every request that was already queued.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so subscribers receive replies on the main thread, where they can
     * update views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DataService(RESTClient restClient, Bus bus, String local) {
        this.restClient = restClient;
        this.bus = bus;
        this.local = local;
        // Registering here lets the service take events as soon as it is constructed; no separate
        // start call is needed.
        bus.register(this);
    }

    @Subscribe
    public void onGetQuestionEvent(final GetQuestionEvent e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A request without a question starts a new test in the language given at
                    // construction. Otherwise it sends the chosen answer for that question.
                    GrifforAnswer next = e.getQ() == null ? restClient.startTest(local)
                            : restClient.answer(e.getQ(), e.getAnswer());
                    // No next question: the test is over and its result is asked for.
                    post(next.getQuestion() == null ? new GetResultEvent(e.getQ()) : new ReceiveQuestionEvent(next));
                } catch (RESTClient.GrifforException ex) {
                    // The exception travels inside the same event type as a success, so one
                    // subscriber handles both cases.
                    post(new ReceiveQuestionEvent(ex));
                }
            }
        });
    }

    @Subscribe
    public void onGetResultEvent(final GetResultEvent e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long id;
                try {
                    // Fetches the result for the last question and stores it. The id returned by
                    // save() is what gets posted.
                    id = restClient.getResult(e.getQ()).save();
                } catch (RESTClient.GrifforException ex) {
                    // QuestionActivity takes an id of 0 as a failed result.
                    id = 0;
                }
                post(new ReceiveResultEvent(id));
            }
        });
    }

    @Subscribe
    public void onGetCertificatEvent(final GetCertificatEvent e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                GrifforResult result = e.getResult();
                try {
                    result.setImageURL(restClient.getCertificat(result));
                    // save() runs only after getCertificat returns. If that call throws, nothing
                    // is written, so the stored image URL is left as it was.
                    result.save();
                } catch (RESTClient.GrifforException ex) {
                    // A null result tells the subscriber that the certificate request failed.
                    result = null;
                }
                post(new ReceiveCertificatEvent(result));
            }
        });
    }

    @Subscribe
    public void onGetAllResults(GetAllResults e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads every stored result. A RuntimeException from that read is turned into
                    // a null list, so the subscriber still gets a reply.
                    post(new ReceiveAllResultsEvent(GrifforResult.listAll(GrifforResult.class)));
                } catch (RuntimeException ex) {
                    post(new ReceiveAllResultsEvent(null));
                }
            }
        });
    }

    /**
     * Every reply passes through here, including the internal GetResultEvent, so bus.post always
     * runs on the main thread.
     */
    private void post(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }
}
