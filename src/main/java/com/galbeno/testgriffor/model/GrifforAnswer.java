package com.galbeno.testgriffor.model;

/**
 * A question of a running test as the server sends it; a null question means the test is over.
 */
public class GrifforAnswer {

    private long testId;
    private Question question;
    private Progression progression;

    public long getTestId() {
        return testId;
    }

    public Question getQuestion() {
        return question;
    }

    public Progression getProgression() {
        return progression;
    }

    public static class Question {
        private String intitule;
        /**
         * 0 for a yes/no question, else the number of answers "0" to QCM - 1.
         */
        private int QCM;

        public String getIntitule() {
            return intitule;
        }

        public int getQCM() {
            return QCM;
        }
    }

    public static class Progression {
        /**
         * Share of the test already answered, from 0 to 1.
         */
        private float pct;

        public float getPct() {
            return pct;
        }
    }
}
