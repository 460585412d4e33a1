package com.cyrano.sense.datarepository.remote.model.verification;

import com.cyrano.sense.datarepository.remote.model.BaseResponse;

/**
 * Response data for delete phone number request.
 * */
public class PhoneNumberDeleteResponse extends BaseResponse {
}
