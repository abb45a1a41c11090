// Stand-in for Glide's lazy value supplier (obfuscated util.ValueSupplier, GlideSuppliers.GlideSupplier in later Glide): gives a value on demand.
package util;

public interface ValueSupplier {
    Object get();
}
