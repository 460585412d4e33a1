package com.cyrano.sense.datarepository.remote.model.user;

import com.cyrano.androidcore.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * The editable profile fields of a user, taken from the user when the update is built; the email
 * changes through EmailUpdate instead.
 */
public class UserUpdate {

    @SerializedName("title")
    private final String title;

    @SerializedName("firstName")
    private final String firstName;

    @SerializedName("lastName")
    private final String lastName;

    @SerializedName("phoneNumber")
    private final String phoneNumber;

    public UserUpdate(User user) {
        this.title = user.getTitle();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.phoneNumber = user.getPhone();
    }
}
