package com.cyrano.sense.datarepository.remote.model.user.response;

import com.cyrano.sense.datarepository.remote.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Response to an avatar upload: the url the uploaded image is served from.
 */
public class UploadAvatarResponse extends BaseResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
