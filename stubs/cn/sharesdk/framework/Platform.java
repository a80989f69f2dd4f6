// Stand-in for ShareSDK's Platform: share answers the listener with success; showUser answers with the identity set by setUser (tests, example) or, without one, with an error as when the app is not installed.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private static final Map<String, HashMap<String, String>> users = new HashMap<String, HashMap<String, String>>();

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.name = name;
    }

    /** Signs a user in on the named platform's app, as a test or the example sets it up. */
    public static void setUser(String platformName, String unionid, String nickname, String icon) {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put("unionid", unionid);
        user.put("nickname", nickname);
        user.put("icon", icon);
        users.put(platformName, user);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, which posts the content through the platform's client or web API, this stub
     * sends nothing: it reports success to the listener on the main looper and echoes the share
     * parameters back.
     */
    public void share(final ShareParams params) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(params.values));
                }
            }
        });
    }

    /**
     * The account argument is ignored here, unlike ShareSDK, which fetches that account (or, for
     * null, the authorized user) from the platform. This stub answers with the identity stored by
     * setUser under this platform's name.
     */
    public void showUser(String account) {
        post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> user = users.get(name);
                if (listener == null) {
                    return;
                }
                if (user == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException(name + " is not installed"));
                    return;
                }
                db.values.putAll(user);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>(user));
            }
        });
    }

    public void removeAccount() {
        db.values.clear();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setAddress(String address) {
            values.put("address", address);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            values.put("imageData", imageData);
        }
    }
}
