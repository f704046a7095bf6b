/*
 * Each helper always throws GeneralSecurityException; failWith appends the key's string form right
 * after the message.
 */
package plugin

import java.security.GeneralSecurityException

object Failures {
    fun fail(message: String) {
        throw GeneralSecurityException(message)
    }

    fun failWith(key: Any, message: String) {
        throw GeneralSecurityException(message + key)
    }
}
