/*
 * Lets the user pick one of three game servers and starts the game only after the server list has
 * arrived. Constructing the activity fires a Retrofit request for that list. The request's
 * callback stores the result in lastServerInfo, and the observer registered in onCreate then sets
 * isServersLoaded and saves the list through Storage. Until that flag is set the play buttons do
 * nothing. Failed requests are retried on the main looper a fixed number of times, after which
 * updateLoader shows an error message.
 */
package com.solrinia.launcher.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.solrinia.game.GTASA
import com.solrinia.game.databinding.LauncherChooseServerActivityBinding
import com.solrinia.launcher.common.BaseActivity
import com.solrinia.launcher.common.EasyAnimation.animateClick
import com.solrinia.launcher.data.ServerInfo
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.ui_utils.LauncherLoader
import com.solrinia.launcher.web.LauncherApi
import com.google.gson.GsonBuilder
import com.solrinia.game.R

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ChooseServerActivity : BaseActivity<LauncherChooseServerActivityBinding>(LauncherChooseServerActivityBinding::inflate, false) {

    private var launcherLoader: LauncherLoader? = null
    private var isSelected = false
    private var isServersLoaded = false

    /**
     * LiveData keeps its latest value, so a response that arrives before onCreate calls observe is
     * still delivered once the observer attaches.
     */
    val lastServerInfo = MutableLiveData<List<ServerInfo>>()

    private var launcherApi: LauncherApi

    /**
     * The client is built and the first request is sent in the initializer, so loading starts when
     * the activity object is constructed, before onCreate runs.
     */
    init {
        // Lenient mode lets Gson accept slightly malformed JSON in the server list response.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // A call that stalls past any of these 10-second limits ends in onFailure and uses up one
        // retry.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        launcherApi = Retrofit.Builder()
            .baseUrl("https://servers.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(LauncherApi::class.java)
        loadServersInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each play button checks isSelected first, so repeated taps start the game only once, and
        // it ignores taps until the list has loaded; the saved number 1, 2 or 3 records which
        // button was chosen.
        binding.playCrimeBtn.animateClick {
            if (isSelected) return@animateClick
            if (!isServersLoaded) return@animateClick
            isSelected = true
            Storage.saveServerConnect(this@ChooseServerActivity, 1)
            startGame()
        }
        binding.playGoldBtn.animateClick {
            if (isSelected) return@animateClick
            if (!isServersLoaded) return@animateClick
            isSelected = true
            Storage.saveServerConnect(this@ChooseServerActivity, 2)
            startGame()
        }
        binding.playRublBtn.animateClick {
            if (isSelected) return@animateClick
            if (!isServersLoaded) return@animateClick
            isSelected = true
            Storage.saveServerConnect(this@ChooseServerActivity, 3)
            startGame()
        }
        binding.backBtn.animateClick {
            replaceActivity(HomeActivity::class.java)
        }

        // A successful response with a null body reaches this observer as null and is skipped, so
        // the buttons stay disabled.
        lastServerInfo.observe(this) { servers ->
            servers ?: return@observe
            // Every play button waits on this flag, so it must be set before a server can be
            // chosen.
            isServersLoaded = true
            Storage.saveServersInfo(this, servers)
        }
    }

    private fun loadServersInfo() {
        // The counter starts at 0, so with a limit of 7 there are up to eight requests and about
        // 21 seconds of delays before the error message appears.
        makeRequest(this, Ref.IntRef(), 7, 3000L)
    }

    // Retries with the same counter until maxRetries is reached
    private fun makeRequest(activity: ChooseServerActivity, retryCount: Ref.IntRef, maxRetries: Int, retryDelay: Long) {
        // The retry counter is a shared IntRef, so each delayed recursive call sees the increments
        // made by earlier attempts and the limit applies across all of them.
        activity.launcherApi.getServersInfo().enqueue(object : Callback<List<ServerInfo>> {
            override fun onResponse(
                call: Call<List<ServerInfo>>,
                response: Response<List<ServerInfo>>
            ) {
                if (response.isSuccessful) {
                    activity.lastServerInfo.value = response.body()
                } else {
                    // A non-2xx HTTP response is retried in the same way as a network failure.
                    if (retryCount.element < maxRetries) {
                        retryCount.element++
                        Handler(Looper.getMainLooper()).postDelayed({ makeRequest(activity, retryCount, maxRetries, retryDelay) }, retryDelay)
                    } else {
                        activity.updateLoader("Неудалось загрузить информацию о серверах\nПерезайдите в лаунчер и проверьте стабильность и-нета")
                    }
                }
            }

            override fun onFailure(call: Call<List<ServerInfo>>, t: Throwable) {
                // A null exception message is logged as the text "null" instead of throwing.
                Log.e("loadServersInfo", t.message.toString())
                if (retryCount.element < maxRetries) {
                    retryCount.element++
                    Handler(Looper.getMainLooper()).postDelayed({ makeRequest(activity, retryCount, maxRetries, retryDelay) }, retryDelay)
                } else {
                    activity.updateLoader("Неудалось загрузить информацию о серверах\nПерезайдите в лаунчер и проверьте стабильность и-нета")
                }
            }
        })
    }

    private fun startGame() {
        // These two files in the external files directory are deleted before every game launch.
        File("${getExternalFilesDir(null)}/CINFO.BIN").delete()
        File("${getExternalFilesDir(null)}/models/MINFO.BIN").delete()

        val intent = Intent(this, GTASA::class.java)
        // The extras this activity was started with are passed on to the game activity.
        intent.putExtras(getIntent())
        // CLEAR_TASK together with NEW_TASK makes the game the root of a fresh task, so Back does
        // not return to the launcher; finish ends this activity as well.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * The first call creates the loader and later calls only change its title, so repeated errors
     * reuse one on-screen loader.
     */
    fun updateLoader(title: String) {
        if (launcherLoader == null) {
            launcherLoader = LauncherLoader(this, binding.root, title)
        } else {
            launcherLoader?.setTitle(title)
        }
    }

    override fun onDestroy() {
        // The loader is torn down before the base class finishes destroying the activity.
        launcherLoader?.destroyLoader()
        super.onDestroy()
    }
}
