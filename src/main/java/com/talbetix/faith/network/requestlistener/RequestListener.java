/*
 * Turns the MethodCallBack notifications into Handler messages, so subclasses get start, error,
 * success and end events on the Looper of the thread that created the listener. Each notify method
 * queues a new Message, with the failure type in a Bundle or the response in obj. handleMessage
 * then dispatches on what. Before a success is delivered, it reads errCode reflectively, and -9999
 * clears the session and opens login. Events arrive in the order they were sent.
 */
package com.talbetix.faith.network.requestlistener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.manager.ActivityStack;
import com.talbetix.faith.network.requestproxy.MethodCallBack;
import com.talbetix.faith.util.LogUtil;

import java.lang.reflect.Method;

/**
 * 网络请求事件处理：通过Handler分发请求开始、失败、成功、结束事件<br>
 * T 为请求返回的结果类型
 */
public abstract class RequestListener<T> extends Handler implements MethodCallBack<T> {

    /**
     * 失败
     */
    public static final int ERROR = 1;
    /**
     * http调用成功,并将结果传递到T
     */
    public static final int DATA_BACK_SUCCESS = 2;
    /**
     * 方法执行结束
     */
    public static final int ON_METHOD_END = 3;
    /**
     * 开始方法会执行此事件
     */
    public static final int ON_METHOD_START = 0;

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        Object obj = msg.obj;

        switch (msg.what) {
            case ON_METHOD_START:
                LogUtil.info(this.getClass().getName(), "ON_METHOD_START");
                handlerStart();
                break;
            case ERROR:

                LogUtil.info(this.getClass().getName(), "ERROR");

                // getData creates an empty Bundle if none is attached, so an ERROR message without
                // data yields failType 0 instead of failing.
                Bundle bundle = msg.getData();
                // 错误处理
                int errorCode = bundle.getInt("failType", 0);
                handlerError(errorCode);
                break;
            case DATA_BACK_SUCCESS:
                try {
                    Integer errCode;
                    // Through reflection, any response type with public getErrCode and
                    // getErrString takes part. A missing method, a non-Integer return or a null
                    // errCode unboxed by the switch throws and is caught below, which skips only
                    // this check.
                    Method getErrCode = obj.getClass().getMethod("getErrCode");
                    errCode = (Integer) getErrCode.invoke(obj);
                    Method getErrString = obj.getClass().getMethod("getErrString");
                    String errMsg = (String) getErrString.invoke(obj);
                    LogUtil.debug("LHF", "DATA_BACK_SUCCESS.errCode:" + errCode + ",errString" + errMsg);
                    switch (errCode) {
                        // 登录失效，清除本地会话并打开登录
                        case -9999:
                            TalbeTixApplication.getInstance().clearLocalSession();
                            TalbeTixApplication.getInstance().openLogin(ActivityStack.getInstance().getTopActivity());
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
                // Runs whether the check passed, threw or opened login, so subclasses still
                // receive -9999 responses.
                handlerSuccess((T) msg.obj);
                break;

            case ON_METHOD_END:
                LogUtil.info(this.getClass().getName(), "ON_METHOD_END");
                handlerEnd();
                break;
        }
        super.handleMessage(msg);
    }

    /**
     * 失败时发送事件<br>
     *
     * @param failType 失败类型
     */
    @Override
    public void notifyFaild(int failType) {
        Message msg = new Message();
        Bundle bundle = msg.getData();
        if (bundle == null) {
            bundle = new Bundle();
            msg.setData(bundle);
        }
        bundle.putInt("failType", failType);
        msg.what = ERROR;
        // This only queues the message, so handlerError runs later on the Handler's thread, not
        // inside this call.
        this.sendMessage(msg);
    }

    /**
     * http调用成功,并将结果传递到T<br>
     *
     * @param response T
     */
    @Override
    public void notifySuccess(T response) {
        Message msg = new Message();
        // A null response makes obj.getClass() throw in handleMessage, so handlerSuccess receives
        // null once the check is skipped.
        msg.obj = response;
        msg.what = DATA_BACK_SUCCESS;
        this.sendMessage(msg);
    }

    /**
     * 方法执行结束<br>
     */
    @Override
    public void notifyEnd() {
        Message msg = new Message();
        msg.what = ON_METHOD_END;
        this.sendMessage(msg);
    }

    @Override
    public void notifyStart() {
        Message msg = new Message();
        msg.what = ON_METHOD_START;
        this.sendMessage(msg);
    }

    /**
     * 错误处理
     *
     * @param failType 失败类型
     */
    public abstract void handlerError(int failType);

    /**
     * 接口掉用成功,处理数据
     *
     * @param results 网络返回的数据
     */
    public abstract void handlerSuccess(T results);

    /**
     * 方法执行结束触发此事件
     */
    public void handlerEnd() {

    }

    /**
     * http开始前效果
     */
    public void handlerStart() {

    }
}
