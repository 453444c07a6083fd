/*
 * Retrofit endpoints for the donation multiplier and for the bonus on a given amount, both wrapped
 * in BaseModel.
 */
package com.solrinia.launcher.web

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DonateApi {
    @GET("api/donate/multiplier")
    fun getMultiplier(): Call<BaseModel<DonationMultiplier>>

    @GET("api/donate/bonus")
    fun getBonusInfo(@Query("amount") amount: Int): Call<BaseModel<DonationBonus>>
}
