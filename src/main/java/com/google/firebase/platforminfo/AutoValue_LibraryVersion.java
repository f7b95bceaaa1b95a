/*
 * Immutable value holding a library name and a version string, with value-based equals, hashCode
 * and toString. The constructor rejects null for either field, so the other methods use both
 * fields without null checks.
 */
package com.google.firebase.platforminfo;

public final class AutoValue_LibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LibraryVersion) {
            // Any LibraryVersion that is not an AutoValue_LibraryVersion makes this cast throw
            // ClassCastException instead of returning false.
            AutoValue_LibraryVersion other = (AutoValue_LibraryVersion) object;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        } else {
            return false;
        }
    }

    public AutoValue_LibraryVersion(String libraryName, String version) {
        // A null name throws before anything is stored, and a null version throws after the name
        // is set; in either case no object is returned.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the constant 1000003 in int arithmetic, which wraps
        // on overflow. Equal fields give equal results, which matches equals.
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    @Override
    public String toString() {
        // For the name "a" and the version "b", the result is LibraryVersion{libraryName=a,
        // version=b}.
        StringBuilder builder = new StringBuilder();
        builder.append("LibraryVersion{");
        builder.append("libraryName=");
        builder.append(libraryName);
        builder.append(", version=");
        builder.append(version);
        builder.append("}");
        return builder.toString();
    }
}
