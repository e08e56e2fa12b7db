package vendor.auth.token.jwt.util

import android.util.Base64
import com.google.gson.Gson

/**
 * Reads the payload of a JWT (header.payload.signature) into [clazz]; the signature is not
 * checked here, the server does that.
 */
object JwtParser {

    @JvmStatic
    fun <T> parse(token: String?, clazz: Class<T>): T? {
        val payload = token?.split(".")?.getOrNull(1) ?: return null
        return try {
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
