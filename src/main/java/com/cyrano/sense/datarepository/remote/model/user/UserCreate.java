package com.cyrano.sense.datarepository.remote.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The new user's profile sent when creating an account; registrationType is one of the
 * RegistrationType values, and sendWelcomeEmail asks the backend to mail the user at once.
 */
public class UserCreate {

    @SerializedName("firstName")
    private final String firstName;

    @SerializedName("lastName")
    private final String lastName;

    @SerializedName("email")
    private final String email;

    @SerializedName("phoneNumber")
    private final String phoneNumber;

    @SerializedName("registrationType")
    private final String registrationType;

    @SerializedName("title")
    private final String title;

    @SerializedName("sendWelcomeEmail")
    private final boolean sendWelcomeEmail;

    public UserCreate(String firstName, String lastName, String email, String phoneNumber,
                      String registrationType, String title, boolean sendWelcomeEmail) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.registrationType = registrationType;
        this.title = title;
        this.sendWelcomeEmail = sendWelcomeEmail;
    }
}
