package com.bravalia.hindicalender.dailyshare.network.rest;

/** The answer of a server call. */
public interface ResponseListner<T> {
    void onSuccess(T response);

    void onFailure(Throwable throwable);
}
