/*
 * Loads webp images from a zip archive in the app's external files media folder into ImageViews,
 * through one shared in-memory LRU cache. The builder picks the entry name from the archive name
 * and image ID and shows the placeholder. It then either shows a cached bitmap at once or reads
 * the archive on an IO coroutine. Reading scans the archive twice: once to decode only the bounds,
 * then again to decode a downsampled bitmap whose sample factor comes from the view's measured
 * size. Decoded bitmaps are cached under their entry name and set on the view on the main thread.
 */
package com.solrinia.game.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import android.widget.ImageView
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageUtils {

    const val INVENTORY_IMAGE_ARCHIVE = "inventory_image.zip"

    /**
     * Sized in kilobytes: the capacity and sizeOf both use KB, so one eighth of the heap limit
     * bounds the total bitmap bytes held.
     */
    private val imageCache: LruCache<String, Bitmap>

    init {
        // Размер кэша - 1/8 от максимальной памяти
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 8

        imageCache = object : LruCache<String, Bitmap>(cacheSize) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                return bitmap.byteCount / 1024
            }
        }
    }

    fun getImageCacheSize():Int{
        return imageCache.size()
    }

    fun clearImageCache(){
        imageCache.evictAll()
    }

    /**
     * Any exception, including a missing archive, gives null, so callers only ever see a bitmap or
     * null, and nothing is cached on failure.
     */
    private fun getImageFromCacheOrArchive(
        context: Context,
        archiveName: String,
        imageName: String,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        // Сначала проверяем кэш
        var cachedImage = getImage(imageName)
        if (cachedImage != null) {
            return cachedImage
        }

        // Полный путь к архиву
        val archiveFile = "${context.getExternalFilesDir(null)}/media/$archiveName"

        // Если не найдено в кэше, загружаем из архива
        return try {
            val bitmap = extractImageFromArchive(archiveFile, imageName, reqWidth, reqHeight)
            if (bitmap != null) {
                imageCache.put(imageName, bitmap)
            }
            bitmap
        } catch (e: FileNotFoundException) {
            Log.e("ImageUtils", "File not found: $archiveFile", e)
            Log.e(this::class.java.name, "Файл не найден: $archiveFile")
            null
        } catch (e: Exception) {
            Log.e("ImageUtils", "Error extracting image from archive", e)
            Log.e(this::class.java.name, "Ошибка при извлечении изображения из архива")
            null
        }
    }

    private fun extractImageFromArchive(
        archiveFile: String,
        imageName: String,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // Открываем поток для чтения архива
        ZipInputStream(BufferedInputStream(FileInputStream(archiveFile))).use { zipStream ->
            var entry: ZipEntry?
            while (zipStream.nextEntry.also { entry = it } != null) {
                if (entry?.name.equals(imageName, ignoreCase = true)) {
                    // A zero requested size skips downsampling and returns the full bitmap from
                    // the first scan.
                    if (reqWidth == 0 || reqHeight == 0)
                        return BitmapFactory.decodeStream(zipStream)
                    else
                        BitmapFactory.decodeStream(zipStream, null, options)
                    // The bounds-only decode filled outWidth and outHeight but consumed the entry,
                    // so the archive is opened and scanned again below.
                    break
                }
            }
        }

        // Расчет размера сэмпла для уменьшения потребления памяти
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false

        // Повторно открываем поток, так как предыдущий был исчерпан
        ZipInputStream(BufferedInputStream(FileInputStream(archiveFile))).use { zipStream ->
            var entry: ZipEntry?
            while (zipStream.nextEntry.also { entry = it } != null) {
                if (entry?.name.equals(imageName, ignoreCase = true)) {
                    return BitmapFactory.decodeStream(zipStream, null, options)
                }
            }
        }

        // Reached when no entry name matches, ignoring case.
        return null
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Doubles the factor while both half dimensions divided by it still reach the request.
            // Example: 2000x1000 for 256x256 gives halves of 1000 and 500, which both pass at
            // factor 1. At factor 2 the height gives 250, which is below 256, so the result is 2
            // and the bitmap decodes at 1000x500.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    private fun getImage(imageId: String): Bitmap? {
        return imageCache.get(imageId)
    }

    /**
     * The fields are set through the chained setters. load asserts that imageView is set, and it
     * needs the inventory archive name, or it logs and returns.
     */
    class ImageLoaderBuilder(private val context: Context) {
        internal var archiveName: String? = null
        internal var imageView: ImageView? = null
        internal var placeholder: Int? = null

        private var imageId : Int? = null

        fun setArchiveName(archiveName: String) = apply { this.archiveName = archiveName }
        fun setImageId(imageId: Int) = apply { this.imageId = imageId }
        fun setImageView(imageView: ImageView) = apply { this.imageView = imageView }
        fun setPlaceholder(placeholder: Int) = apply { this.placeholder = placeholder }

        fun load() {
            // Only the inventory archive maps to a name, the image ID plus .webp; any other
            // archive name, including null, ends the load.
            val webpImageName = when(archiveName){
                INVENTORY_IMAGE_ARCHIVE ->  "$imageId.webp"
                else -> null
            }

            if(webpImageName==null) {
                Log.e(this::class.java.simpleName, "Image ID $imageId not found in $archiveName")
                return
            }

            val imageView = imageView!!
            // The placeholder is shown at once, so a reused view does not keep its previous bitmap
            // while loading. The tag names the image it shows last, so the late load of one it
            // showed before is not shown.
            imageView.setImageResource(placeholder ?: 0)
            imageView.tag = webpImageName

            val cachedImage = ImageUtils.getImage(webpImageName)
            if(cachedImage!=null)
                if(this.imageView!=null){
                    this.imageView!!.setImageBitmap(cachedImage)
                    return
                }

            // A new scope is created for each call and is not tied to any lifecycle, so the view
            // stays referenced until the load finishes.
            CoroutineScope(Dispatchers.IO).launch {
                // Measured sizes are raised to at least 256, so a view not yet laid out still asks
                // for a 256x256 downsample target.
                val maxWidth = this@ImageLoaderBuilder.imageView?.let { view -> Math.max(view.measuredWidth, 256) } ?: 0
                val maxHeight = this@ImageLoaderBuilder.imageView?.let { view -> Math.max(view.measuredHeight, 256) } ?: 0

                val bitmap = ImageUtils.getImageFromCacheOrArchive(
                    context,
                    archiveName!!,
                    webpImageName,
                    maxWidth,
                    maxHeight
                )

                // Example: if the view was rebound to 7.webp while 3.webp was loading, the tag no
                // longer matches and the older result is dropped.
                withContext(Dispatchers.Main) {
                    if (imageView.tag != webpImageName) return@withContext
                    if (bitmap != null) {
                        this@ImageLoaderBuilder.imageView!!.setImageBitmap(bitmap)
                    } else {
                        this@ImageLoaderBuilder.imageView!!.setImageResource(placeholder ?: 0)
                        Log.e(this@ImageLoaderBuilder::class.java.simpleName, "Failed to load image $webpImageName from $archiveName")
                    }
                }
            }
        }
    }
}
