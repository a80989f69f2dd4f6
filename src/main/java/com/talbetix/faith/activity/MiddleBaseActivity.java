/*
 * Gives BaseActivity empty template steps, so a screen overrides only the steps it needs, and
 * reloads the session user on every resume. It also offers a static launcher for the note details
 * screen. A result with request code 1001 and result code 0, which is Activity.RESULT_CANCELED,
 * finishes this screen.
 */
package com.talbetix.faith.activity;

import android.content.Context;
import android.content.Intent;

import com.talbetix.faith.activity.tuhao.TuHaoIOUDetailsActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.User;

import java.lang.ref.SoftReference;

public class MiddleBaseActivity extends BaseActivity {

    public User user;

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
    }

    /**
     * 重新获取网络数据
     */
    @Override
    protected void getDataAgain() {

    }

    @Override
    protected void onResume() {
        // user is read after BaseActivity's resume work and replaced on each resume, so subclasses
        // see the current session after coming back from another screen.
        super.onResume();
        //每次进入都取最新
        user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
    }

    /**
     * 处理成功回调
     */
    public void handlerSuccess(Object index) {
    }

    public void handlerError(int index) {
    }

    /**
     * 白条制作详情
     *
     * @param borrowIn true 借入   false  借出
     */
    public static void startActivityTuHaoIOUDetailsActivity(Context context, BlankNoteData data, User user, boolean borrowIn) {
        // A null context skips the launch; data and user must be non-null because their fields are
        // read for the extras.
        SoftReference<Context> act = new SoftReference<Context>(context);
        if (act.get() != null) {
            Intent intent = new Intent(act.get(), TuHaoIOUDetailsActivity.class);
            // Extras carry the note id, nickname, the user's token and the borrowIn direction
            // flag.
            intent.putExtra("BlankNoteID", data.getBlankNoteID());
            intent.putExtra("NickName", data.getNickName());
            intent.putExtra("Token", user.getYxbToken());
            intent.putExtra("borrowIn", borrowIn);
            act.get().startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 0) finish();
    }
}
