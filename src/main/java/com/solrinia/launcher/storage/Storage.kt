/*
 * Keeps launcher state in private SharedPreferences files as JSON text written by toStringJson and
 * read back with toListModel or toModel. The server list, the selected server id, the game file
 * manifest and the pending downloads each live in their own file. Every save clears that file
 * before writing, so only the latest values remain. Saving and clearing downloads also sets and
 * drops the flag that getFilesCheck reads.
 */
package com.solrinia.launcher.storage

import android.content.Context
import androidx.core.content.edit
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.GameFileInfo
import com.solrinia.launcher.data.ServerInfo
import com.solrinia.launcher.utils.toListModel
import com.solrinia.launcher.utils.toModel
import com.solrinia.launcher.utils.toStringJson

object Storage {
    fun saveServersInfo(context: Context, list: List<ServerInfo>) {
        context.getSharedPreferences("servers_info", Context.MODE_PRIVATE).edit {
            clear()
            putString("servers", list.toStringJson())
        }
    }

    fun saveServerConnect(context: Context, id: Int) {
        context.getSharedPreferences("server_id", Context.MODE_PRIVATE).edit {
            clear()
            putInt("selected_server", id)
        }
    }

    @JvmStatic
    fun getServerId(context: Context): Int {
        // Falls back to 0 when saveServerConnect has never run.
        return context.getSharedPreferences("server_id", Context.MODE_PRIVATE)
            .getInt("selected_server", 0)
    }

    @JvmStatic
    fun getServersInfo(context: Context): List<ServerInfo>? {
        val prefs = context.getSharedPreferences("servers_info", Context.MODE_PRIVATE)
        // Null means nothing was stored, while stored text that is not valid JSON yields an empty
        // list; the inner return exits the function directly.
        return prefs.getString("servers", null)?.let { servers ->
            return servers.toListModel(ServerInfo::class.java)
        }
    }

    fun saveGameFileInfo(context: Context, gameFileInfo: GameFileInfo) {
        context.getSharedPreferences("game_files", Context.MODE_PRIVATE).edit {
            clear()
            putString("files", gameFileInfo.toStringJson())
        }
    }

    fun getGameFileInfo(context: Context): GameFileInfo {
        val prefs = context.getSharedPreferences("game_files", Context.MODE_PRIVATE)
        // A missing entry gives a default GameFileInfo, while stored text that isJsonValid rejects
        // makes toModel throw JsonParseException out of this call.
        return prefs.getString("files", null)?.let { gameFiles ->
            return gameFiles.toModel(GameFileInfo::class.java) ?: GameFileInfo()
        } ?: GameFileInfo()
    }

    fun saveDownloadFiles(context: Context, filesToDownload: List<FileInfo>) {
        context.getSharedPreferences("FileCheckPrefs", Context.MODE_PRIVATE).edit {
            clear()
            putString("filesToDownload", filesToDownload.toStringJson())
            putBoolean("filesCheckEnd", true) // Отмечаем, что проверка завершена
        }
    }

    fun clearDownloadFiles(context: Context) {
        context.getSharedPreferences("FileCheckPrefs", Context.MODE_PRIVATE).edit {
            remove("filesToDownload")
            remove("filesCheckEnd") // Удаляем флаг проверки
        }
    }

    fun getFilesCheck(context: Context): Boolean {
        val prefs = context.getSharedPreferences("FileCheckPrefs", Context.MODE_PRIVATE)
        // False until saveDownloadFiles runs, and false again after clearDownloadFiles.
        return prefs.getBoolean("filesCheckEnd", false)
    }

    fun getDownloadFiles(context: Context): List<FileInfo> {
        val prefs = context.getSharedPreferences("FileCheckPrefs", Context.MODE_PRIVATE)
        // The result is an empty list both when nothing is stored and when the stored text is not
        // valid JSON.
        val jsonString = prefs.getString("filesToDownload", null)
        // Маппим файлы для скачивания
        return jsonString?.let { files ->
            return files.toListModel(FileInfo::class.java) ?: emptyList()
        } ?: emptyList()
    }
}
