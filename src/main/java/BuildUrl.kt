/**
 * Holds fixed URL strings and one boolean flag as compile-time constants for other code to read.
 */
object BuildUrl {
    const val WEB_URL = "https://game.example"
    const val API_URL = "https://launcher.game.example/"
    const val FLAG_GOOGLE = false
    const val VK_URL = "https://vk.com/example_group"
    const val TG_URL = "https://t.me/example_channel"
    const val FILE_URL = "https://launcher.game.example"
}
