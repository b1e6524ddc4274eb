/*
 * Sends the like and follow requests for the item on one page of a player adapter, and applies the
 * server's answer to the shared item beans. The counts are stored as strings and adjusted by one
 * with a floor of zero. Each changed page is then notified with payload 1.
 */
package com.hjq.demo.txshortvideo.core;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.hjq.demo.http.api.DelLogApi;
import com.hjq.demo.http.api.SetLikeApi;
import com.hjq.demo.http.api.VideoLogApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.txshortvideo.adapter.AbsPlayerRecyclerViewAdapter;
import com.hjq.demo.txshortvideo.view.SuperShortFoundationVideoView;

import java.util.List;

/**
 * Like and favourite (追剧) of the item on a page of a player adapter; the server's answer updates
 * the item's counts, which the page shows at once (payload 1).
 */
public final class VideoActions {

    /**
     * The class only holds static helpers and is never instantiated.
     */
    private VideoActions() {
    }

    public static void like(LifecycleOwner owner, SuperShortFoundationVideoView view, int position) {
        like(owner, SuperShortFoundationVideoView.getAdapter(view), position);
    }

    public static void favor(LifecycleOwner owner, SuperShortFoundationVideoView view, int position) {
        favor(owner, SuperShortFoundationVideoView.getAdapter(view), position);
    }

    /** Toggles the like of the item's episode. */
    public static void like(LifecycleOwner owner, AbsPlayerRecyclerViewAdapter<ShortVideoBean, ?> adapter, int position) {
        // The item is read once, and the callback updates that same bean and notifies the given
        // position.
        ShortVideoBean video = adapter.getItems().get(position);
        EasyHttp.post(owner).api(new SetLikeApi().setVideoId(video.vid).setJi(video.pos).setEpisodeId(video.id))
                .request(new HttpCallback<HttpData<SetLikeApi.Bean>>(owner) {
                    @Override
                    public void onSucceed(HttpData<SetLikeApi.Bean> data) {
                        // The server returns the new like state, where 1 means liked.
                        int liked = data.getData().getType();
                        // The count moves only when the state actually changes. For example, likes
                        // "10" with is_like 0 and an answer of 1 becomes "11", and a repeated
                        // answer of 1 leaves it at "11".
                        if (liked != video.is_like) {
                            video.likes = add(video.likes, liked == 1 ? 1 : -1);
                            video.is_like = liked;
                        }
                        adapter.notifyItemChanged(position, 1);
                    }
                });
    }

    /** Follows the item's drama, or drops it when followed; every page of that drama shows it. */
    public static void favor(LifecycleOwner owner, AbsPlayerRecyclerViewAdapter<ShortVideoBean, ?> adapter, int position) {
        ShortVideoBean video = adapter.getItems().get(position);
        // The request asks for the opposite of the item's current follow state.
        int followed = video.is_favorite == 1 ? 0 : 1;
        HttpCallback<HttpData<Object>> done = new HttpCallback<HttpData<Object>>(owner) {
            @Override
            public void onSucceed(HttpData<Object> data) {
                List<ShortVideoBean> items = adapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    ShortVideoBean item = items.get(i);
                    // Every item of the same drama (same vid) whose state differs is updated and
                    // notified at its own index, so several episodes of one drama in the feed stay
                    // in step.
                    if (item.vid == video.vid && item.is_favorite != followed) {
                        item.is_favorite = followed;
                        item.favorites = add(item.favorites, followed == 1 ? 1 : -1);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            }
        };
        // A follow is sent as a "favorite" log for this episode, and an unfollow deletes the
        // drama's "favorite" log. Both use the same callback.
        if (followed == 1) {
            EasyHttp.post(owner).api(new VideoLogApi().setType("favorite").setVideoId(video.vid).setJi(video.pos)
                    .setEpisodeId(video.id)).request(done);
        } else {
            EasyHttp.post(owner).api(new DelLogApi().setType("favorite").setVideoId(video.vid)).request(done);
        }
    }

    /**
     * Parses the count, adds delta and clamps at zero, so "0" with -1 stays "0". A count that is
     * not a plain integer is returned unchanged.
     */
    private static String add(String count, int delta) {
        try {
            return String.valueOf(Math.max(0, Integer.parseInt(count) + delta));
        } catch (NumberFormatException e) {
            return count;
        }
    }
}
