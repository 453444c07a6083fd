/*
 * Retrofit endpoints for the APK info, the game's file list and the server list; unlike DonateApi,
 * these replies have no BaseModel envelope.
 */
package com.solrinia.launcher.web

import com.solrinia.launcher.data.GameFileInfo
import com.solrinia.launcher.data.LastApkFileInfo
import com.solrinia.launcher.data.ServerInfo
import retrofit2.Call
import retrofit2.http.GET

interface LauncherApi {
    @GET("launcher/apk")
    fun getLastApkInfo(): Call<LastApkFileInfo>

    @GET("launcher/game")
    fun getLastGameInfo(): Call<GameFileInfo>

    @GET("launcher/servers")
    fun getServersInfo(): Call<List<ServerInfo>>
}
