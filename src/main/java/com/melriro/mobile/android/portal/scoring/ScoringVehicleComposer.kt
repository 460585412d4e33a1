package com.melriro.mobile.android.portal.scoring

import com.melriro.mobile.android.portal.URLComposer

class ScoringVehicleComposer(private val vehicleID:String, private val vehicleTripsLimit:Int, private val shouldExpandScore:Boolean):URLComposer{

    /**
     * The query is built into the path here, so query stays empty.
     */
    override fun createPath(userID: String):String
        = "vehicles/$vehicleID/trips?limit=$vehicleTripsLimit&user=$userID${if(shouldExpandScore) "&expand=scores" else ""}"


    override val query:String get()
        = ""


}
