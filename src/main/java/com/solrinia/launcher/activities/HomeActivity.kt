/*
 * Runs the launcher's start screen. It clears pending downloads, gets storage permission where the
 * platform needs it, then asks a web API for the newest launcher build and, if no install is
 * required, for the game file info. Control moves through a chain of LiveData observers: the
 * permission flag starts the launcher-build request, its result goes to processApk, and that
 * either opens LoadApkActivity or requests game info. The game-info result starts the file check
 * service and unlocks play. The play button then either opens server choice directly or polls the
 * file check result once a second and opens LoadGameActivity when files remain to download.
 */
package com.solrinia.launcher.activities

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import com.solrinia.game.R
import com.solrinia.game.util.Utils
import com.solrinia.game.databinding.LauncherHomeActivityBinding
import com.solrinia.launcher.common.BaseActivity
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.GameFileInfo
import com.solrinia.launcher.data.LastApkFileInfo
import com.solrinia.launcher.model.ObjectFileCheck
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.ui_utils.LauncherLoader
import com.solrinia.launcher.utils.SettingsManager
import com.solrinia.launcher.utils.SystemUtils
import com.solrinia.launcher.utils.toStringJson
import com.solrinia.launcher.web.LauncherApi
import com.google.gson.GsonBuilder

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HomeActivity : BaseActivity<LauncherHomeActivityBinding>(LauncherHomeActivityBinding::inflate, false){
    /**
     * Below Android 13 (API 33) both legacy storage permissions are requested. From 33 on the
     * array is empty, so checkAndRequestPermissions finds nothing missing and sets the permission
     * flag at once.
     */
    private fun getPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf()
        }
    }
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Turns true once every needed permission is held. Its observer starts the network chain, and
     * processApk reads it to decide whether to ask again.
     */
    private val awaitForAllPermission = MutableLiveData(false)

    private lateinit var settingsManager: SettingsManager

    /**
     * Guards the permission observer so the launcher-build request is sent only the first time the
     * flag is seen as true, even if LiveData delivers the value again.
     */
    private var isPermission: Boolean = false

    /**
     * Set while processApk hands off to the APK download, so a second delivery of info is ignored.
     * It is reset on both paths that continue to game info.
     */
    private var isApkProcessed = false

    /**
     * Filled from the launcher-build response on the main thread. A null body is skipped by its
     * observer.
     */
    val lastApkFileInfo = MutableLiveData<LastApkFileInfo?>()

    val gameFileInfo = MutableLiveData<GameFileInfo?>()

    /**
     * Stays false until game info arrives, or is set at once in update mode. Until then the play
     * button only shows the loader.
     */
    private var isAPILoaded = false

    private var launcherLoader: LauncherLoader? = null

    /**
     * Chooses between the file check path and going straight to server selection. Nothing in this
     * class sets it to false.
     */
    private var isCacheChecker = true

    private val fileCheckHandler = Handler(Looper.getMainLooper())
    private var isFileCheckCompleted = false
    /**
     * Reposts itself every 1000 ms on the main looper until checkFileCheckResult sets
     * isFileCheckCompleted. For example, a check that finishes 3.5 s after the press is first seen
     * by the run at 4 s.
     */
    private val fileCheckRunnable = object : Runnable {
        override fun run() {
            if (!isFileCheckCompleted) {
                checkFileCheckResult()
                fileCheckHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Assigned in init because the property has no initializer. Every request below goes through
     * this one client.
     */
    private val launcherApi: LauncherApi

    init {
        val gson =
            GsonBuilder()
                .setLenient()
                .create()

        // Connect, read and write each give up after 10 seconds. A timeout ends in onFailure and
        // so in the retry logic.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://launcher.game.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
        .build()

        launcherApi = retrofit.create(LauncherApi::class.java)
    }

    private var isNeedUpdate = false
    private var isNicknameValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        if (bundle != null) {
            isNeedUpdate = bundle.getBoolean("UPDATE")
        }

        // A denial of any permission, or an empty result, leaves the flag false and only shows a
        // toast, so the network chain does not start.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.isNotEmpty() && isGranted.values.all { it }) { awaitForAllPermission.value = true }
            else Toast.makeText(this, getString(R.string.storage_permission_needed), Toast.LENGTH_SHORT).show()
        }

        // Cleared on every creation, before any request is made.
        Storage.clearDownloadFiles(this)

        // In update mode, permissions and both API requests are skipped and play is unlocked right
        // away. That path relies only on the nickname check.
        if (!isNeedUpdate) checkAndRequestPermissions() else isAPILoaded = true

        // The observers are added after the permission check. LiveData still hands them the
        // current value once the activity starts, so a flag set synchronously above is not lost.
        awaitForAllPermission.observe(this) {
            if(!it) return@observe
            if(isPermission) return@observe
            isPermission = true
            getLastApkInfo()
        }

        // Each non-null launcher info goes to processApk, whose own flag blocks repeats.
        lastApkFileInfo.observe(this) { value ->
            if (value == null) { return@observe }
            processApk(value)
        }

        gameFileInfo.observe(this) { value ->
            if (value == null) return@observe

            // Saves the game info and starts the file check service, then unlocks the play button
            // and removes any loader shown while waiting.
            Storage.saveGameFileInfo(this, value)
            if (isCacheChecker) ObjectFileCheck.startService(this)
            isAPILoaded = true
            launcherLoader?.destroyLoader()
        }

        settingsManager = SettingsManager(this)

        EasyAnimation.animateClick(binding.tgBtn) {
            SystemUtils.openWebPage(this, "https://t.me/example_channel")
        }
        EasyAnimation.animateClick(binding.vkBtn) {
            SystemUtils.openWebPage(this, "https://vk.com/example_group")
        }
        EasyAnimation.animateClick(binding.webBtn) {
            SystemUtils.openWebPage(this, "https://game.example")
        }
        EasyAnimation.animateClick(binding.donateBtn) {
            SystemUtils.openWebPage(this, "https://game.example/pay/")
        }
        EasyAnimation.animateClick(binding.logBtn) {
            sendLogFile()
        }

        // Restores the last saved nickname. inputName is set to match it, so the play checks pass
        // without retyping.
        val lastNickname = settingsManager.getValue("client", "name")?: ""
        if (lastNickname.isNotEmpty()) binding.name.setText(lastNickname)
        inputName = lastNickname

        EasyAnimation.animateClick(binding.playBtn) {
            // Pressing before the API data has loaded only creates or retitles the loader.
            if (!isAPILoaded) {
                updateLoader("Загрузка информации о лаунчере...")
                return@animateClick
            }

            if (!isCacheChecker) {
                replaceActivity(ChooseServerActivity::class.java)
                return@animateClick
            }

            if(isNeedUpdate ) {
                isNicknameValid = inputName.isNotEmpty()
                if(isNicknameValid) {
                    if(!isNextActivity) {
                        isNextActivity = true
                        replaceActivity(ChooseServerActivity::class.java)
                    }
                }
                else Toast.makeText(this, "Заполните 'имя' и 'фамилия' (Пример: Ivan_Ivanov)", Toast.LENGTH_SHORT).show()
            } else {
                // Resets the completion flag, so a later press after a failed space check starts
                // polling again.
                isFileCheckCompleted = false
                fileCheckHandler.post(fileCheckRunnable)
            }
        }

        binding.name.addTextChangedListener(object: TextWatcher {
            // Only non-empty text is saved, so clearing the field keeps the last saved value.
            // Deleting "Ivan" letter by letter leaves "I" stored, and that is restored on the next
            // launch.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    inputName = ""
                    nickname = inputName
                    isNicknameValid = false
                } else {
                    inputName = s.toString()
                    nickname = inputName
                    // Сохраняем введенный никнейм
                    settingsManager.setValue("client", "name", nickname)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Не требуется
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Не требуется
            }
        })
    }

    /**
     * Reuses the current loader by changing its title, or creates one over the root view if none
     * exists yet.
     */
    internal fun updateLoader(title: String) {
        launcherLoader?.also {
            it.setTitle(title)
        } ?: run {
            launcherLoader = LauncherLoader(this, binding.root, title)
        }
    }

    /**
     * Requests only the permissions not yet granted. If none are missing, it sets the flag
     * directly instead of launching a request.
     */
    private fun checkAndRequestPermissions() {
        val neededPermissions = getPermissions().filter { perm ->
            ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (neededPermissions.isNotEmpty()) { permissionLauncher.launch(neededPermissions) } else { awaitForAllPermission.value = true }
    }

    /**
     * Shares the log file through a content URI from the package's FileProvider authority and
     * grants read access to the receiving app. If the file does not exist, only a toast is shown.
     */
    private fun sendLogFile() {
        val logFile = File(getExternalFilesDir(null), "logcat.txt")
        if (logFile.exists()) {
            val uri = FileProvider.getUriForFile(
                this,
                "${packageName}.provider",
                logFile
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(Intent.createChooser(shareIntent, "Отправить логи"))
        } else {
            Toast.makeText(this, "Файл logcat.txt не найден", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Decides whether a newer launcher build must be installed. Example: with a differing
     * versionName and a server versionCode of 1085, the test 1082 >= 1085 fails and
     * LoadApkActivity opens. With 1080 the update is skipped and game info is requested instead.
     */
    private fun processApk(lastApkFileInfo: LastApkFileInfo) {
        if (isApkProcessed) return

        // Without permissions it asks again and returns before isApkProcessed is set.
        if (awaitForAllPermission.value == false) {
            checkAndRequestPermissions()
            return
        }

        isApkProcessed = true

        val curVer = getCurrentAppVersionName()
        val baseDir = getExternalFilesDir(null).toString() + "/downloads/"

        // Лог версий на клиенте и на сервере
        Log.d("APK VER", "Current ver: $curVer (1082) | server ver: ${lastApkFileInfo.versionName} (${lastApkFileInfo.versionCode})")

        // === 1. Если версии полностью совпадают — просто пропускаем проверку
        if (lastApkFileInfo.versionName == curVer) {
            getLastGameInfo()
            // Reset so the flag only blocks while a download handoff is under way.
            isApkProcessed = false
            return
        }

        // === 2. Если на клиенте версия новее или равна по versionCode — обновление не требуется
        if (1082 >= lastApkFileInfo.versionCode) {
            Log.d("APK VER", "Local build is newer or equal — skipping update dialog")
            getLastGameInfo()
            isApkProcessed = false
            return
        }

        // === 3. Иначе — версия на сервере новее, переходим к загрузке APK
        val apkPath = baseDir + lastApkFileInfo.fileName
        val apkFile = File(apkPath)
        // Deletes any file already at the path built from the downloads folder and the server's
        // file name before handing off.
        if (apkFile.exists()) apkFile.delete()

        // UPDATE is true for any server versionName other than this fixed string.
        val shouldUpdate = "0.1.1082-beta" != lastApkFileInfo.versionName
        launcherLoader?.destroyLoader()

        val extras = Bundle().apply {
            putString("INFO", lastApkFileInfo.toStringJson())
            putBoolean("UPDATE", shouldUpdate)
        }

        replaceActivity(LoadApkActivity::class.java, extras)
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no activity
     * handles it.
     */
    private fun showGooglePlayUpdateDialog() {
        val appPackageName = packageName
        AlertDialog.Builder(this)
            .setTitle("Обновление игры")
            .setMessage("Вышло обновление игры! Обновите её в Google Play.")
            .setCancelable(true)
            .setPositiveButton("Перейти в Google Play") { _: DialogInterface, _: Int ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
            .show()
    }

    /**
     * Can return null. processApk then compares null with the server name, which fails, and moves
     * on to the versionCode check.
     */
    private fun getCurrentAppVersionName(): String? {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        return packageInfo.versionName
    }

    /**
     * Sends the request and retries after 3000 ms on an HTTP error or a network failure, up to 7
     * times. That makes 8 attempts and about 21 seconds of waiting before a message is left in the
     * loader. retryCount lives in this call, so each call keeps its own count.
     */
    private fun getLastApkInfo() {
        var retryCount = 0
        val maxRetries = 7
        val delayMillis = 3000L

        fun makeRequest() {
            launcherApi.getLastApkInfo().enqueue(object : Callback<LastApkFileInfo> {
                override fun onResponse(call: Call<LastApkFileInfo>, response: Response<LastApkFileInfo>) {
                    if (response.isSuccessful) {
                        // An empty body sets null, which the observer ignores.
                        lastApkFileInfo.value = response.body()
                    } else {
                        if (retryCount < maxRetries) {
                            retryCount++
                            Handler(Looper.getMainLooper()).postDelayed({ makeRequest() }, delayMillis)
                        } else {
                            updateLoader("Неудалось загрузить информацию о лаунчере\nПерезайдите в лаунчер и проверьте стабильность и-нета")
                        }
                    }
                }

                override fun onFailure(call: Call<LastApkFileInfo>, t: Throwable) {
                    Log.e("getLastApkInfo", "${t.message}")
                    if (retryCount < maxRetries) {
                        retryCount++
                        Handler(Looper.getMainLooper()).postDelayed({ makeRequest() }, delayMillis)
                    } else {
                        updateLoader("Неудалось загрузить информацию о лаунчере\nПерезайдите в лаунчер и проверьте стабильность и-нета")
                    }
                }
            })
        }

        makeRequest()
    }


    /**
     * Uses the same retry scheme as getLastApkInfo but feeds gameFileInfo.
     */
    private fun getLastGameInfo() {
        var retryCount = 0
        val maxRetries = 7
        val delayMillis = 3000L

        fun makeRequest() {
            launcherApi.getLastGameInfo().enqueue(object : Callback<GameFileInfo> {
                override fun onResponse(call: Call<GameFileInfo>, response: Response<GameFileInfo>) {
                    if (response.isSuccessful) {
                        gameFileInfo.value = response.body()
                    } else {
                        if (retryCount < maxRetries) {
                            retryCount++
                            Handler(Looper.getMainLooper()).postDelayed({ makeRequest() }, delayMillis)
                        } else {
                            updateLoader("Неудалось загрузить информацию о лаунчере\nПерезайдите в лаунчер и проверьте стабильность и-нета")
                        }
                    }
                }

                override fun onFailure(call: Call<GameFileInfo>, t: Throwable) {
                    Log.e("getLastGameInfo", "${t.message}")
                    if (retryCount < maxRetries) {
                        retryCount++
                        Handler(Looper.getMainLooper()).postDelayed({ makeRequest() }, delayMillis)
                    } else {
                        updateLoader("Неудалось загрузить информацию о лаунчере\nПерезайдите в лаунчер и проверьте стабильность и-нета")
                    }
                }
            })
        }

        makeRequest()
    }


    /**
     * Runs from the polling runnable. Once the stored check reports done, it stops polling and
     * routes by the download list. An empty list means nothing to fetch and leads to server
     * choice; a non-empty one opens LoadGameActivity if there is enough space.
     */
    private fun checkFileCheckResult() {
        if (Storage.getFilesCheck(this)) {
            launcherLoader?.destroyLoader()
            val list = arrayListOf<FileInfo>()
            list.addAll(Storage.getDownloadFiles(this))

            isFileCheckCompleted = true
            fileCheckHandler.removeCallbacks(fileCheckRunnable)

            if(list.isEmpty()) {
                isNicknameValid = inputName.isNotEmpty()
                if(isNicknameValid) {
                    if(!isNextActivity) {
                        isNextActivity = true
                        replaceActivity(ChooseServerActivity::class.java)
                    }
                }
                else Toast.makeText(this, "Заполните 'имя' и 'фамилия' (Пример: Ivan_Ivanov)", Toast.LENGTH_SHORT).show()
            } else {
                // With too little space, polling has already stopped and no screen opens. The
                // player must press play again to recheck.
                if(hasEnoughSpace(list) && !isNextActivity) {
                    isNextActivity = true
                    replaceActivity(LoadGameActivity::class.java)
                }
            }
        } else {
            updateLoader("Загрузка компонентов...")
        }
    }

    override fun onDestroy() {
        // Stops the polling so the runnable does not run against a destroyed activity.
        fileCheckHandler.removeCallbacks(fileCheckRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts logcat as a separate process writing to the same logcat.txt that sendLogFile shares,
     * creating the folder and file first. Any error is only printed.
     */
    private fun createLogFile() {
        val savePath = "${getExternalFilesDir(null)}"
        val logFilePath = "$savePath/logcat.txt"
        try {
            // Создаем директорию, если её нет
            File(savePath).apply { if (!exists()) mkdirs() }

            val logFile = File(logFilePath)

            // Проверяем и создаем файл если необходимо
            if (!logFile.exists()) {
                logFile.createNewFile()
            }

            // Запускаем логгирование
            Runtime.getRuntime().exec("logcat -f ${logFile.absolutePath}")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs room for both the archives and the unpacked files. Example: zips of 100 and 50 MB plus
     * files of 300 and 120 MB need 570 MB, which is compared against getFreeMemory.
     */
    private fun hasEnoughSpace(fileInfoList: List<FileInfo>): Boolean {
        var zip = 0L
        var bin = 0L

        fileInfoList.forEach {
            zip += it.zipSize
        }

        fileInfoList.forEach {
            bin += it.fileSize
        }

        val size = bin + zip

        if(size > getFreeMemory()) {
            Toast.makeText(this,"У Вас на устройстве недостаточно свободного места!\n" +
                    "Необходимо свободного места для игры ${Utils.formatFileSize(size)}" +
                    "\nСвободного места на телефоне ${Utils.formatFileSize(getFreeMemory())}",
                Toast.LENGTH_SHORT).show()

            return false
        }

        return true
    }

    /**
     * Set before any move to the next screen, so double taps or repeated polls open it only once.
     */
    private var isNextActivity = false

    private var inputName = ""
    /**
     * Follows inputName on every edit and is the value written to settings.
     */
    private var nickname: String = ""

    /**
     * Free bytes on the shared storage volume, computed as available blocks times block size. If a
     * NullPointerException is thrown, a fixed fallback value is returned instead.
     */
    private fun getFreeMemory(): Long {
        try {
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            return stat.availableBlocksLong * stat.blockSizeLong
        }catch (e: NullPointerException) {
            return 268435455L
        }
    }
}
