/*
 * Stand-in for Firebase messaging's SendException, in place of the library: the members the SDK
 * calls. The error code is read from the message, as the server's error text names it.
 */
package com.google.firebase.messaging;

import java.util.Locale;

public final class SendException extends Exception {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_SIZE = 2;
    public static final int ERROR_TOO_MANY_MESSAGES = 4;

    private final int errorCode;

    public SendException(String error) {
        super(error);
        String code = error == null ? "" : error.toLowerCase(Locale.US);
        // missing_to and other texts the library maps give 0 here.
        if (code.equals("messagetoobig")) errorCode = ERROR_SIZE;
        else if (code.equals("toomanymessages")) errorCode = ERROR_TOO_MANY_MESSAGES;
        else errorCode = ERROR_UNKNOWN;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
