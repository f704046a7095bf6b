/*
 * Checks MediaHolder in three roles: a parser registry that keeps the first parser for each
 * ParserIndex, a builder of MacParameters that checks sizes and unset fields, and a key builder
 * whose output prefix comes from the variant and the ID. The tests compare error messages exactly,
 * so rewording any of them in MediaHolder breaks these tests.
 */
package app

import aead.AeadParameters
import aead.Variant
import app.media.MediaHolder
import bytes.ByteSequence
import keys.KeyMaterial
import mac.HmacSetting
import mac.MacParameters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import registry.KeyParser
import registry.KeySerialization
import registry.ParametersParser
import registry.ParametersSerialization
import registry.ParserIndex
import registry.RegistrySnapshot
import java.security.GeneralSecurityException

class KeyJobsTest {
    /**
     * Fails the test unless the block throws GeneralSecurityException, and returns that
     * exception's message; the !! also fails the test if the message is null.
     */
    private fun refused(block: () -> Any?) = assertThrows(GeneralSecurityException::class.java) { block() }.message!!

    @Test
    fun registerParserKeepsTheFirstAndRefusesAnother() {
        // The snapshot's maps start empty, and the last checks show that registration fills the
        // holder's secondary map and leaves the snapshot's keyParsers untouched.
        val snapshot = RegistrySnapshot(HashMap(), HashMap(), HashMap(), HashMap())
        val holder = MediaHolder(snapshot)
        val parser = KeyParser("a")
        holder.registerParser(parser)
        holder.registerParser(parser)
        val index = ParserIndex(KeySerialization::class.java, "a")
        assertEquals(mapOf(index to parser), holder.secondary)
        // A new KeyParser with the same argument maps to the same index but is not equal to the
        // first, so it is refused and the first one stays; the message ends with the index.
        val message = refused { holder.registerParser(KeyParser("a")) }
        assertTrue(message.startsWith("Attempt to register non-equal parser") && message.endsWith(index.toString()))
        assertSame(parser, (holder.secondary as Map<*, *>)[index])
        assertTrue(snapshot.keyParsers.isEmpty())
        val empty = MediaHolder(5)
        assertEquals(listOf(emptyMap<Any, Any>(), emptyMap(), emptyMap(), emptyMap()), listOf(empty.primary, empty.secondary, empty.tertiary, empty.extra))
    }

    @Test
    fun registerSerializerFollowsTheSameRuleInExtra() {
        val holder = MediaHolder(5)
        val parser = ParametersParser("a")
        holder.registerSerializer(parser)
        holder.registerSerializer(parser)
        // The same keep-the-first rule holds here, but the index pairs ParametersSerialization
        // with the argument and the entry goes into extra rather than secondary.
        assertEquals(mapOf(ParserIndex(ParametersSerialization::class.java, "a") to parser), holder.extra)
        assertTrue(refused { holder.registerSerializer(ParametersParser("a")) }.startsWith("Attempt to register non-equal parser"))
    }

    @Test
    fun buildAesCtrHmacParams() {
        val variant = HmacSetting.TINK
        // The arguments are variant, key size, tag size and hash type, in that order.
        assertEquals(MacParameters(32, 32, variant, HmacSetting.SHA256), MediaHolder(variant, 32, 32, HmacSetting.SHA256).buildAesCtrHmacParams())
        // A key needs at least 16 bytes, and a tag needs at least 10 bytes and no more than the
        // hash output: 32 bytes for SHA256 and 20 for SHA1, so 33 and 21 fail.
        assertEquals("Invalid key size in bytes 15; must be at least 16 bytes", refused { MediaHolder(variant, 15, 16, HmacSetting.SHA256).buildAesCtrHmacParams() })
        assertEquals("Invalid tag size in bytes 9; must be at least 10 bytes", refused { MediaHolder(variant, 16, 9, HmacSetting.SHA256).buildAesCtrHmacParams() })
        assertEquals("Invalid tag size in bytes 33; can be at most 32 bytes for SHA256", refused { MediaHolder(variant, 16, 33, HmacSetting.SHA256).buildAesCtrHmacParams() })
        assertEquals("Invalid tag size in bytes 21; can be at most 20 bytes for SHA1", refused { MediaHolder(variant, 16, 21, HmacSetting.SHA1).buildAesCtrHmacParams() })
        // With every field null the key size is reported, so that check runs before the others.
        assertEquals("key size is not set", refused { MediaHolder(null, null, null, null).buildAesCtrHmacParams() })
        assertEquals("tag size is not set", refused { MediaHolder(variant, 16, null, HmacSetting.SHA256).buildAesCtrHmacParams() })
        assertEquals("hash type is not set", refused { MediaHolder(variant, 16, 16, null).buildAesCtrHmacParams() })
        assertEquals("variant is not set", refused { MediaHolder(null, 16, 16, HmacSetting.SHA256).buildAesCtrHmacParams() })
    }

    /**
     * Builds a key from AeadParameters(16, 32, variant), an AES key of aesSize bytes and a 32-byte
     * HMAC key; the !! fails the test if buildKey gives null.
     */
    private fun key(variant: Variant, id: Int?, aesSize: Int = 16) = MediaHolder(id, AeadParameters(16, 32, variant), KeyMaterial(ByteSequence.copyOf(ByteArray(aesSize))), KeyMaterial(ByteSequence.copyOf(ByteArray(32)))).buildKey()!!

    @Test
    fun buildKeyPrefixesTheId() {
        val one = key(Variant.ONE_PREFIX, 0x01020304)
        // ONE_PREFIX gives byte 1 and then the ID big-endian, so 0x01020304 becomes 1, 1, 2, 3, 4;
        // ZERO_PREFIX starts with 0 instead, and NO_PREFIX gives an empty prefix.
        assertArrayEquals(byteArrayOf(1, 1, 2, 3, 4), one.outputPrefix.data)
        assertEquals(listOf(AeadParameters(16, 32, Variant.ONE_PREFIX), 16, 32, 0x01020304), listOf(one.parameters, one.aesKeyBytes.value.data.size, one.hmacKeyBytes.value.data.size, one.idRequirement))
        assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4), key(Variant.ZERO_PREFIX, 0x01020304).outputPrefix.data)
        assertArrayEquals(byteArrayOf(), key(Variant.NO_PREFIX, null).outputPrefix.data)
        // A 32-byte AES key is refused against parameters that ask for 16, and so is an ID
        // requirement that does not match the variant, either way round.
        assertEquals("AES key size mismatch", refused { key(Variant.ONE_PREFIX, 1, aesSize = 32) })
        assertEquals("Cannot create key with ID requirement with parameters without ID requirement", refused { key(Variant.NO_PREFIX, 1) })
        assertEquals("Cannot create key without ID requirement with parameters with ID requirement", refused { key(Variant.ONE_PREFIX, null) })
    }
}
