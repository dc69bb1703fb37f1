/*
 * Drives the Me tab of MainActivity under Robolectric against the in-process `server`, whose state
 * each test reads and changes. Each test starts a session with startAs, opens the Me tab through
 * meTab, follows each screen a click opens with next, and polls with waitUntil until network
 * results arrive. Assertions check views, toasts, the member cached in SPUtil and the records in
 * server.state. Only two tests change server data before or during the flow: one raises the update
 * build, the other swaps the update file's bytes.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.app.Constants;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.event.MessageEvent;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.ui.activities.AboutUsActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ChangePsdActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ChangePsdCommitActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.CompanyPicActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.FeedbackActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.LoginActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MemberInfoActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.OrganizActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.PDFViewActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.SettingActivity;
import cn.com.teldavia.shopec.yclc.ui.fragments.FragmentMember;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the Me tab: profile and avatar, organisation, licence, settings, about and update. */
public class MemberJobsTest extends AppTest {

    /** Switches to the Me tab with the bottom navigation, as a user does; returns the tab's view. */
    private View meTab(MainActivity main) {
        // The last navigation item is taken to be the Me tab, so the index is the item count minus
        // one.
        AHBottomNavigation nav = main.findViewById(R.id.bottom_navigation);
        nav.getViewAtPosition(nav.getItemsCount() - 1).performClick();
        // Lets the tab switch run before the fragment's page is looked up.
        idle();
        return page(main, FragmentMember.class, 0);
    }

    @Test
    public void profileShowsTheMemberAndANewAvatarIsUploadedAndReloaded() throws Exception {
        // Member 2001 is the seeded user: every expected name, phone and department below comes
        // from that record.
        MainActivity main = startAs("2001");
        View me = meTab(main);
        assertEquals("张三", text(me, R.id.tv_username));
        // The header joins department and job with "——", while the info screen below shows them in
        // two separate fields.
        assertEquals("行政一组——行政专员", text(me, R.id.tv_dept));

        me.findViewById(R.id.ll_user).performClick();
        MemberInfoActivity info = next(main, MemberInfoActivity.class);
        assertEquals("张三", text(info, R.id.tv_username));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        assertEquals("行政一组", text(info, R.id.tv_dept));
        assertEquals("行政专员", text(info, R.id.tv_job));

        // Tapping the head opens a picker dialog, and its album choice starts an ACTION_PICK
        // request for a result.
        click(info, R.id.rl_head);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.dialog_album).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo is a copy of the server's own licence.png bytes, so the uploaded file
        // can be compared byte for byte.
        byte[] image = server.state.files.get("licence.png");
        File photo = new File(info.getCacheDir(), "album.png");
        Files.write(photo.toPath(), image);
        // Answering the pending request plays the album's reply and starts the upload.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // userPhoto stays empty until the upload is saved against the user, so this polls for it.
        waitUntil("the new photo to be kept", () -> !server.state.users.get("2001").userPhoto.isEmpty());
        String url = server.state.users.get("2001").userPhoto;
        // The stored name is the last path segment of the URL; for example ".../x/abc.png" gives
        // "abc.png", the key the uploaded bytes are kept under.
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals(image, server.state.files.get(name));
        // Needs both the new URL in the cached member and at least two fetches of the new file, so
        // one load alone does not end the wait.
        waitUntil("the header to reload it", () -> url.equals(SPUtil.getObject("member", MemberBean.class).userPhoto)
                && server.fetched.stream().filter(name::equals).count() >= 2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void organisationOpensAtTheMembersLevelAndADepartmentShowsItsPeople() {
        MainActivity main = startAs("2001");
        meTab(main).findViewById(R.id.rl_organiz).performClick();
        OrganizActivity top = next(main, OrganizActivity.class);
        RecyclerView rows = top.findViewById(R.id.rcv);
        // Rows come from the server after the screen opens; allText joins each row's texts with
        // newlines, and a department row adds "下级 >".
        waitUntil("the first level", () -> allText(rows).contains("车管部"));
        assertEquals("组织架构", text(top, R.id.tv_title));
        assertEquals("行政部\n下级 >\n车管部\n下级 >\n", allText(rows));

        // The first row, 行政部, opens another OrganizActivity for that department, whose title
        // becomes the department's name.
        rows.getChildAt(0).performClick();
        OrganizActivity dept = next(top, OrganizActivity.class);
        RecyclerView deptRows = dept.findViewById(R.id.rcv);
        waitUntil("the department's level", () -> allText(deptRows).contains("李四"));
        assertEquals("行政部", text(dept, R.id.tv_title));
        // A department level mixes sub-departments, each followed by "下级 >", with people, each
        // followed by their job.
        assertEquals("行政一组\n下级 >\n李四\n行政经理\n", allText(deptRows));
    }

    @Test
    public void theMePageBuiltAgainShowsTheMemberAndStillReloadsOnUpdate() {
        MainActivity main = startAs("2001");
        meTab(main);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment me = fm.getFragments().stream().filter(f -> f instanceof FragmentMember).findFirst().get();
        // commitNow detaches and reattaches at once, so the fragment's view is destroyed and
        // rebuilt before the assertions run.
        fm.beginTransaction().detach(me).commitNow();
        fm.beginTransaction().attach(me).commitNow();
        idle();
        assertEquals("张三", text(me.getView(), R.id.tv_username));
        // The name changes only on the server, so the new name can reach the cache only by
        // reloading after the event.
        server.state.users.get("2001").name = "张三丰";
        // The rebuilt page must still answer the "updateUser" event by fetching the member and
        // storing it in SPUtil.
        EventBus.getDefault().post(new MessageEvent("updateUser"));
        waitUntil("the member reloaded", () -> "张三丰".equals(SPUtil.getObject("member", MemberBean.class).name));
    }

    @Test
    public void withoutACachedMemberTheOrganisationRowStillOpensTheChart() {
        // No member is stored here: the flag and the permissions stand in for what startAs would
        // otherwise set up.
        SPUtil.put("first_private", true);
        grantPermissions();
        // The activity is built directly rather than through startAs, so no session or cached
        // member exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meTab(main).findViewById(R.id.rl_organiz).performClick();
        OrganizActivity chart = next(main, OrganizActivity.class);
        // With no member, the organisation row still sends an empty intentId rather than none.
        assertEquals("", chart.getIntent().getStringExtra("intentId"));
        // Runs the opened chart's pending startup work, so an exception it throws without a member
        // fails the test.
        idle();
    }

    @Test
    public void licenceScreenLoadsThePictureTheServerNames() {
        MainActivity main = startAs("2001");
        meTab(main).findViewById(R.id.rl_company_info).performClick();
        CompanyPicActivity pic = next(main, CompanyPicActivity.class);
        ImageView iv = pic.findViewById(R.id.iv_pic);
        // The picture loads asynchronously; server.fetched records the names of the files the
        // server has served.
        waitUntil("the picture to show", () -> iv.getDrawable() != null);
        assertTrue(server.fetched.contains("licence.png"));
        assertEquals("示例出行公务企业证照", text(pic, R.id.tv_title));
    }

    @Test
    public void settingsChangePasswordShowAgreementsAndLogOut() throws Exception {
        MainActivity main = startAs("2001");
        meTab(main).findViewById(R.id.rl_set).performClick();
        SettingActivity setting = next(main, SettingActivity.class);

        click(setting, R.id.rl_changepsd);
        ChangePsdActivity psd = next(setting, ChangePsdActivity.class);
        EditText account = psd.findViewById(R.id.et_account);
        // The account field is filled from the member's phone and locked, so the code can only go
        // to that number.
        assertEquals("13800000001", account.getText().toString());
        assertFalse(account.isEnabled());
        click(psd, R.id.tv_send);
        // lastCode gives the code the server generated for the phone, or null until one has been
        // sent.
        waitUntil("the code to be sent", () -> server.lastCode("13800000001") != null);
        type(psd, R.id.et_code, server.lastCode("13800000001"));
        idle();
        click(psd, R.id.tv_next);
        ChangePsdCommitActivity commit = next(psd, ChangePsdCommitActivity.class);
        type(commit, R.id.et_psd, "b654321");
        type(commit, R.id.et_repsd, "b654321");
        click(commit, R.id.tv_commit);
        // A finishing commit screen signals success; the new password is then checked on the
        // server record.
        waitUntil("the change", commit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("b654321", server.state.users.get("2001").password);

        // Each row holds the id of the agreement to open, its expected title and the server file
        // it should show.
        String[][] agreements = {{"1", "隐私协议", "privacy.pdf"}, {"2", "服务协议", "service.pdf"}};
        for (String[] a : agreements) {
            click(setting, a[0].equals("1") ? R.id.rl_private : R.id.rl_service);
            PDFViewActivity pdf = next(setting, PDFViewActivity.class);
            assertEquals(a[1], text(pdf, R.id.tv_title));
            View shown = pdf.findViewById(R.id.pdfView);
            // The PDF view's text includes the name of the downloaded file, so this waits for a
            // ".pdf" name to appear.
            waitUntil(a[2] + " to show", () -> allText(shown).contains(".pdf"));
            // The first line of that text is the file name under ROOT_DIR_IMG, and matching bytes
            // show that the server's file was downloaded there.
            File file = new File(Constants.ROOT_DIR_IMG, allText(shown).split("\n")[0]);
            assertArrayEquals(server.state.files.get(a[2]), Files.readAllBytes(file.toPath()));
            // Going back returns to SettingActivity, so the next agreement row can be clicked.
            pdf.onBackPressed();
        }

        click(setting, R.id.tv_logout);
        // Logout asks for confirmation first; the cache and token are cleared only after it.
        confirm("确定退出登录吗？");
        assertNull(SPUtil.getObject("member", MemberBean.class));
        assertNull(MyApplication.token);
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // Launching the login screen after logout checks that it comes up with the member and
        // token cleared.
        launch(LoginActivity.class);
    }

    @Test
    public void aboutShowsTheNewerBuildDownloadsItAndAsksToInstall() throws Exception {
        MainActivity main = startAs("2001");
        meTab(main).findViewById(R.id.rl_about).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        // The version label shows the app's own build, while the server offers 1.1.1.
        assertEquals("v1.1.0", text(about, R.id.tv_version));
        // Opening the screen checks for updates by itself and marks tv_hasnew, but it shows no
        // prompt until the user asks.
        waitUntil("the check on opening", () -> text(about, R.id.tv_hasnew).equals("新版本来啦！"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(about, R.id.ll_checknew);
        waitUntil("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.1", shadowOf(prompt).getTitle().toString());
        assertTrue(shadowOf(prompt).getMessage().toString().contains("修复已知问题"));
        // The positive button starts the download of update.apk.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in this
        // one-element array instead of losing it to the poll.
        Intent[] install = new Intent[1];
        waitUntil("the install request", () -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // This MIME type asks the system to install the downloaded package.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(server.fetched.contains("update.apk"));
        File apk = new File(about.getExternalCacheDir(), "update.apk");
        // The download lands in the external cache as update.apk, with the same bytes the server
        // holds.
        assertArrayEquals(server.state.files.get("update.apk"), Files.readAllBytes(apk.toPath()));

        click(about, R.id.ll_feedback);
        FeedbackActivity feedback = next(about, FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
    }

    @Test
    public void aboutWithNoNewerBuildSaysSoAndPromptsNothing() {
        // Raising the server's build makes the server answer that no newer build exists, which the
        // toast then confirms.
        server.state.update.addProperty("build", 10);
        MainActivity main = startAs("2001");
        meTab(main).findViewById(R.id.rl_about).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        click(about, R.id.ll_checknew);
        waitUntil("the answer", () -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any late UI work finish, so an empty label and no dialog are not merely unfinished
        // states.
        idle();
        assertEquals("", text(about, R.id.tv_hasnew));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUpdateFileThatFailsItsChecksumIsNotInstalled() {
        MainActivity main = startAs("2001");
        meTab(main).findViewById(R.id.rl_about).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        click(about, R.id.ll_checknew);
        waitUntil("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The bytes are swapped only after the prompt appears, so the update data the app already
        // holds no longer matches the file it downloads.
        server.state.files.put("update.apk", new byte[]{1, 2, 3});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> "下载失败：文件校验不通过".equals(ShadowToast.getTextOfLatestToast()));
        // With a failed checksum, no install intent is started.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
