/*
 * One-method callback that hands an implementer a list of token strings.
 */
package com.quamenix.engpregnancy.helper;

import java.util.ArrayList;

public interface NotificationCallBack {
    void sendNotification(ArrayList<String> tokens);
}
