/*
 * Shows the user's distribution page: the profile and commission level, the invite code, the team
 * list and several ways to share an invite. On start it fires three independent requests: home
 * data (which sets the invite code), the invite url for this build's channel, and the team list
 * page by page. Every share action waits until both the code and the url are known. A poster share
 * draws the poster dialog into a bitmap, which the share menu then posts or saves through the
 * listener callbacks below.
 */
package com.hjq.demo.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.InviteDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.PicShareDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareCodeDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareLinkDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareMenu;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareEvents;
import com.bytedance.sdk.commonsdk.biz.proguard.share.SharePlatform;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.FenxiangHomeApi;
import com.hjq.demo.http.api.InviteurlApi;
import com.hjq.demo.http.api.ShengJiApi;
import com.hjq.demo.http.api.TeamApi;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.adapter.TeamAdapter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Distribution: invite data, team and sharing.
 */
public final class DistributionActivity extends AppActivity implements ShareEvents.ShareListener {

    private ImageView mAvatarView;
    private TextView mNicknameView, mLevelView, mRateView, mNextLevelView, mCodeView, mStatsView;
    private TextView mUpgradeView, mInviteTaskView, mTeamCountView, mTeamEmptyView;
    private View mLevelLayout;
    private RecyclerView mTeamView;

    /**
     * The team list is shared with the adapter, so it is changed in place and then the adapter is
     * notified.
     */
    private final List<TeamApi.Bean.TeamListDTO.DataDTO> mTeam = new ArrayList<>();
    private TeamAdapter mTeamAdapter;

    /**
     * mInviteCode comes from the home data and mInviteUrl from the invite-url request. Sharing
     * needs both, and mInviteNum is null when there is no invite task.
     */
    private String mInviteCode;
    private String mInviteUrl;
    private String mInviteNum;

    /** The poster on screen while the poster menu is open, and its picture. */
    private PicShareDialog.PicShareBuilder mPoster;
    private Bitmap mPosterBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.distribution_activity;
    }

    @Override
    protected void initView() {
        mLevelLayout = findViewById(R.id.ll_level);
        mAvatarView = findViewById(R.id.iv_avatar);
        mNicknameView = findViewById(R.id.tv_nickname);
        mLevelView = findViewById(R.id.tv_level);
        mRateView = findViewById(R.id.tv_rate);
        mNextLevelView = findViewById(R.id.tv_next_level);
        mCodeView = findViewById(R.id.tv_invite_code);
        mStatsView = findViewById(R.id.tv_stats);
        mUpgradeView = findViewById(R.id.tv_upgrade);
        mInviteTaskView = findViewById(R.id.tv_invite_task);
        mTeamCountView = findViewById(R.id.tv_team_count);
        mTeamEmptyView = findViewById(R.id.tv_team_empty);

        mTeamView = findViewById(R.id.rv_team);
        mTeamView.setLayoutManager(new LinearLayoutManager(this));
        mTeamAdapter = new TeamAdapter(this, mTeam);
        mTeamView.setAdapter(mTeamAdapter);

        // The upgrade, invite-task and four share views all go to onClick.
        setOnClickListener(mUpgradeView, mInviteTaskView, findViewById(R.id.tv_share_invite),
                findViewById(R.id.tv_share_link), findViewById(R.id.tv_share_code), findViewById(R.id.tv_share_poster));
    }

    @Override
    protected void initData() {
        // The three requests run independently and may finish in any order.
        loadHome();
        loadInviteUrl();
        loadTeam(1);
    }

    private void loadHome() {
        EasyHttp.post(this).api(new FenxiangHomeApi()).request(new HttpCallback<HttpData<FenxiangHomeApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<FenxiangHomeApi.Bean> result) {
                showHome(result.getData());
            }
        });
    }

    private void loadInviteUrl() {
        EasyHttp.post(this).api(new InviteurlApi().setChannel(channel())).request(new HttpCallback<HttpData<InviteurlApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<InviteurlApi.Bean> result) {
                mInviteUrl = result.getData().getUrl();
            }
        });
    }

    /** Loads the team page by page until the last one. */
    private void loadTeam(int page) {
        EasyHttp.post(this).api(new TeamApi().setPage(page)).request(new HttpCallback<HttpData<TeamApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<TeamApi.Bean> result) {
                TeamApi.Bean bean = result.getData();
                TeamApi.Bean.TeamListDTO list = bean.getTeamList();
                // Page 1 clears the list, so a reload does not duplicate members.
                if (page == 1) {
                    mTeam.clear();
                }
                if (list != null && list.getData() != null) {
                    mTeam.addAll(list.getData());
                }
                mTeamAdapter.notifyDataSetChanged();
                // Each page's answer rewrites the totals line with the latest counts.
                mTeamCountView.setText("我的团队 " + bean.getTotalNum() + " 人（直推 " + bean.getZhituiNum()
                        + " · 间推 " + bean.getJiantuiNum() + "）");
                mTeamEmptyView.setVisibility(mTeam.isEmpty() ? View.VISIBLE : View.GONE);
                // INVISIBLE keeps the list's space in the layout while the empty message shows.
                mTeamView.setVisibility(mTeam.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                // Pages are chained one after another. currentPage 1 with lastPage 3 loads page 2,
                // and that page's answer loads page 3.
                if (list != null && list.getCurrentPage() < list.getLastPage()) {
                    loadTeam(page + 1);
                }
            }
        });
    }

    private void showHome(FenxiangHomeApi.Bean bean) {
        FenxiangHomeApi.Bean.UserDTO user = bean.getUser();
        // From here the invite code exists, which unlocks the share actions once the url has also
        // arrived.
        mInviteCode = user.getInviteCode();
        GlideApp.with(this).load(user.getAvatar()).circleCrop().into(mAvatarView);
        mNicknameView.setText(user.getNickname());
        mLevelView.setText(user.getLname());
        mRateView.setText("直推佣金 " + percent(user.getZhituiRate()) + " · 间推佣金 " + percent(user.getJiantuiRate()));
        mCodeView.setText("我的邀请码  " + mInviteCode);
        FenxiangHomeApi.Bean.MyFxDTO fx = bean.getMyFx();
        if (fx != null) {
            mStatsView.setText("累计收益 " + fx.getShouyi() + " 金币 · 直推 " + fx.getZhituiNum()
                    + " 人 · 间推 " + fx.getJiantuiNum() + " 人");
        }
        // The level block shows when the switch data is missing or the distribution switch is 1.
        mLevelLayout.setVisibility(bean.getKaiguan() == null || bean.getKaiguan().getFenxiaoSwitch() == 1
                ? View.VISIBLE : View.GONE);

        // The level after the user's one, and what it takes
        FenxiangHomeApi.Bean.CommissionLevelDTO next = null;
        List<FenxiangHomeApi.Bean.CommissionLevelDTO> levels = bean.getCommissionLevel();
        // The loop stops one short of the end so i + 1 is always valid. A user at the top level,
        // or with a level name not in the list, leaves next null.
        for (int i = 0; levels != null && i < levels.size() - 1; i++) {
            if (levels.get(i).getName().equals(user.getLname())) {
                next = levels.get(i + 1);
            }
        }
        // With no next level the upgrade button is hidden and the top-level text shows.
        mUpgradeView.setVisibility(next != null ? View.VISIBLE : View.GONE);
        if (next == null) {
            mNextLevelView.setText(R.string.share_top_level);
        } else if (next.getUpgradeType() == 3) {
            mNextLevelView.setText("升级" + next.getName() + "：" + next.getUpgradeTypeText() + " " + next.getJinbiNum() + " 金币");
        } else {
            mNextLevelView.setText("升级" + next.getName() + "：直推 " + next.getZhituiNum() + " 人"
                    + (next.getUpgradeType() == 2 ? "，间推 " + next.getJiantuiNum() + " 人" : ""));
        }

        FenxiangHomeApi.Bean.PutongDTO putong = bean.getPutong();
        // The invite task shows only when the invite switch is the string "1".
        boolean task = putong != null && "1".equals(putong.getInviteSwitch());
        mInviteNum = task ? putong.getInviteNum() : null;
        mInviteTaskView.setVisibility(task ? View.VISIBLE : View.GONE);
        mInviteTaskView.setText("邀请 " + mInviteNum + " 位好友");
    }

    /**
     * Turns a fraction into a percent: "0.15" gives "15%" and "0.125" gives "12.5%". A null or
     * unparsable rate is returned as its string form.
     */
    private static String percent(String rate) {
        try {
            return new BigDecimal(rate).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
        } catch (RuntimeException e) {
            return String.valueOf(rate);
        }
    }

    /** The number of the manifest channel "channel_N", 1 without one. */
    private int channel() {
        String name = AppUtils.getChannel(this);
        try {
            // The number after the last underscore is parsed, so "channel_3" gives 3. A null or
            // non-numeric name falls back to 1.
            return Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Upgrading does not need the invite data, so it is handled before the readiness check.
        if (id == R.id.tv_upgrade) {
            upgrade();
            return;
        }
        // Until both the code and the url have arrived, every share action only shows a loading
        // toast.
        if (mInviteCode == null || mInviteUrl == null) {
            toast(getString(R.string.share_loading));
            return;
        }
        if (id == R.id.tv_share_invite) {
            new ShareDialog.Builder(this, mInviteCode).setListener(this).shareWeb(inviteWeb()).show();
        } else if (id == R.id.tv_share_link) {
            new ShareLinkDialog.Builder(this).setListener(this).shareWeb(inviteWeb())
                    .setGravity(Gravity.BOTTOM).setAnimStyle(DialogAnimations.ANIM_BOTTOM).show();
        } else if (id == R.id.tv_share_code) {
            new ShareCodeDialog.ShareCodeBuilder(this, mInviteUrl).show();
        } else if (id == R.id.tv_share_poster) {
            onPictureShare();
        } else if (id == R.id.tv_invite_task) {
            // The invite dialog's action opens the same share dialog as the invite button.
            InviteDialog.Builder<?> dialog = new InviteDialog.Builder<>(this, mInviteNum);
            dialog.setOnInviteListener(() -> new ShareDialog.Builder(this, mInviteCode).setListener(this)
                    .shareWeb(inviteWeb()).show());
            dialog.show();
        }
    }

    private UMWeb inviteWeb() {
        UMWeb web = new UMWeb(mInviteUrl);
        web.setTitle(getString(R.string.share_web_title));
        // The share text includes the user's invite code.
        web.setDescription(getString(R.string.share_web_desc, mInviteCode));
        return web;
    }

    private void upgrade() {
        EasyHttp.post(this).api(new ShengJiApi()).request(new HttpCallback<HttpData<ShengJiApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<ShengJiApi.Bean> result) {
                toast(getString(R.string.share_upgrade_done));
                // Home data is reloaded after an upgrade so the level, rate and next-level text
                // refresh.
                loadHome();
            }
        });
    }

    /** Shows the poster, then the menu that saves or shares its picture. */
    @Override
    public void onPictureShare() {
        // The poster stays in mPoster so the share and save callbacks can close it.
        mPoster = new PicShareDialog.PicShareBuilder(this, mInviteUrl, mInviteCode);
        mPoster.show();
        // Posting defers the capture until the dialog has been laid out, so its root has a real
        // size to draw.
        mPoster.post(() -> {
            mPosterBitmap = drawView(mPoster.getRootLayout());
            new ShareMenu.ShareBuilder(this).withImage(new UMImage(this, mPosterBitmap)).setListener(this)
                    .setGravity(Gravity.BOTTOM).setAnimStyle(DialogAnimations.ANIM_BOTTOM).show();
        });
    }

    private static Bitmap drawView(View view) {
        // Each side is at least 1px, because createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onShareStart() {
        // The poster closes as soon as a share begins.
        mPoster.dismiss();
    }

    /** Writes the poster as a PNG into the app's pictures folder. */
    @Override
    public void onSave() {
        mPoster.dismiss();
        // The file goes into the app's own external pictures folder, named with the current time
        // in milliseconds so each save makes a new file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "poster_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            mPosterBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            toast(getString(R.string.share_poster_saved, file.getAbsolutePath()));
        } catch (IOException e) {
            // A write failure shows a toast; the bitmap is kept, so saving again retries.
            toast(getString(R.string.share_poster_failed));
        }
    }

    @Override
    public void onSucceed(SharePlatform platform) {
        toast(getString(R.string.share_succeed));
    }

    @Override
    public void onError(SharePlatform platform, Throwable t) {
        toast(getString(R.string.share_failed));
    }
}
