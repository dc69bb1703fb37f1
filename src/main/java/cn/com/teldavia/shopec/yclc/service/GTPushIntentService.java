/*
 * Handles callbacks from the igexin push SDK service, and only the client id callback does any
 * work. When the SDK reports its client id, the id is stored on MyApplication. The member saved
 * under "member" in SPUtil is then read back, and if it has an id, that id is bound as the push
 * alias. Every other callback is left empty, so messages, notifications and state changes are
 * ignored here.
 */
package cn.com.teldavia.shopec.yclc.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTPushIntentService extends GTIntentService {
    private MemberBean memberBean;

    public GTPushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Logged at error level so the client id is easy to find in the log.
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientId);
        MyApplication.clientId=clientId;
        // Read again on every client id callback, so the field only holds the member from the
        // latest call.
        memberBean= SPUtil.getObject("member", MemberBean.class);
        if(memberBean!=null&& !TextUtils.isEmpty(memberBean.id)){
            // The third bindAlias argument is the current time in milliseconds as text.
            PushManager.getInstance().bindAlias(this.getApplicationContext(), memberBean.id,System.currentTimeMillis()+"");//绑定别名
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }
}
