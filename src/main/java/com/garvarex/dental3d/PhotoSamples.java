/*
 * Fixed table of immutable sample records, each holding a visibility flag, a title and a time; it
 * holds a single visible entry with time zero.
 */
package com.garvarex.dental3d;

public class PhotoSamples {
    public static class PhotoSample {
        public final boolean visible;
        public final String title;
        public final long time;

        PhotoSample(boolean visible, String title, long time) {
            this.visible = visible;
            this.title = title;
            this.time = time;
        }
    }

    public static final PhotoSample[] samples = new PhotoSample[]{
            new PhotoSample(true, "1", 0),
    };
}
