package com.cyrano.sense.datarepository.remote.model.notification;

import com.cyrano.sense.datarepository.remote.model.BaseResponse;

/**
 * Response for register device token
 */
public class RegistrationTokenResponse extends BaseResponse {
}
