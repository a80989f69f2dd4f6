/*
 * Holds RongIM state for the whole process. init(Context) builds the instance, which sets up a
 * small thread pool, an image resource cache and a downloader, and loads the default shared
 * preferences. The instance also keeps the logged-in user wrapper and a list of known user
 * profiles that findUserInfo searches by id. getInstance returns null until init has run, and each
 * later init replaces the instance and rebuilds the static executor.
 */
package com.talbetix.faith.util.rong.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sea_monster.core.b.b_2;
import com.sea_monster.core.b.c_2;
import com.talbetix.faith.util.rong.RongUserInfoWrapper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RongConfig {
    private static RongConfig instance;
    private RongIM.LocationProvider.LocationCallback locationCallback;
    public Context context;

    private RongUserInfoWrapper currentUser;
    private ArrayList<RongIMClient.UserInfo> userInfos;
    private static ThreadPoolExecutor executor;
    private static c_2 downloader;
    private BlockingQueue<Runnable> taskQueue;
    private ThreadFactory threadFactory;
    private com.sea_monster.core.resource.c.b resourceCache;
    private SharedPreferences preferences;

    private RongConfig() {
    }

    private RongConfig(Context context) {
        this.context = context;
        instance = this;
        initThreadPool();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

    }

    public static RongConfig getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new RongConfig(context);
    }

    /**
     * Uses a linear search that returns the first entry whose user id equals userId. It returns
     * null when the id is empty, no list exists yet, or nothing matches.
     */
    public RongIMClient.UserInfo findUserInfo(String userId) {
        if (TextUtils.isEmpty(userId) || this.userInfos == null) {
            return null;
        }
        Iterator<RongIMClient.UserInfo> iterator = this.userInfos.iterator();
        RongIMClient.UserInfo userInfo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            userInfo = iterator.next();
        } while (!userId.equals(userInfo.getUserId()));

        return userInfo;
    }

    public void setCurrentUser(RongUserInfoWrapper info) {
        this.currentUser = info;
    }

    public void setLocationCallback(RongIM.LocationProvider.LocationCallback callback) {
        this.locationCallback = callback;
    }

    public void addUserInfos(ArrayList<RongIMClient.UserInfo> infos) {
        // Until setAndAddUser has created the list, entries passed here are not stored.
        if (userInfos != null) {

            userInfos.addAll(infos);
        }
    }
    public RongUserInfoWrapper getCurrentUser() {
        return this.currentUser;
    }

    public void setAndAddUser(RongUserInfoWrapper user) {
        if (userInfos == null) {
            userInfos = new ArrayList<>();
        }
        // The newest current user goes to index 0, so findUserInfo finds it before any later-added
        // entry with the same id.
        userInfos.add(0, user.getUserInfo());
        currentUser = user;
    }

    public RongIM.LocationProvider.LocationCallback getLocationCallback() {
        return locationCallback;
    }


    void initThreadPool() {
        // PriorityBlockingQueue is unbounded, so offers do not fail. The pool therefore keeps to
        // its two core threads, and the discard policy below applies only after shutdown.
        taskQueue = new PriorityBlockingQueue<Runnable>(25);
        threadFactory = new NamedThreadFactory(this);
        executor = new ThreadPoolExecutor(2, 3, 1, TimeUnit.SECONDS, taskQueue, threadFactory);
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
        File cacheFileDir;
        // The external storage root is used when it is mounted; otherwise the app's private files
        // directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheFileDir = Environment.getExternalStorageDirectory();
        } else {
            cacheFileDir = context.getFilesDir();
        }

        // The resource cache and the downloader are both given the same executor created above.
        resourceCache = new com.sea_monster.core.resource.c.a_2(executor, cacheFileDir, "RongCloud", "img");
        downloader = new b_2(context, executor);
    }

    public ArrayList<RongIMClient.UserInfo> getUserInfos() {
        return this.userInfos;
    }


}
