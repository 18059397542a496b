/*
 * Exception for a failed push request that carries a numeric error code, an error message and the
 * request's Response, each set by a constructor or setter after the exception is created.
 */
package com.meizu.cloud.pushsdk.error;

import unnamed.Response;

/**
 * Exception carrying the error code, message and response of a failed request.
 */
public class PushException extends Exception{

    /**
     * Stays 0 unless setErrorCode is called.
     */
    private int errorCode = 0;

    private Response response;
    private String requestUrl;
    /**
     * Holds the text from setErrorMessage, which is kept apart from the Exception's own message.
     */
    private String response2;

    public PushException() {
    }

    public PushException(Response error) {
        super();
        this.response = error;
    }

    public PushException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Null unless the exception was built with the Response constructor.
     */
    public Response getResponse() {
        return response;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String msg) {
        response2 = msg;
    }

    public String getErrorMessage() {
        return response2;
    }
}
