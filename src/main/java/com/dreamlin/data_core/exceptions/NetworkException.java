package com.dreamlin.data_core.exceptions;

/** No network, or the server could not be reached. */
public class NetworkException extends Exception {
    public NetworkException() {
        super("Network unavailable");
    }
}
