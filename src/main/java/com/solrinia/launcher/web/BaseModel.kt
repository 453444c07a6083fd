package com.solrinia.launcher.web

/** The web API's envelope: status is "Error" when the request failed. */
data class BaseModel<T>(
    val status: String?,
    val body: T?
)
