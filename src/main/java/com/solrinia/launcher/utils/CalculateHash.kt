/*
 * Computes checksums of files: an Adler32 value for any file and a CRC32 hex string for the app's
 * own APK. It also prints a file's modification time.
 */
package com.solrinia.launcher.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.Adler32
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream

object CalculateHash {
    /**
     * Reads the whole file in 4096-byte chunks. A result of -1 marks a missing or unreadable file
     * and cannot clash with a real checksum, because Adler32 values are never negative.
     */
    fun calculateAdler32Hash(file: File): Long {
        return try {
            val adler32 = Adler32()
            FileInputStream(file).use { fis ->
                CheckedInputStream(fis, adler32).use { checksumStream ->
                    val buffer = ByteArray(4096)
                    // CheckedInputStream feeds every byte read into adler32, so the loop needs no
                    // body.
                    while (checksumStream.read(buffer) != -1) {
                        // Постоянно читаем
                    }
                }
            }
            adler32.value // Возвращаем Adler32 для файла в виде long
        } catch (e: FileNotFoundException) {
            Log.e("FileCheckService","Файл не найден: ${file.path}", e)
            -1
        } catch (e: IOException) {
            Log.e("FileCheckService", "Ошибка чтения файла: ${file.path}", e)
            -1
        }
    }

    /**
     * Exceptions from opening or reading the file are not caught here, so they reach
     * getApkCRC32Hash's caller.
     */
    private fun calculateCRC32Hash(file: File): String {
        val crc32 = CRC32()
        file.inputStream().use { input ->
            val buffer = ByteArray(1024)
            var length = input.read(buffer)
            while (length != -1) {
                crc32.update(buffer, 0, length)
                length = input.read(buffer)
            }
        }
        // The result is lower-case hex without leading zeros, so a checksum of 0x00ab12cd comes
        // out as "ab12cd".
        return crc32.value.toString(16)
    }

    fun getApkCRC32Hash(context: Context): String {
        val apkPath = context.packageCodePath  // Путь к APK файлу
        return calculateCRC32Hash(File(apkPath))
    }
    fun getLastModified(fileName: String) {
        val file = File(fileName)
        // File.lastModified returns 0 for a missing file, which then formats as the Unix epoch in
        // the default time zone.
        val lastModified = file.lastModified()

        // Преобразуем время в читаемый формат
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formattedDate = dateFormat.format(Date(lastModified))

        // The method only prints the result and returns nothing.
        println("Last modified: $formattedDate")
    }
}
