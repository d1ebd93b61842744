package com.bravalia.hindicalender.login;

/** The outcome of a sign-in that a screen asked for. */
public interface LoginCallback {
    void onSuccess();

    void onFailure(Throwable t);
}
