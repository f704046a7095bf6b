// Stand-in for the Flutter engine's string attributes of accessibility text, which are not here.
package io.flutter.view

enum class StringAttributeType { SPELLOUT, LOCALE }

/** A string attribute over [a, b) of type c. */
open class StringAttribute(val a: Int, val b: Int, val c: StringAttributeType)

/** A locale attribute with its language tag d. */
class LocaleStringAttribute(a: Int, b: Int, val d: String) : StringAttribute(a, b, StringAttributeType.LOCALE)
