// Stand-in for Crashlytics' MetaDataStore (alias name store.KeyValueFileStore): holds the file store it writes through.
package store

class KeyValueFileStore(fileStore: Any?)
