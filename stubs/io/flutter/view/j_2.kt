// Stand-in for the Flutter engine's string attributes of accessibility text, which are not here.
package io.flutter.view

enum class i_2 { SPELLOUT, LOCALE }

/** A string attribute over [a, b) of type c. */
open class j_2(val a: Int, val b: Int, val c: i_2)

/** A locale attribute with its language tag d. */
class h_2(a: Int, b: Int, val d: String) : j_2(a, b, i_2.LOCALE)
