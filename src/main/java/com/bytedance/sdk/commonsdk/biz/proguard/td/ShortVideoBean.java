/*
 * Data-only holder with public fields, read and written directly with no checks; the counts are
 * text and the flags are ints, so callers compare lock, is_like and is_favorite as numbers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.td;

/**
 * One page of the short-video views: an episode with its drama's texts and counts.
 */
public class ShortVideoBean {
    /** Episode id, drama id, and the drama-SDK id of a drama that has one (else 0). */
    public int id;
    public int vid;
    public long csjId;
    /** Episode number and the drama's episode count. */
    public int pos;
    public int allNum;
    /** 1 while the episode is locked (no url yet), 0 once it plays. */
    public int lock;
    public int is_like;
    public int is_favorite;
    /** Counts as shown. */
    public String likes;
    public String favorites;
    public String title;
    public String description;
    public String categorytext;
    public String placeholderImage;
    public String videoURL;
}
