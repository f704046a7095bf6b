package maps

import output.OutputSpec
import processing.Edge

/** The output edges of a node by their spec. */
class SmallMap(val kind: Int) : HashMap<OutputSpec, Edge>()
