// Plain stand-in for the Getui push SDK (com.igexin.sdk), which cannot run here.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Once initialised and given the app's GTIntentService class (either order), it hands that
 * service, when the manifest declares it, this device's client id on the main thread, as the push
 * service does after it has registered. bindAlias keeps the alias, readable with getAlias().
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Context context;
    private Class<? extends GTIntentService> serviceClass;
    private boolean pending;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        alias = null;
        pending = true;
        handOver();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.serviceClass = serviceClass;
        handOver();
    }

    private void handOver() {
        if (!pending || serviceClass == null) {
            return;
        }
        pending = false;
        final Context app = context;
        final Class<? extends GTIntentService> cls = serviceClass;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // the push service starts the app's service through the system: it must be declared in the manifest
                if (app.getPackageManager().resolveService(new Intent(app, cls), 0) == null) {
                    return;
                }
                GTIntentService service;
                try {
                    service = cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                service.attachContext(app);
                service.onReceiveClientId(app, clientId);
            }
        });
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        this.alias = alias;
        return true;
    }

    public String getAlias() {
        return alias;
    }
}
