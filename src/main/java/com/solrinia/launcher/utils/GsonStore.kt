/*
 * Holds a single default-configured Gson instance for shared use.
 */
package com.solrinia.launcher.utils

import com.google.gson.Gson

object GsonStore {
    val gson: Gson = Gson()
}
