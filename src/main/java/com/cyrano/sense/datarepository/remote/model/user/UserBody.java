package com.cyrano.sense.datarepository.remote.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Request body wrapping a user payload, serialized by Gson as {"user": ...}.
 */
public class UserBody<T> {

    @SerializedName("user")
    private final T user;

    public UserBody(T user) {
        this.user = user;
    }

    public T getUser() {
        return user;
    }
}
