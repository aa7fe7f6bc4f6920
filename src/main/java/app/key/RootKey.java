/*
 * Key whose value is always the string "_root_", so any two RootKey objects are equal and hash the
 * same. equals, hashCode, getValue and toString all come from that one string, and toString
 * returns it unchanged, with no class name around it.
 */
package app.key;

import mc.Intrinsics;

public final class RootKey implements Key {
    public final String value;

    public RootKey() {
        this.value = "_root_";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootKey)) {
            return false;
        }
        if (!Intrinsics.a(this.value, ((RootKey) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
