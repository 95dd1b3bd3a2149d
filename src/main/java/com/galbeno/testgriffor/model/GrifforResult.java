/*
 * A test result stored with Sugar. Gson fills the score, comment and three percentages from the
 * server's JSON, and these have only getters. The pseudo, age and certificate image URL are set
 * later on the phone, and the record is then saved again.
 */
package com.galbeno.testgriffor.model;

import com.orm.SugarRecord;

/**
 * A test result as the server computes it, kept on the phone with Sugar.
 */
public class GrifforResult extends SugarRecord {

    private int score;
    private String commentaire;
    /**
     * These are boxed, so a percentage missing from the JSON stays null rather than 0.
     */
    private Double pctReponsesPositivesSexe;
    private Double pctReponsesPositivesDrogues;
    private Double pctReponsesPositivesAlcool;
    private String userName;
    /**
     * Stays null when no usable age was given; RESTClient leaves null values out of the
     * certificate request.
     */
    private Integer age;
    /**
     * Null until a certificate request succeeds; DataService sets it and then saves the record.
     */
    private String imageURL;

    public int getScore() {
        return score;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public Double getPctReponsesPositivesSexe() {
        return pctReponsesPositivesSexe;
    }

    public Double getPctReponsesPositivesDrogues() {
        return pctReponsesPositivesDrogues;
    }

    public Double getPctReponsesPositivesAlcool() {
        return pctReponsesPositivesAlcool;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
