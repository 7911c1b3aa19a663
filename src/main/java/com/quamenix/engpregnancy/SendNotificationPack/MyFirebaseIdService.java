/*
 * Receives each refreshed messaging token and only passes it to the base service; nothing is
 * stored or sent.
 */
package com.quamenix.engpregnancy.SendNotificationPack;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

}
