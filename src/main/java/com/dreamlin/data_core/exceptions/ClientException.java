package com.dreamlin.data_core.exceptions;

/** An error the app reports to the user: a code and a message (401 means the token expired). */
public class ClientException extends Exception {
    private int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
