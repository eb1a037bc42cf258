package com.dreamlin.data_core.exceptions;

/** The server answered, but with an error code of its own. */
public class ServerException extends ClientException {
    public ServerException(int code, String message) {
        super(code, message);
    }
}
