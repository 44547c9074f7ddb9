/*
 * Sets up process-wide state when the application is created: it stores itself as a static
 * context, builds one shared Model, and starts the push, messaging, crash-reporting and analytics
 * libraries, each with the debug switch from URLConstant.IsDebug. Static getters hand the context,
 * the model and a Handler to the rest of the app; the context and the model stay null until
 * onCreate has run. A static initializer registers the default pull-to-refresh header and footer
 * factories when the class loads.
 */
package evtabex.luqin.com.duojin.global;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.Model;

public class DuojinApplication extends MultiDexApplication {

    /**
     * new Handler() binds to the looper of whichever thread first loads this class, and
     * getMainHandler always returns this one instance.
     */
    private static Handler mHandler = new Handler();
    private static Context mContext;
    private static Model model;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields are set before setJPush, so getContext and getModel are already filled for
        // anything that runs during or after library start-up.
        mContext = this;
        model = new Model();
        setJPush();
    }


    public static Context getContext() {
        return mContext;
    }

    public static Model getModel() {
        return model;
    }

    void setJPush() {
        JPushInterface.setDebugMode(URLConstant.IsDebug);
        JPushInterface.init(this);
        JMessageClient.setDebugMode(URLConstant.IsDebug);
        JMessageClient.init(this);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", URLConstant.IsDebug);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(URLConstant.IsDebug);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(0, builder);
    }

    /**
     * Walks the running app processes and returns the name of the one whose pid equals this
     * process's pid, or null when no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static Handler getMainHandler() {
        return mHandler;
    }


    static {
        // Runs once at class load, before onCreate, so any SmartRefreshLayout built later without
        // its own header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }


}
