package com.cyrano.sense.datarepository.remote.model.user.response;

import com.cyrano.sense.datarepository.remote.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Response to creating a user: the server id of the new user.
 */
public class CreateUserResponse extends BaseResponse {

    @SerializedName("userId")
    private String userId;

    public String getUserId() {
        return userId;
    }
}
