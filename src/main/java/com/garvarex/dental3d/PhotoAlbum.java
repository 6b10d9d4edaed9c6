/*
 * Album model filled by fastjson: a list of photos, each with a path and a caption.
 */
package com.garvarex.dental3d;

import java.util.List;

public class PhotoAlbum {

    public static class Photo {
        public String path;
        public String caption;
    }

    public List<Photo> photos;
}
