/*
 * Names a datafile by a key and an optional datafile id, and builds its download URL once in the
 * constructor. The id, when present, takes precedence in the URL and in getIdentifier, while
 * toString prefers the key. Equality and hashing compare key and dataFileId only, so the derived
 * url never affects them.
 */
package app.experiments;

import strings.HashHelper;

public final class DataFileSource {
   public final String dataFileId;
   public final String key;
   public final String url;

   public DataFileSource(String key, String dataFileId) {
      this.key = key;
      this.dataFileId = dataFileId;
      String str;
      // A non-null id selects the datafile base path; otherwise the key is used with a different
      // base, and both get a .json suffix through HashHelper.concat.
      if (dataFileId != null) {
         str = "https://cdn.optimizely.com/datafiles/";
         str = HashHelper.concat(str, dataFileId, ".json");
      } else {
         str = "https://cdn.optimizely.com/json/";
         str = HashHelper.concat(str, key, ".json");
      }

      this.url = str;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof DataFileSource)) {
         return false;
      }
      DataFileSource source = (DataFileSource)other;
      boolean sameKey = this.key != null ? this.key.equals(source.key) : source.key == null;
      boolean sameDataFileId = this.dataFileId != null ? this.dataFileId.equals(source.dataFileId) : source.dataFileId == null;
      return sameKey && sameDataFileId;
   }

   public final String getIdentifier() {
      String identifier = this.dataFileId;
      if (identifier == null) {
         identifier = this.key;
      }

      return identifier;
   }

   @Override
   public final int hashCode() {
      String key = this.key;
      // 527 is 17 * 31, but the two hashes are simply added, so key "a" with a null id gives 527 +
      // 97 = 624.
      int hash = 527 + (key == null ? 0 : key.hashCode());
      String dataFileId = this.dataFileId;
      return hash + (dataFileId != null ? dataFileId.hashCode() : 0);
   }

   @Override
   public final String toString() {
      String result;
      // Without a key the result is "null::::" followed by the id, or by the word null when the id
      // is missing too; id x gives "null::::x".
      if (this.key == null) {
         StringBuilder builder = new StringBuilder("null::::");
         String identifier = this.dataFileId;
         if (identifier == null) {
            identifier = "null";
         }

         result = builder.append(identifier).toString();
      } else {
         result = this.key;
      }

      return result;
   }
}
