package com.solrinia.game.ui

import android.graphics.Bitmap
import android.util.LruCache
import android.widget.ImageView

import com.nvidia.devtech.NvEventQueueActivity

object SnapHelper {
    private val entityArray: MutableList<EntityArray> = ArrayList()
    private val entityCache: LruCache<EntityCache, Bitmap>

    init {
        // Max available VM memory in kilobytes, as LruCache takes an
        // int in its constructor.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8
        // With a 256 MB heap, maxMemory is 262144 KB, so the cache holds up to 32768 KB of
        // bitmaps.
        entityCache = object : LruCache<EntityCache, Bitmap>(cacheSize) {
            override fun sizeOf(key: EntityCache, bitmap: Bitmap): Int {
                // The cache size and bitmap size will be measured in
                // kilobytes rather than number of items.
                return bitmap.byteCount / 1024
            }
        }
    }

    fun clearEntityCache() {
        entityCache.evictAll()
    }

    /**
     * str is "sprite_<drawable>" or "<skin|veh|obj|num>_model_color1_color2_rotX_rotY_rotZ_zoom",
     * for example "veh_411_1_1_0.0_0.0_45.0_1.0". An unknown prefix leaves the view unchanged.
     * Missing parts throw IndexOutOfBoundsException and bad numbers throw NumberFormatException.
     */
    fun setToImageView(str: String, imageView: ImageView) {
        val activity: NvEventQueueActivity = NvEventQueueActivity.getInstance()
        // The view's tag names what it shows last, so a late snapshot for a string it showed
        // before is dropped.
        imageView.tag = str
        val params = str.split("_").toTypedArray()
        if (params[0] == "sprite") {
            imageView.setImageResource(
                activity.resources.getIdentifier(
                    str.substringAfter('_'),
                    "drawable",
                    activity.packageName
                )
            )
            return
        }
        var type: Int = -1
        when (params[0]) {
            "skin" -> {
                type = 2
            }
            "veh" -> {
                type = 1
            }
            "obj" -> {
                type = 3
            }
            "num" -> {
                type = 4
            }
        }
        if (type == -1) return
        val modelId: Int = params[1].toInt()
        val color1: Int = params[2].toInt()
        val color2: Int = params[3].toInt()
        val rotX: Float = params[4].toFloat()
        val rotY: Float = params[5].toFloat()
        val rotZ: Float = params[6].toFloat()
        val zoom: Float = params[7].toFloat()
        // This path never touches the cache, so every call requests a fresh snapshot. The result
        // is posted to the UI thread before touching the view.
        activity.snapShotHelper.RequestSnapShot(type, modelId, color1, color2, rotX, rotY, rotZ, zoom, 0, 0, "", 0) { bitmap, _, _ ->
            activity.runOnUiThread {
                if (imageView.tag != str) return@runOnUiThread
                imageView.setImageBitmap(bitmap)
                imageView.clearAnimation()
                imageView.alpha = 1f
            }
        }
    }

    fun loadEntitySnapToImageView(snap: SnapShot, imageView: ImageView) {
        // Clearing first stops a reused view from showing the previous model while the request is
        // pending. The tag names the snapshot it shows last, so the late result of one it showed
        // before is cached but not shown.
        imageView.setImageResource(0)
        imageView.tag = snap
        // Is the bitmap in our memory cache?
        val bitmap: Bitmap? = entityCache[EntityCache(snap.type, snap.modelId)]
        if (bitmap == null) {
            entityArray.add(EntityArray(snap.type, snap.modelId, imageView))
            val activity: NvEventQueueActivity = NvEventQueueActivity.getInstance()
            activity.snapShotHelper.RequestSnapShot(
                snap.type,
                snap.modelId,
                snap.color1,
                snap.color2,
                snap.rotX,
                snap.rotY,
                snap.rotZ,
                snap.zoom,
                0,
                0,
                "",
                0
            ) { loaded, _, _ ->
                activity.runOnUiThread {
                    updateCacheForImageView(imageView, loaded)
                    if (imageView.tag != snap) return@runOnUiThread
                    imageView.setImageBitmap(loaded)
                    imageView.clearAnimation()
                    imageView.alpha = 1f
                }
            }
        } else {
            imageView.setImageBitmap(bitmap)
            imageView.clearAnimation()
            imageView.alpha = 1f
        }
    }

    /**
     * Caches bmp under the first pending entry for this view and drops that entry. If no entry
     * matches, nothing is cached.
     */
    private fun updateCacheForImageView(imageView: ImageView, bmp: Bitmap) {
        var removeInd: Int = -1
        for (i in entityArray.indices) {
            val arr: EntityArray = entityArray[i]
            if (arr.imageView == imageView) {
                removeInd = i
                val key: EntityCache = EntityCache(arr.type, arr.model)
                entityCache.put(key, bmp)
                break
            }
        }
        if (removeInd != -1) entityArray.removeAt(removeInd)
    }
}
