/*
 * Builds a bottom sheet for picking an episode from a list split into ranges of 30. The
 * constructor fills the header from the first episode. initEpisodes then builds the range labels,
 * wires a horizontal range list to a second list of episodes, and preselects the range that holds
 * the last chosen episode. Both lists share visibleEpisodes: a range tap refills it with a slice
 * of allEpisodes. An episode tap maps the tapped item back to its index in allEpisodes and hands
 * that index to the listener before closing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.http.api.VideoDetailApi;
import com.hjq.demo.ui.adapter.EpisodeAdapter;
import com.hjq.demo.ui.adapter.EpisodeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public final class EpisodePanelDialog {

    public static final class EpisodeBuilder extends BaseDialog.Builder<EpisodeBuilder> {

        private Context context;

        private List<VideoDetailApi.Bean.EpisodesListDTO> allEpisodes;
        public EpisodeSelectListener selectListener;
        /**
         * Zero-based index of the last chosen episode; initEpisodes compares selectedEpisode + 1
         * against the one-based range labels.
         */
        private int selectedEpisode;

        private ImageView retractButton;
        private ImageView thumb;
        private TextView titleText;
        private TextView tagsText;
        private final TextView followText;
        private RecyclerView selectRecycler;
        private RecyclerView episodeRecycler;

        /**
         * Slice of allEpisodes shown in episodeRecycler; it is cleared and refilled in place, and
         * the episode adapter is notified after each refill.
         */
        private List<VideoDetailApi.Bean.EpisodesListDTO> visibleEpisodes = new ArrayList<>();

        public EpisodeBuilder(Context context, List<VideoDetailApi.Bean.EpisodesListDTO> episodes, int lastSelect) {
            super(context);
            this.selectedEpisode = lastSelect;
            allEpisodes = episodes;
            this.context = context;
            setContentView(R.layout.tx_view_episode_panel);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // Cancelable is turned off; the builder's own dismiss() calls sit in the retract
            // button and the episode tap.
            setCancelable(false);

            retractButton = findViewById(R.id.iv_retract);
            thumb = findViewById(R.id.iv_thumb);
            titleText = findViewById(R.id.tv_title);
            tagsText = findViewById(R.id.tv_tags);
            followText = findViewById(R.id.tv_zhuiju);
            selectRecycler = findViewById(R.id.recycler_select);
            episodeRecycler = findViewById(R.id.recycler_view);

            retractButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Header fields come from the first episode only; with a null or empty list they are
            // left untouched.
            if (allEpisodes != null && allEpisodes.size() > 0) {
                VideoDetailApi.Bean.EpisodesListDTO info = allEpisodes.get(0);
                titleText.setText(info.getVideo().getTitle());
                // Any isFavorite other than 0 shows the followed label, but only exactly 1 marks
                // the view selected.
                followText.setText(info.getIsFavorite() == 0 ? "追剧" : "已追");
                followText.setSelected(info.getIsFavorite() == 1);
                Glide.with(context).load(info.getImage()).into(thumb);
                // Shows the first tag, or a fixed fallback label when the tag list is null or
                // empty.
                if (info.getVideo().getTagsArr() != null && info.getVideo().getTagsArr().size() > 0) {
                    tagsText.setText(info.getVideo().getTagsArr().get(0));
                }else{
                    tagsText.setText("剧情");
                }
            }

            // allEpisodes must be non-null here because initEpisodes reads its size without a
            // check; an empty list just yields no range labels.
            initEpisodes();
        }

        private void initEpisodes() {
            List<String> labels = new ArrayList<>();

            // Splits the count into full groups of 30 plus a remainder; for 65 episodes group is 2
            // and surplus 5, giving labels 1-30, 31-60 and 61-65.
            int group = allEpisodes.size() / 30;
            int surplus = allEpisodes.size() % 30;
            if (group < 0) {
                labels.add("1-" + surplus);
            } else {
                for (int i = 0; i < group; i++) {
                    labels.add(i * 30 + 1 + "-" + (i + 1) * 30);
                }
                // The last partial group ends at the list size rather than at a multiple of 30;
                // with an exact multiple such as 60, no extra label is added.
                if (surplus != 0) {
                    labels.add(group * 30 + 1 + "-" + allEpisodes.size());
                }
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            selectRecycler.setLayoutManager(linearLayoutManager);
            // This episode adapter is bound to episodeRecycler, while the label adapter below goes
            // on selectRecycler.
            EpisodeSelectAdapter episodeSelectAdapter = new EpisodeSelectAdapter(context, visibleEpisodes);
            episodeSelectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // Without a listener the tap is ignored and the dialog stays open.
                    if (selectListener != null) {
                        // indexOf returns the first element of allEpisodes equal to the tapped
                        // one, turning a position within the visible slice back into an index over
                        // all episodes.
                        int index = allEpisodes.indexOf(visibleEpisodes.get(position));
                        selectListener.onSelect(index);
                        dismiss();
                    }
                }
            });
            episodeRecycler.setAdapter(episodeSelectAdapter);


            EpisodeAdapter rangeAdapter = new EpisodeAdapter(context, labels);
            rangeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    rangeAdapter.setSelectedPosition(position);
                    visibleEpisodes.clear();
                    // Labels are parsed back into bounds: for 31-60, subList(30, 60) adds the
                    // elements at indices 30 through 59 to visibleEpisodes.
                    String[] split = labels.get(position).split("-");
                    visibleEpisodes.addAll(allEpisodes.subList(Integer.parseInt(split[0]) - 1, Integer.parseInt(split[1])));
                    episodeSelectAdapter.notifyDataSetChanged();

                }
            });
            selectRecycler.setAdapter(rangeAdapter);

            //判断下最后点击的选集数应该显示在第几个条目
            for (int i = 0; i < labels.size(); i++) {
                String[] split = labels.get(i).split("-");
                if (selectedEpisode + 1 < Integer.parseInt(split[0]) || selectedEpisode + 1 > Integer.parseInt(split[1])) {
                    continue;
                } else {
                    rangeAdapter.setSelectedPosition(i);
                    rangeAdapter.notifyDataSetChanged();
                    visibleEpisodes.clear();
                    visibleEpisodes.addAll(allEpisodes.subList(Integer.parseInt(split[0]) - 1, Integer.parseInt(split[1])));
                    episodeSelectAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * Can be set after construction, since the episode tap reads selectListener at click time.
         */
        public EpisodeBuilder setSelectListener(EpisodeSelectListener selectListener) {
            this.selectListener = selectListener;
            return this;
        }

        public interface EpisodeSelectListener {
            void onSelect(int episodeIndex);
        }
    }
}
