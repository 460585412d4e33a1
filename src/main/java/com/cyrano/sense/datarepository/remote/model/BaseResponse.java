/*
 * Gson base for responses that carry a "status" string and an optional "error" object, to which
 * subclasses add payload fields. Success means status equals "OK" exactly, so a missing status or
 * different letter case reads as failure.
 */
package com.cyrano.sense.datarepository.remote.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Base class for service call responses
 * */
@Deprecated
public class BaseResponse {

  public static final String STATUS_OK = "OK";

  @SerializedName("error")
  private Error error;

  @SerializedName("status")
  private String status;

  @Nullable
  public Error getError() {
    return error;
  }

  @NonNull
  public String getErrorMessage() {
    // Never null: falls back to "Unknown error" when no error object is present.
    return error != null ? error.toString() : "Unknown error";
  }

  @Nullable
  public String getStatus() {
    return status;
  }

  public boolean isStatusOk() {
    return STATUS_OK.equals(status);
  }

  public void setError(Error error) {
    this.error = error;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
