package com.google.firebase.platforminfo;

import java.util.Set;

/** Publishes the user-agent text of the library versions it is built over. */
public class DefaultUserAgentPublisher {
    public final Set<LibraryVersion> libraryVersions;
    public final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions,
            GlobalLibraryVersionRegistrar registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }

    /** Each library as name/version, joined by single spaces. */
    public String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        // Entries follow the set's iteration order. An empty set gives an empty string.
        for (LibraryVersion version : libraryVersions) {
            // Throws ClassCastException for any LibraryVersion in the set that is not an
            // AutoValue_LibraryVersion.
            AutoValue_LibraryVersion library = (AutoValue_LibraryVersion) version;
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(library.libraryName).append('/').append(library.version);
        }
        return builder.toString();
    }
}
