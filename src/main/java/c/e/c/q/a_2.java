package c.e.c.q;

/**
 * Value holder pairing a library name with a version; both fields are non-null once constructed,
 * which equals and hashCode rely on.
 */
public final class a_2 extends e_2 {
    public final String a;
    public final String b;

    @Override
    public boolean equals(Object object) {
        boolean equal;
        if (object == this) {
            return true;
        }
        if (object instanceof e_2) {
            // Any e_2 that is not an a_2 makes this cast throw ClassCastException instead of
            // returning false.
            a_2 other = (a_2) ((e_2) object);
            equal = a.equals(other.a) && b.equals(other.b);
            return equal;
        } else {
            return false;
        }
    }

    public a_2(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b = version;
    }

    @Override
    public int hashCode() {
        // Mixes both fields so equal pairs hash alike; swapping name and version gives a different
        // hash.
        return ((a.hashCode() ^ 1000003) * 1000003) ^ b.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LibraryVersion{");
        builder.append("libraryName=");
        builder.append(a);
        builder.append(", version=");
        builder.append(b);
        builder.append("}");
        return builder.toString();
    }
}
