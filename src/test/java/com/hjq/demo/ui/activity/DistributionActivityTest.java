/*
 * Drives DistributionActivity under Robolectric against a shared Backend class rule. The tests
 * check the invite screen's texts and team list, the share dialogs' codes and QR images, and what
 * each share tile does: it records a ShareAction, fills the clipboard or saves a poster file. They
 * also check which tiles the share builders offer for each kind of content. post and guestCode
 * read backend data directly as the guest, and open waits until the screen holds both its invite
 * data and its link. click returns the newest showing dialog, tap clicks a tile in that dialog's
 * rv_share_list, and qr and decode read QR images back with ZXing.
 */
package com.hjq.demo.ui.activity;

import static com.hjq.demo.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareLinkDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ShareMenu;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.hjq.demo.Backend;
import com.hjq.demo.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/**
 * Native graphics mode makes bitmaps hold really drawn pixels, which every QR decode in these
 * tests depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class DistributionActivityTest {

    /**
     * One backend serves every test in the class, so users and invites pile up across tests; tests
     * compare against values read fresh, such as guestCode(), rather than fixed codes.
     */
    @ClassRule
    public static final Backend server = new Backend();

    /** Posts a form straight to the backend stand-in as the guest; the answer's data. */
    private static JsonObject post(String path, String... form) throws Exception {
        // A null token makes the request as the guest, the same user whose invite code the screen
        // shows, which is why screen texts can be compared with values read here.
        return server.post(null, path, form).getAsJsonObject("data");
    }

    private static String guestCode() throws Exception {
        // The guest's own code sits under data.user.invite_code of fenxiao/index; it is also the
        // "spm" inviter value the team tests pass to wxlogin.
        return post("fenxiao/index").getAsJsonObject("user").get("invite_code").getAsString();
    }

    /** Opens the screen and waits for the invite data and the invite link. */
    private static DistributionActivity open() {
        // setup() runs the activity through create, start and resume, so its requests are already
        // under way when the waits below start.
        DistributionActivity activity = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        TextView team = activity.findViewById(R.id.tv_team_count);
        // Both texts must be non-empty, so the test goes on only once the team count and the
        // invite code have both been written.
        waitFor(() -> team.length() > 0 && ((TextView) activity.findViewById(R.id.tv_invite_code)).length() > 0);
        // The share buttons answer with a toast until the invite link is there
        waitFor(() -> activity.findViewById(R.id.tv_share_code).performClick() && ShadowDialog.getLatestDialog() != null);
        // The probe dialog is closed and ShadowDialog's global record cleared, so
        // getLatestDialog() is null until the test itself opens a dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        return activity;
    }

    private static Dialog click(DistributionActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The newest dialog must also be showing, since a click may only post the show or leave an
        // older, dismissed dialog as the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.rv_share_list);
        // Rows exist only after the RecyclerView has laid out, so the wait needs more than
        // position children; for position 3 at least four rows.
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        // Draining the main looper runs work the tile click posted, such as dismissing the dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads the QR code as a scanner would (hints: PURE_BARCODE for a code alone), with a white border around the picture. */
    private static String decode(Bitmap bitmap, Map<DecodeHintType, ?> hints) throws Exception {
        // A 40 px white border is added on every side, which the scanner needs around the code.
        // For a 200x200 bitmap, stride is 280, the buffer holds 280*280 = 78400 ints, and the
        // picture starts at offset 40*280+40 = 11240.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), border = 40, stride = w + 2 * border;
        int[] pixels = new int[stride * (h + 2 * border)];
        Arrays.fill(pixels, Color.WHITE);
        // With the padded stride as row length, each picture row is copied into the middle of its
        // wider buffer row, leaving the white margins untouched.
        bitmap.getPixels(pixels, border * stride + border, stride, 0, 0, w, h);
        // HybridBinarizer turns luminance into black and white. decode throws NotFoundException
        // when no code is found, so a missing QR fails the test rather than returning null.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(stride, h + 2 * border, pixels))), hints).getText();
    }

    private static String qr(Dialog dialog) throws Exception {
        ImageView code = dialog.findViewById(R.id.iv_code);
        // PURE_BARCODE suits the dialog's iv_code, which holds the code alone; the poster test
        // decodes with empty hints because its code sits inside a larger picture.
        return decode(((BitmapDrawable) code.getDrawable()).getBitmap(), Map.of(DecodeHintType.PURE_BARCODE, true));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void screenShowsInviteDataLevelAndTeam() throws Exception {
        // Builds a two-level team: team-a and team-b sign up with the guest's code as spm, and
        // team-c signs up with team-a's code. The guest then has 2 direct members and 1 indirect
        // one, 3 in all.
        String code = guestCode();
        String child = post("user/wxlogin", "openid", "team-a", "nickname", "小明", "spm", code).get("invite_code").getAsString();
        post("user/wxlogin", "openid", "team-b", "nickname", "小红", "spm", code);
        post("user/wxlogin", "openid", "team-c", "nickname", "小刚", "spm", child);

        DistributionActivity activity = open();
        assertEquals("我的邀请码  " + code, ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());
        assertEquals("普通会员", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("直推佣金 10% · 间推佣金 2%", ((TextView) activity.findViewById(R.id.tv_rate)).getText().toString());
        // The total and both parts come from the three sign-ups above, so this line holds only
        // while this test alone adds members under the guest.
        assertEquals("我的团队 3 人（直推 2 · 间推 1）", ((TextView) activity.findViewById(R.id.tv_team_count)).getText().toString());
        RecyclerView team = activity.findViewById(R.id.rv_team);
        // Rows appear only after the adapter is filled and laid out, hence the wait for exactly
        // three children.
        waitFor(() -> team.getChildCount() == 3);
        // Newest first: 小刚 is the indirect one
        View first = team.getChildAt(0);
        assertEquals("小刚", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The indirect member's row shows tv_jiantui and hides tv_zhitui; the second row, a direct
        // member, shows tv_zhitui.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_jiantui).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_zhitui).getVisibility());
        assertEquals(View.VISIBLE, team.getChildAt(1).findViewById(R.id.tv_zhitui).getVisibility());
    }

    @Test
    public void inviteShareShowsCodeQrAndReachesTheShareService() throws Exception {
        DistributionActivity activity = open();
        String code = guestCode();
        Dialog dialog = click(activity, R.id.tv_share_invite);
        assertEquals("我的邀请码  " + code, text(dialog, R.id.tv_code));
        // The invite dialog's QR carries the bare invite code. The code dialog's QR, tested below,
        // carries the full invite URL instead.
        assertEquals(code, qr(dialog));

        // ShareAction.shared() is a list that keeps growing across tests, so the count is taken
        // first and the new entry is read at that index.
        int before = ShareAction.shared().size();
        tap(dialog, 0);
        assertEquals(before + 1, ShareAction.shared().size());
        ShareContent shared = ShareAction.shared().get(before);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        // The shared web link is the backend URL plus invite?invite_code=<code>&channel=1, the
        // same URL the code dialog's QR and the copy-link tile produce.
        assertEquals(server.url() + "invite?invite_code=" + code + "&channel=1", shared.mMedia.toUrl());
        assertTrue(((UMWeb) shared.mMedia).getDescription().contains(code));
        // Tapping a platform tile also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void codeDialogQrDecodesToTheInviteUrl() throws Exception {
        DistributionActivity activity = open();
        String code = guestCode();
        Dialog dialog = click(activity, R.id.tv_share_code);
        assertEquals(server.url() + "invite?invite_code=" + code + "&channel=1", qr(dialog));
        assertEquals("邀请码  " + code, text(dialog, R.id.tv_code));
    }

    @Test
    public void copyLinkPutsTheInviteUrlOnTheClipboard() throws Exception {
        DistributionActivity activity = open();
        Dialog dialog = click(activity, R.id.tv_share_link);
        // Index 3 is the copy-link tile, which the link dialog gains only once it shares web
        // content, as linkTileOnlyForWebAndSaveOnlyForAnImage shows.
        tap(dialog, 3);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(server.url() + "invite?invite_code=" + guestCode() + "&channel=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void posterSavesAsAnImageWithTheQr() throws Exception {
        DistributionActivity activity = open();
        activity.findViewById(R.id.tv_share_poster).performClick();
        // The poster button shows two dialogs, the poster first and the share menu over it, so the
        // poster is index 0 and the menu is the latest.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog poster = ShadowDialog.getShownDialogs().get(0);
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView tiles = menu.findViewById(R.id.rv_share_list);
        // The menu opened for the poster puts the save-image tile first, so tap(menu, 0) saves.
        assertEquals("保存图片", ((ShareMenu.ShareAdapter) tiles.getAdapter()).getItem(0).name);
        tap(menu, 0);
        // The saved file is looked for in the app's external Pictures directory, and exactly one
        // file is expected there.
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        // The file is decoded as an ordinary image and scanned without PURE_BARCODE, because the
        // QR is only part of the poster.
        Bitmap saved = BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(files[0].toPath())));
        assertEquals(server.url() + "invite?invite_code=" + guestCode() + "&channel=1", decode(saved, Map.of()));
        assertFalse(poster.isShowing());
    }

    @Test
    public void pictureTileWithoutAListenerOnlyClosesTheDialog() throws Exception {
        // This test skips open(), because it builds the dialogs directly with a fixed code and
        // needs neither the invite data nor the link.
        DistributionActivity activity = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        ShareDialog.Builder share = new ShareDialog.Builder(activity, "AB12");
        // Tile 2 of both dialogs is the picture tile; with no listener set, tapping it only
        // dismisses the dialog.
        tap(share.show(), 2);
        assertFalse(share.isShowing());
        ShareLinkDialog.Builder link = new ShareLinkDialog.Builder(activity);
        tap(link.show(), 2);
        assertFalse(link.isShowing());
    }

    @Test
    public void linkTileOnlyForWebAndSaveOnlyForAnImage() throws Exception {
        DistributionActivity activity = open();
        ShareLinkDialog.Builder link = new ShareLinkDialog.Builder(activity);
        RecyclerView linkList = link.findViewById(R.id.rv_share_list);
        // With nothing to share, the link dialog offers 3 tiles. shareWeb adds the copy-link tile
        // as a fourth, with 4 grid columns, and shareImage removes it again.
        assertEquals(3, linkList.getAdapter().getItemCount());
        link.shareWeb(new UMWeb("http://x/"));
        assertEquals(4, linkList.getAdapter().getItemCount());
        assertEquals("复制链接", ((ShareLinkDialog.ShareLinkAdapter) linkList.getAdapter()).getItem(3).name);
        assertEquals(4, ((GridLayoutManager) linkList.getLayoutManager()).getSpanCount());
        link.shareImage(new UMImage(activity, "http://x/a.png"));
        assertEquals(3, linkList.getAdapter().getItemCount());

        ShareMenu.ShareBuilder menu = new ShareMenu.ShareBuilder(activity);
        RecyclerView menuList = menu.findViewById(R.id.rv_share_list);
        ShareMenu.ShareAdapter items = (ShareMenu.ShareAdapter) menuList.getAdapter();
        menu.withWeb(new UMWeb("http://x/"));
        // For web content the menu offers 2 tiles, the first tied to a platform. For an emoji, an
        // image kind, a third tile appears, with save-image in first place.
        assertEquals(2, items.getItemCount());
        assertTrue(items.getItem(0).platform != null);
        menu.withEmoji(new UMEmoji(activity, "http://x/e.gif"));
        assertEquals(3, items.getItemCount());
        assertEquals("保存图片", items.getItem(0).name);
    }
}
