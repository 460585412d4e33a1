/*
 * Gson model that reads the "signedToken" JSON field; the getter returns null when that key is
 * absent.
 */
package com.cyrano.sense.datarepository.remote.model.tokensigner;

import com.google.gson.annotations.SerializedName;

/**
 * Response holding the signed token.
 */
public class SignTokenResponse {

    @SerializedName("signedToken")
    private String signedToken;

    public String getSignedToken() {
        return signedToken;
    }

    public void setSignedToken(String signedToken) {
        this.signedToken = signedToken;
    }
}
