/*
 * Gson model for a single trip's detail as returned by the backend: per-category scores, speeds,
 * distance, durations, points, identifiers, start and end time strings, and two flags. Every
 * accessor passes its field straight through except the two time getters, which replace a value
 * StringUtils.isEmpty flags with the current time. Primitive fields read as 0 or false when the
 * JSON lacks their key, while summaryId, the time strings and hasEventsMap stay null.
 */
package com.cyrano.sense.datarepository.remote.model.trips;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import app.time.StringUtils;

public class TripDetailGet {

  @SerializedName("accelerationScore")
  private double accelerationScore;

  @SerializedName("achmeaScore")
  private double achmeaScore;

  @SerializedName("averageSpeed")
  private double averageSpeed;

  @SerializedName("brakingScore")
  private double brakingScore;

  @SerializedName("contextualScore")
  private double contextualScore;

  @SerializedName("corneringScore")
  private double corneringScore;

  @SerializedName("distanceTravelled")
  private double distanceTravelled;

  @SerializedName("distractedDrivingDuration")
  private int distractedDrivingDuration;

  @SerializedName("distractedDrivingScore")
  private double distractedDrivingScore;

  @SerializedName("id")
  private int id;

  @SerializedName("maxSpeed")
  private double maxSpeed;

  @SerializedName("overallScore")
  private int overallScore;

  @SerializedName("points")
  private int points;

  @SerializedName("speedingScore")
  private double speedingScore;

  @SerializedName("summaryId")
  private String summaryId;

  @SerializedName("tripDuration")
  private int tripDuration;

  /**
   * Kept as the raw server string with no parsing or validation here. Setting an empty string
   * makes getTripEndTime fall back to the current time instead of returning it.
   */
  @SerializedName("tripEndTime")
  private String tripEndTime;

  @SerializedName("tripStartTime")
  private String tripStartTime;

  /**
   * Primitive, so a missing key yields false, unlike hasEventsMap, which keeps absence as null.
   */
  @SerializedName("navigated")
  private boolean navigated;

  /**
   * Boxed, so it can be null when the key is missing. getHasEventsMap returns that null, and
   * auto-unboxing it into a boolean throws NullPointerException, so check for null first.
   */
  @SerializedName("hasEventsMap")
  private Boolean hasEventsMap;

  public double getAccelerationScore() {
    return accelerationScore;
  }

  public double getAchmeaScore() {
    return achmeaScore;
  }

  public double getAverageSpeed() {
    return averageSpeed;
  }

  public double getBrakingScore() {
    return brakingScore;
  }

  public double getContextualScore() {
    return contextualScore;
  }

  public double getCorneringScore() {
    return corneringScore;
  }

  public double getDistanceTravelled() {
    return distanceTravelled;
  }

  public int getDistractedDrivingDuration() {
    return distractedDrivingDuration;
  }

  public double getDistractedDrivingScore() {
    return distractedDrivingScore;
  }

  public Boolean getHasEventsMap() {
    return hasEventsMap;
  }

  public int getId() {
    return id;
  }

  public double getMaxSpeed() {
    return maxSpeed;
  }

  public int getOverallScore() {
    return overallScore;
  }

  public int getPoints() {
    return points;
  }

  public double getSpeedingScore() {
    return speedingScore;
  }

  public String getSummaryId() {
    return summaryId;
  }

  public int getTripDuration() {
    return tripDuration;
  }

  @NonNull
  public String getTripEndTime() {
    // Falls back to DateTime.now().toString(), the current moment as an ISO-8601 string with the
    // default zone offset, when StringUtils.isEmpty flags the stored value. The fallback is
    // computed on every call and never stored, so two reads of a missing end time return different
    // values.
    return StringUtils.isEmpty(tripEndTime) ? DateTime.now().toString() : tripEndTime;
  }

  @NonNull
  public String getTripStartTime() {
    // Uses the same fallback as getTripEndTime but evaluates it separately, so a missing start and
    // a missing end each get the moment of their own call.
    return StringUtils.isEmpty(tripStartTime) ? DateTime.now().toString() : tripStartTime;
  }

  public boolean isNavigated() {
    return navigated;
  }

  public void setAccelerationScore(double accelerationScore) {
    this.accelerationScore = accelerationScore;
  }

  public void setAchmeaScore(double achmeaScore) {
    this.achmeaScore = achmeaScore;
  }

  public void setAverageSpeed(double averageSpeed) {
    this.averageSpeed = averageSpeed;
  }

  public void setBrakingScore(double brakingScore) {
    this.brakingScore = brakingScore;
  }

  public void setContextualScore(double contextualScore) {
    this.contextualScore = contextualScore;
  }

  public void setCorneringScore(double corneringScore) {
    this.corneringScore = corneringScore;
  }

  public void setDistanceTravelled(double distanceTravelled) {
    this.distanceTravelled = distanceTravelled;
  }

  public void setDistractedDrivingDuration(int distractedDrivingDuration) {
    this.distractedDrivingDuration = distractedDrivingDuration;
  }

  public void setDistractedDrivingScore(double distractedDrivingScore) {
    this.distractedDrivingScore = distractedDrivingScore;
  }

  public void setHasEventsMap(Boolean hasEventsMap) {
    this.hasEventsMap = hasEventsMap;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMaxSpeed(double maxSpeed) {
    this.maxSpeed = maxSpeed;
  }

  public void setNavigated(boolean navigated) {
    this.navigated = navigated;
  }

  public void setOverallScore(int overallScore) {
    this.overallScore = overallScore;
  }

  public void setPoints(int points) {
    this.points = points;
  }

  public void setSpeedingScore(double speedingScore) {
    this.speedingScore = speedingScore;
  }

  public void setSummaryId(String summaryId) {
    this.summaryId = summaryId;
  }

  public void setTripDuration(int tripDuration) {
    this.tripDuration = tripDuration;
  }

  public void setTripEndTime(String tripEndTime) {
    this.tripEndTime = tripEndTime;
  }

  public void setTripStartTime(String tripStartTime) {
    this.tripStartTime = tripStartTime;
  }
}
