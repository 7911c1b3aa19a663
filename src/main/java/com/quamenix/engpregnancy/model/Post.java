/*
 * Holds a forum post for display. Compared with the stored form it adds post_id and a formatted
 * time string, and it has no like counter and no Timestamp. Only array can change after
 * construction, through setArray, so a like can swap in a new list without rebuilding the post.
 */
package com.quamenix.engpregnancy.model;

import java.util.ArrayList;

/**
 * A forum post as the lists show it; time is the post's time, already formatted.
 */
public class Post {

    private final String description;
    private final String imageUrl;
    private final boolean status;
    private final String uid;
    /**
     * The post's document id; opening a row passes it on as the post_id extra.
     */
    private final String post_id;
    private final String personName;
    private final String personImage;
    private final int answers;
    private final int views;
    /**
     * Not final, unlike the other fields; the row's like count is this list's size, so replacing
     * the list changes the number shown.
     */
    private ArrayList<String> array;
    private final String time;
    /**
     * Begins with the author's uid, and a like from the list adds the liker's uid.
     */
    private final ArrayList<String> notificationarray;

    public Post(String description, String imageUrl, boolean status, String uid, String post_id, String personName,
                String personImage, int answers, int views, ArrayList<String> array, String time,
                ArrayList<String> notificationarray) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.uid = uid;
        this.post_id = post_id;
        this.personName = personName;
        this.personImage = personImage;
        this.answers = answers;
        this.views = views;
        this.array = array;
        this.time = time;
        this.notificationarray = notificationarray;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getPost_id() {
        return post_id;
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

    /**
     * The uids of the users who like the post.
     */
    public ArrayList<String> getArray() {
        return array;
    }

    public void setArray(ArrayList<String> array) {
        this.array = array;
    }

    public String getTime() {
        return time;
    }

    public ArrayList<String> getNotificationarray() {
        return notificationarray;
    }
}
