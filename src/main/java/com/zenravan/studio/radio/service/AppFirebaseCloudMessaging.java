/*
 * Empty subclass of FirebaseMessagingService with no handling of its own.
 */
package com.zenravan.studio.radio.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class AppFirebaseCloudMessaging extends FirebaseMessagingService {
}
