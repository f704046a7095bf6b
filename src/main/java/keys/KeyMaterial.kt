package keys

import bytes.ByteSequence

/** Secret key bytes. */
class KeyMaterial(val value: ByteSequence)
