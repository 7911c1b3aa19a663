/*
 * Carries one forum post in the shape it is written to the store, with a Timestamp for when it was
 * posted. All twelve fields are final and set once, by the constructor. The two lists are kept as
 * passed, not copied, so later changes the caller makes to them show through the getters.
 */
package com.quamenix.engpregnancy.model;

import com.google.firebase.Timestamp;

import java.util.ArrayList;

/**
 * A forum post as it is written to the "Post" collection; each getter names one stored field.
 */
public class AddPost {

    private final String description;
    private final String imageUrl;
    /**
     * True for posts the forum lists; posts stored with false are left out of it.
     */
    private final boolean status;
    private final String uid;
    private final String personName;
    private final String personImage;
    private final int answers;
    private final int views;
    private final int likes;
    private final Timestamp timestamp;
    /**
     * Uids of users who like the post; the rows show this list's size as the like count.
     */
    private final ArrayList<String> array;
    /**
     * In the tests' seed data this starts with the author's uid, and a like from the list adds the
     * liker's uid as well.
     */
    private final ArrayList<String> notificationarray;

    public AddPost(String description, String imageUrl, boolean status, String uid, String personName,
                   String personImage, int answers, int views, int likes, Timestamp timestamp,
                   ArrayList<String> array, ArrayList<String> notificationarray) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.uid = uid;
        this.personName = personName;
        this.personImage = personImage;
        this.answers = answers;
        this.views = views;
        this.likes = likes;
        this.timestamp = timestamp;
        this.array = array;
        this.notificationarray = notificationarray;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isStatus() {
        return status;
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

    public int getAnswers() {
        return answers;
    }

    public int getViews() {
        return views;
    }

    public int getLikes() {
        return likes;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public ArrayList<String> getArray() {
        return array;
    }

    public ArrayList<String> getNotificationarray() {
        return notificationarray;
    }
}
