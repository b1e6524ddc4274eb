/*
 * Static helpers that find the pages the tests inspect. A page is the view the pager's layout
 * manager has laid out at a position, and text and playing each read one view of it. A page that
 * is not laid out gives null from page, false from playing and a NullPointerException from text,
 * so callers wait with playing or a null check before reading text.
 */
package com.hjq.demo.txshortvideo;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.view.SuperShortFoundationVideoView;
import com.hjq.demo.txshortvideo.view.TXVideoBaseView;


/** Reading pages of a SuperShortFoundationVideoView or a plain pager. */
public final class ShortVideoTestSupport {

    private ShortVideoTestSupport() {
    }

    public static SuperShortFoundationVideoView videoView(View root) {
        // Walks up the parents of rv_super_short_video until it meets a
        // SuperShortFoundationVideoView; with no such ancestor the walk reaches null and throws
        // NullPointerException.
        ViewParent parent = root.findViewById(R.id.rv_super_short_video).getParent();
        while (!(parent instanceof SuperShortFoundationVideoView)) {
            parent = parent.getParent();
        }
        return (SuperShortFoundationVideoView) parent;
    }

    /** The laid-out page at the position, or null. */
    public static View page(RecyclerView recyclerView, int position) {
        // With no layout manager nothing can be laid out, so the method returns null rather than
        // throwing.
        return recyclerView.getLayoutManager() == null ? null : recyclerView.getLayoutManager().findViewByPosition(position);
    }

    public static View page(SuperShortFoundationVideoView view, int position) {
        return page((RecyclerView) view.findViewById(R.id.rv_super_short_video), position);
    }

    public static String text(RecyclerView recyclerView, int position, int id) {
        return ((TextView) page(recyclerView, position).findViewById(id)).getText().toString();
    }

    public static String text(SuperShortFoundationVideoView view, int position, int id) {
        return ((TextView) page(view, position).findViewById(id)).getText().toString();
    }

    /** The ShortVideoPlayAdapter page at the position is laid out and its episode plays. */
    public static boolean playing(RecyclerView recyclerView, int position) {
        View page = page(recyclerView, position);
        // Only the page's own player is asked; the pager's current position is not checked, unlike
        // in the overload below.
        return page != null && ((TXVideoBaseView) page.findViewById(R.id.baseItemView)).isPlaying();
    }

    /** The page at the position is current and its episode plays. */
    public static boolean playing(SuperShortFoundationVideoView view, int position) {
        // The page must be laid out, current and playing, so a laid-out neighbour page never
        // counts as playing.
        return page(view, position) != null && SuperShortFoundationVideoView.getCurrentPosition(view) == position
                && view.isCurrentPlaying();
    }
}
