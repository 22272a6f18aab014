package storage

/** The app's storage, bound once in the DI container by the platform block. */
class AppStorage
