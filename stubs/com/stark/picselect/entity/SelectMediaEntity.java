/*
 * Keeps only a path and a byte size.
 */
package com.stark.picselect.entity;

/** Stand-in for the maker's media entry. */
public class SelectMediaEntity {

    private final String path;
    private final long size;

    public SelectMediaEntity(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
