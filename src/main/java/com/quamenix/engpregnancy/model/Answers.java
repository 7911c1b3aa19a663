/*
 * Holds one answer to a post in two shapes. The five-argument constructor builds the one written
 * to the store, with a Timestamp. The six-argument one builds an answer read back, with its
 * document id and a formatted time instead. Fields the chosen constructor doesn't set stay null,
 * so getDoc_id and getTime are null on the written form and getTimestamp is null on the read one.
 */
package com.quamenix.engpregnancy.model;

import com.google.firebase.Timestamp;

/**
 * An answer to a post. The five-argument form is written to the post's "Answers" collection; the
 * six-argument form is one read back, with its document id and formatted time.
 */
public class Answers {

    private String answer;
    private final String uid;
    private String doc_id;
    private final String personName;
    private final String personImage;
    private Timestamp timestamp;
    private String time;

    public Answers(String answer, String uid, String personName, String personImage, Timestamp timestamp) {
        this.answer = answer;
        this.uid = uid;
        this.personName = personName;
        this.personImage = personImage;
        this.timestamp = timestamp;
    }

    public Answers(String answer, String uid, String doc_id, String personName, String personImage, String time) {
        this.answer = answer;
        this.uid = uid;
        this.doc_id = doc_id;
        this.personName = personName;
        this.personImage = personImage;
        this.time = time;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * The answer text is the only field that can change after construction.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUid() {
        return uid;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonImage() {
        return personImage;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public String getTime() {
        return time;
    }
}
