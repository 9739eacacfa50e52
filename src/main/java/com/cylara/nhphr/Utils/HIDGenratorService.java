package com.cylara.nhphr.Utils;

import java.util.UUID;

/**
 * Makes the prefix of the app's unique ids (facility tags, new HR persons); callers append the
 * date and time.
 */
public class HIDGenratorService {

    public static String hidGenerator() {
        return "HID" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
    }
}
