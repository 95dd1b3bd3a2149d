package com.galbeno.testgriffor.network;

import com.galbeno.testgriffor.model.GrifforAnswer;
import com.galbeno.testgriffor.model.GrifforResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

/*
 * Client HTTP du serveur du test; les reponses sont en JSON
 * */
public class RESTClient {

    /**
     * The setting that gives the server's address; by default the server runs on this machine.
     */
    public static final String SERVER_PROPERTY = "griffor.server";
    private static final String DEFAULT_SERVER = "http://localhost:8089/";

    public static class GrifforException extends Exception {
        public GrifforException(Throwable cause) {
            super(cause);
        }
    }

    public GrifforAnswer startTest(String local) throws GrifforException {
        return get(GrifforAnswer.class, "test", "lang", local);
    }

    public GrifforAnswer answer(GrifforAnswer q, int answer) throws GrifforException {
        return get(GrifforAnswer.class, "answer", "test", q.getTestId(), "answer", answer);
    }

    public GrifforResult getResult(GrifforAnswer q) throws GrifforException {
        return get(GrifforResult.class, "result", "test", q.getTestId());
    }

    /**
     * Returns the URL of the certificate image made for the result's pseudo, age and score.
     */
    public String getCertificat(GrifforResult result) throws GrifforException {
        return get(String.class, "certificat", "pseudo", result.getUserName(), "age", result.getAge(),
                "score", result.getScore());
    }

    /**
     * GETs the action with its parameters, given as name and value pairs; null values are left out.
     */
    private <T> T get(Class<T> type, String action, Object... params) throws GrifforException {
        StringBuilder url = new StringBuilder(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)).append(action).append('?');
        try {
            for (int i = 0; i < params.length; i += 2) {
                if (params[i + 1] != null) {
                    url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1].toString(), "UTF-8")).append('&');
                }
            }
            try (Reader in = new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8")) {
                return new Gson().fromJson(in, type);
            }
        } catch (IOException | JsonParseException e) {
            throw new GrifforException(e);
        }
    }
}
