/*
 * Exercises the applicant's side of orders under Robolectric against the in-process server: the
 * "my applications" list with paging, the detail screen with its process nodes and
 * status-dependent buttons, revoking, and ending a trip. Orders are seeded with addOrder(id,
 * status) for member 2001 on top of two orders that already exist. Trip ending goes through
 * StopUseCarActivity: each added photo is uploaded as soon as it is picked, and the commit sends
 * the remark and the photo URLs. Assertions check both the screens and server.state.orders.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.ui.activities.ApplyDetailActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MyStartActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.StopUseCarActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.State.Order;

/** My applications (paged list, detail with process, revoke) and the end of a trip (remark, photos). */
public class MyStartTest extends AppTest {

    @Test
    public void myApplicationsPagedDetailWithProcessAndRevoke() {
        // Builds the ids 3101 to 3111; for example, i=5 gives "31"+"0"+"5"="3105", and i=11 gives
        // "3111".
        for (int i = 1; i <= 11; i++) addOrder("31" + (i < 10 ? "0" : "") + i, 2);
        MainActivity main = startAs("2001");
        click(main, R.id.rl_mystart);
        MyStartActivity list = next(main, MyStartActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // One page holds 10 rows, and loading more adds the remaining 3: the 11 new orders plus
        // the 2 seeded ones make 13.
        waitUntil("first page", () -> rcv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("second page", () -> rcv.getAdapter().getItemCount() == 13);
        // Lets the rows bind before their texts are read; row 0 is the newest order, 3111.
        idle();
        String first = allText(row(rcv, 0));
        assertTrue(first, first.contains("张三的申请") && first.contains("待审批"));

        row(rcv, 0).performClick();
        ApplyDetailActivity detail = next(list, ApplyDetailActivity.class);
        RecyclerView process = detail.findViewById(R.id.rv_process);
        // The state label and the four process nodes load separately, so the wait needs both.
        waitUntil("detail and process", () -> "待审批".equals(text(detail, R.id.tv_state)) && process.getAdapter().getItemCount() == 4);
        idle();
        String nodes = allText(process);
        assertTrue(nodes, nodes.contains("张三\n发起") && nodes.contains("李四\n审批") && nodes.contains("王五\n指派"));
        // While an order awaits approval, only the revoke button shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bottom0).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_botom2).getVisibility());

        click(detail, R.id.tv_bottom0);
        confirm("您确定撤回该申请吗？撤销后申请将失败。");
        // After a revoke, the app returns to MainActivity rather than to the list.
        nextAnywhere(MainActivity.class);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        Order revoked = server.state.orders.get("3111");
        // The server marks the revoke both on the order and on its approval node.
        assertEquals(7, revoked.orderStatus);
        assertEquals(4, revoked.node("审批", -1).status);
        // The list reloads from its first page, so it shows 10 rows again, with the revoked order
        // on top.
        waitUntil("reloaded list", () -> rcv.getAdapter().getItemCount() == 10 && allText(row(rcv, 0)).contains("已撤销"));
    }

    @Test
    public void aFailedFirstPageShowsTheErrorStateWhoseRetryLoads() {
        MainActivity main = startAs("2001");
        // The port is kept so the restarted server answers at the same base URL the app already
        // uses.
        int port = server.port();
        // Stopping the server makes the list's first request fail.
        server.stop();
        click(main, R.id.rl_mystart);
        MyStartActivity list = next(main, MyStartActivity.class);
        View retry = list.findViewById(R.id.ll_refresh);
        waitUntil("the error state", () -> retry.isShown());
        assertEquals("连接服务器异常", ShadowToast.getTextOfLatestToast());

        // The new server is started on the same port, and member 2001 is set up again before
        // retrying.
        server = Server.start(port);
        storeMember("2001");
        retry.performClick();
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // The 2 rows are the seeded orders of member 2001; the error view must hide once the list
        // loads.
        waitUntil("the list", () -> rcv.isShown() && rcv.getAdapter().getItemCount() == 2);
        assertFalse(retry.isShown());
    }

    @Test
    public void detailButtonsFollowStatusAndPermission() {
        addOrder("3103", 3);
        addOrder("3104", 4);
        MainActivity main = startAs("2001");
        click(main, R.id.rl_mystart);
        MyStartActivity list = next(main, MyStartActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // Four rows: two seeded orders plus 3103 and 3104.
        waitUntil("list", () -> rcv.getAdapter().getItemCount() == 4);
        idle();
        // rows newest first: 3104 用车中, 3103 待取车, 3002 已拒绝
        String[][] expected = {{"用车中", "", "用车结束"}, {"待取车", "撤销", "取车"}, {"已拒绝", "", ""}};
        for (int i = 0; i < expected.length; i++) {
            row(rcv, i).performClick();
            ApplyDetailActivity detail = next(list, ApplyDetailActivity.class);
            String state = expected[i][0];
            waitUntil(state, () -> state.equals(text(detail, R.id.tv_state)));
            assertEquals(state, expected[i][1], shown(detail, R.id.tv_bottom0));
            assertEquals(state, expected[i][2], shown(detail, R.id.tv_botom2));
            // The middle button bar stays hidden in every state shown to the applicant.
            assertEquals(state, View.GONE, detail.findViewById(R.id.ll_bottom1).getVisibility());
        }
    }

    @Test
    public void endTripFromHomeWithRemarkAndTwoPhotos() throws IOException {
        Order trip = inUse();
        MainActivity main = startAs("2001");
        // With a trip in use, the home card's action reads 用车结束 and opens the end-trip screen.
        waitUntil("current trip", () -> "用车结束".equals(text(main, R.id.tv_car_state)));
        click(main, R.id.tv_car_state);
        StopUseCarActivity stop = next(main, StopUseCarActivity.class);
        type(stop, R.id.et_carRemark, "车况良好，油量半箱");
        RecyclerView pics = stop.findViewById(R.id.rv_pic);
        addPhotoFromAlbum(stop, pics);
        addPhotoFromCamera(stop, pics);
        // Two photos plus the add tile make 3 items.
        assertEquals(3, pics.getAdapter().getItemCount());

        click(stop, R.id.tv_commit);
        confirm("确定结束用车吗？");
        waitUntil("trip ended", stop::isFinishing);
        assertEquals("还车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, trip.orderStatus);
        assertEquals("车况良好，油量半箱", trip.remark);
        // carPic holds the uploaded URLs joined by commas, and each file name must exist on the
        // server.
        String[] urls = trip.carPic.split(",");
        assertEquals(2, urls.length);
        for (String url : urls) assertTrue(url, server.state.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        // Ending the trip frees the car for the trip's time window; inUse checked earlier that the
        // car was busy then.
        assertTrue(server.state.carFree(server.state.carByPlate(trip.carPlate), trip.depatchCarTime, trip.returnCarTime, null));
        // Home reloads, and with no current trip the order state reads "——".
        waitUntil("home reloaded", () -> "——".equals(text(main, R.id.tv_orderstate)));
    }

    @Test
    public void endTripFromDetailKeepsThreePhotosAtMostAndIsRefusedOnceNoLongerInUse() throws IOException {
        Order trip = inUse();
        MainActivity main = startAs("2001");
        waitUntil("current trip", () -> "用车中".equals(text(main, R.id.tv_orderstate)));
        click(main, R.id.ll_order);
        ApplyDetailActivity detail = next(main, ApplyDetailActivity.class);
        waitUntil("detail", () -> "用车结束".equals(text(detail, R.id.tv_botom2)));
        click(detail, R.id.tv_botom2);
        StopUseCarActivity stop = next(detail, StopUseCarActivity.class);
        RecyclerView pics = stop.findViewById(R.id.rv_pic);
        // Each photo is uploaded before the next one is added.
        for (int i = 0; i < 3; i++) addPhotoFromAlbum(stop, pics);
        // three photos and no add tile; removing one brings the add tile back
        assertEquals(3, pics.getAdapter().getItemCount());
        // All three tiles are photos with a clear button, so no add tile is shown at the limit.
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, pics.getChildAt(i).findViewById(R.id.iv_clear).getVisibility());
        pics.getChildAt(0).findViewById(R.id.iv_clear).performClick();
        idle();
        assertEquals(3, pics.getAdapter().getItemCount());
        // After one photo is removed, the last tile is the add tile again, and it has no clear
        // button.
        assertEquals(View.GONE, pics.getChildAt(2).findViewById(R.id.iv_clear).getVisibility());

        trip.orderStatus = 5; // ended meanwhile (e.g. by the fleet office)
        click(stop, R.id.tv_commit);
        confirm("确定结束用车吗？");
        // The server refuses because the order is no longer in use; the screen stays open and
        // nothing is saved.
        waitUntil("refusal", () -> "订单状态已变更".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stop.isFinishing());
        assertNull(trip.remark);
        assertNull(trip.carPic);
    }

    private Order inUse() {
        // Order 3100 in status 4 with a pick time is the current trip of member 2001.
        Order o = addOrder("3100", 4);
        o.actualPickTime = "2024-05-06 09:05:00";
        // Checks that the car is busy before the trip ends, so the later check that it is free
        // shows a real change.
        assertFalse(server.state.carFree(server.state.carByPlate(o.carPlate), o.depatchCarTime, o.returnCarTime, null));
        return o;
    }

    private static String shown(Activity a, int id) {
        // A hidden view reads as "", so an expected "" means the button is absent rather than
        // empty.
        return a.findViewById(id).getVisibility() == View.VISIBLE ? text(a, id) : "";
    }

    /** Taps the add tile and picks the choice in UploadUtil's dialog; returns the intent the app started. */
    private static Intent tapAddTile(Activity a, RecyclerView pics, int choice) {
        // The add tile is always the last item of the adapter.
        int last = pics.getAdapter().getItemCount() - 1;
        pics.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.iv_picture).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
        // Taking the started request lets the caller answer it with receiveResult.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private void addPhotoFromAlbum(Activity a, RecyclerView pics) throws IOException {
        int uploads = server.state.files.size();
        Intent pick = tapAddTile(a, pics, R.id.dialog_album);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Naming the file after the upload count gives each call its own file, for example
        // car3.png and then car4.png.
        File png = new File(a.getCacheDir(), "car" + uploads + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 PNG is a real image the app can decode and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Each addition must add exactly one file on the server before the next step runs.
        waitUntil("album photo uploaded", () -> server.state.files.size() == uploads + 1);
        idle();
    }

    private void addPhotoFromCamera(Activity a, RecyclerView pics) {
        int uploads = server.state.files.size();
        Intent camera = tapAddTile(a, pics, R.id.dialog_camera);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries the photo as a bitmap in the "data" extra, the form
        // ACTION_IMAGE_CAPTURE uses for a thumbnail.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitUntil("camera photo uploaded", () -> server.state.files.size() == uploads + 1);
        idle();
    }
}
