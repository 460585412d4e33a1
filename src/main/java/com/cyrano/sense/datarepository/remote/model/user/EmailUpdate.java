package com.cyrano.sense.datarepository.remote.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Request to change the user's email from oldEmail to newEmail.
 */
public class EmailUpdate {

    @SerializedName("oldEmail")
    private final String oldEmail;

    @SerializedName("newEmail")
    private final String newEmail;

    public EmailUpdate(String oldEmail, String newEmail) {
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
    }
}
