package com.cyrano.sense.datarepository.remote.model.user.response;

import com.cyrano.sense.datarepository.remote.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Response to the enterprise id lookup for an authentication id.
 */
public class EnterpriseIdResponse extends BaseResponse {

    @SerializedName("enterpriseId")
    private String enterpriseId;

    public String getEnterpriseId() {
        return enterpriseId;
    }
}
