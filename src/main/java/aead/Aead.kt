/*
 * Describes an AES-CTR-HMAC key. AeadParameters fixes both key sizes and the prefix Variant, and
 * AeadKey bundles these with the two secret byte sets, an output prefix and an optional id.
 */
package aead

import bytes.ByteSequence
import keys.KeyMaterial

/** How a key's ciphertexts are prefixed. */
enum class Variant { NO_PREFIX, ZERO_PREFIX, ONE_PREFIX }

data class AeadParameters(val aesKeySize: Int, val hmacKeySize: Int, val variant: Variant)

/** An AES-CTR-HMAC key: its parameters, key material, output prefix and id. */
class AeadKey(
    val parameters: AeadParameters,
    val aesKeyBytes: KeyMaterial,
    val hmacKeyBytes: KeyMaterial,
    val outputPrefix: ByteSequence,
    val idRequirement: Int?,
)
