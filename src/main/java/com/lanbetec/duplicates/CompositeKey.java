/*
 * Immutable holder for a list of key parts, a marker character, a weight, a label and a key
 * string. Its hash is built only from marker, key and label through computeHash, so parts and
 * weight never change it.
 */
package com.lanbetec.duplicates;

import java.util.List;

public class CompositeKey {
    public final List<KeyPart> parts;
    public final char marker;
    public final double weight;
    public final String label;
    public final String key;

    public CompositeKey(List<KeyPart> parts, char marker, double count, double weight, String label, String key) {
        this.parts = parts;
        this.marker = marker;
        this.weight = weight;
        this.label = label;
        this.key = key;
    }

    @Override
    public int hashCode() {
        return computeHash(this.marker, this.key, this.label);
    }

    /**
     * Label must be non-null because its hashCode is called directly. The marker is multiplied by
     * 31 before HashHelper mixes it with the key, and the label's hash is added to that result.
     */
    public static int computeHash(char marker, String key, String label) {
        int hash = HashHelper.mixHash(key, marker * 31, 31);
        return label.hashCode() + hash;
    }
}
