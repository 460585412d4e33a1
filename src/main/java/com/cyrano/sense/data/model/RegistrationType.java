/*
 * String constants naming account registration types, declared inside an annotation type.
 */
package com.cyrano.sense.data.model;

public @interface RegistrationType {
    String LOCAL = "local";

    String EMAIL = "email";

    String FACEBOOK = "facebook";

    String GOOGLE = "google";
}
