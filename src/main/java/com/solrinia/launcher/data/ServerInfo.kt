/*
 * One server as listed by launcher/servers: numeric id and name.
 */
package com.solrinia.launcher.data

data class ServerInfo(
    val id: Int,
    val name: String
)
