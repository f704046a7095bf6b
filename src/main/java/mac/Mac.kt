/*
 * Both variant and hashType take an HmacSetting, so only the argument order tells them apart.
 */
package mac

/** HMAC hash types, and the variants of a MAC's output prefix. */
enum class HmacSetting { SHA1, SHA224, SHA256, SHA384, SHA512, TINK, CRUNCHY, LEGACY, NO_PREFIX }

data class MacParameters(val keySize: Int, val tagSize: Int, val variant: HmacSetting, val hashType: HmacSetting)
