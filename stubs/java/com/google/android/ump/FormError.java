// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by
// Maven Central). The consent server is not reachable, so consent stays unknown and no form can be shown.
package com.google.android.ump;

public class FormError {
    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INTERNET_ERROR = 2;
        public static final int INVALID_OPERATION = 3;
        public static final int TIME_OUT = 4;
    }

    private final int mErrorCode;
    private final String mMessage;

    public FormError(int errorCode, String message) {
        mErrorCode = errorCode;
        mMessage = message;
    }

    public int getErrorCode() { return mErrorCode; }
    public String getMessage() { return mMessage; }
}
