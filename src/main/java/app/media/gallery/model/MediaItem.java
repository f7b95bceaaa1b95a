package app.media.gallery.model;

/** One video or image of the media store, as the lists show it. */
public class MediaItem {
    /** The file's path, the media store's "_data" column. */
    public String path;
    /** A thumbnail already at hand; the lists leave it null and load one from the path. */
    public Object thumbnail;
    /** The media store's "duration" column; zero for images. */
    public long duration;
}
