/*
 * Runs MediaHolder through three cases. It registers one KeyParser twice, then registers a new
 * parser for the same type URL and prints the message of any GeneralSecurityException. It builds
 * HMAC parameters, then builds a ONE_PREFIX AES-CTR-HMAC key with id 0x01020304 and prints its
 * output prefix as hex.
 */
package app

import aead.AeadParameters
import aead.Variant
import app.media.MediaHolder
import bytes.ByteSequence
import keys.KeyMaterial
import mac.HmacSetting
import registry.KeyParser
import java.security.GeneralSecurityException

fun main() {
    val registry = MediaHolder(5)
    val parser = KeyParser("type.example/key")
    registry.registerParser(parser)
    registry.registerParser(parser)
    println("Registered the same key parser twice: ${(registry.secondary as Map<*, *>).size} entry")
    try {
        registry.registerParser(KeyParser("type.example/key"))
    } catch (e: GeneralSecurityException) {
        println("Refused: ${e.message}")
    }

    println("HMAC parameters: " + MediaHolder(HmacSetting.TINK, 32, 16, HmacSetting.SHA256).buildAesCtrHmacParams())

    val params = AeadParameters(16, 32, Variant.ONE_PREFIX)
    // The byte lengths 16 and 32 match the sizes in params; the !! throws NullPointerException if
    // buildKey returns null.
    val key = MediaHolder(0x01020304, params, KeyMaterial(ByteSequence.copyOf(ByteArray(16))), KeyMaterial(ByteSequence.copyOf(ByteArray(32)))).buildKey()!!
    println("AES-CTR-HMAC key output prefix: " + key.outputPrefix.data.joinToString(" ") { "%02x".format(it) })
}
