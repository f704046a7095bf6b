package loader

/** Names native libraries. */
class LibraryNaming

/** Installs native libraries. */
class LibraryInstaller
