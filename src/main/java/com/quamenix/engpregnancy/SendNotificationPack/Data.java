/*
 * Holds a notification's title and message text, filled either through the two-argument
 * constructor or through the setters after the empty constructor.
 */
package com.quamenix.engpregnancy.SendNotificationPack;

public class Data {

   private String Title ;
    private String Message ;




    public Data(String title, String message) {
        Title = title;
        Message = message;

    }

    public Data() {
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


}
