// Stand-in for ShareSDK's OnekeyShare menu: shares on the set platform, or without one offers the text through Android's share chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String title;
    private String text;
    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        this.text = text;
        params.setText(text);
    }

    /**
     * An empty body: OnekeyShare would add the image to the shared content, but this stub drops
     * it.
     */
    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setFilePath(String filePath) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setVenueName(String venueName) {
    }

    public void setVenueDescription(String venueDescription) {
    }

    /**
     * Ignored here, unlike OnekeyShare, where silent sharing skips the edit page.
     */
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (platform != null) {
            Platform target = ShareSDK.getPlatform(platform);
            target.setPlatformActionListener(callback);
            target.share(params);
            return;
        }
        // Without a platform, OnekeyShare shows its own platform grid, but this stub uses
        // Android's chooser.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title));
    }
}
