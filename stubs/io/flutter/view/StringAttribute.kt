// Stand-in for the Flutter engine's string attributes of accessibility text, which are not here.
package io.flutter.view

enum class StringAttributeType { SPELLOUT, LOCALE }

/** A string attribute over [start, end) of its type. */
open class StringAttribute(val start: Int, val end: Int, val type: StringAttributeType)

/** A locale attribute with its language tag. */
class LocaleStringAttribute(start: Int, end: Int, val locale: String) : StringAttribute(start, end, StringAttributeType.LOCALE)
