package registry

/** Parses keys of one object identifier; equality is identity. */
class KeyParser(val objectIdentifier: String)

/** Parses parameters of one object identifier; equality is identity. */
class ParametersParser(val objectIdentifier: String)

/** Marks the registry entries of key parsers. */
class KeySerialization

/** Marks the registry entries of parameters parsers. */
class ParametersSerialization

/** The registry key of a parser: its kind of entry and its object identifier. */
data class ParserIndex(val type: Class<*>, val objectIdentifier: String)

/** The maps of a registry. */
class RegistrySnapshot(
    val keySerializers: Map<Any, Any>,
    val keyParsers: Map<Any, Any>,
    val parameterSerializers: Map<Any, Any>,
    val parameterParsers: Map<Any, Any>,
)
