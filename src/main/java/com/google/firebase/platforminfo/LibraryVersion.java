package com.google.firebase.platforminfo;

/** Base of the library versions (AutoValue_LibraryVersion) that the components register. */
public abstract class LibraryVersion {
}
