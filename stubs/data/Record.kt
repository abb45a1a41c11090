// Stand-in for the record type that ReferrerHelper.map hands to its wrapped mapper (merged library, not served).
package data

class Record
