/*
 * Gson request model that serializes the given device token under the JSON key "token".
 */
package com.cyrano.sense.datarepository.remote.model.notification;

import com.google.gson.annotations.SerializedName;

public class RegistrationTokenRequest {

    public RegistrationTokenRequest(String token) {
        this.token = token;
    }

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
