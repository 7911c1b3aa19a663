/*
 * Carries one public integer success field and nothing else.
 */
package com.quamenix.engpregnancy.SendNotificationPack;

public class MyResponse {

    public int success;

}
