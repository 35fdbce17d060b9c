package com.kh.shopmerchants.base;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.im.immine.WsManager;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Method;

public class MyApp extends Application {
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.init(this);
        WsManager.init(this);
        ARouter.init(this);
        // Off the device ARouter finds no route table in the dex, so the groups are added by name:
        // its own services, then those made for @Route("/activity/login") and @Route("/im/dialog")
        // (absent while those screens are out of the build). Its interceptor service, which every
        // screen route goes through, is then looked up again as ARouter.init does last.
        try {
            for (String group : new String[]{"arouter", "activity", "im"}) {
                try {
                    ARouter.getInstance().addRouteGroup((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
                } catch (ClassNotFoundException e) {
                    // not generated
                }
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
