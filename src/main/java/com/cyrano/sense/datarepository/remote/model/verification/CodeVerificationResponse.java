/*
 * Adds no fields, so a verification reply carries only what the base response class defines.
 */
package com.cyrano.sense.datarepository.remote.model.verification;

import com.cyrano.sense.datarepository.remote.model.BaseResponse;

public class CodeVerificationResponse extends BaseResponse {
}
