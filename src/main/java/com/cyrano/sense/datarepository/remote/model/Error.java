package com.cyrano.sense.datarepository.remote.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Error object of a service call response: a machine-readable code and a text for people.
 */
public class Error {

  @SerializedName("code")
  private String errorCode;

  @SerializedName("description")
  private String description;

  @Nullable
  public String getErrorCode() {
    return errorCode;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @NonNull
  @Override
  public String toString() {
    return errorCode + ": " + description;
  }
}
