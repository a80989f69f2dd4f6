package com.talbetix.faith.network.requestmanagerinterface;

import com.google.gson.Gson;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

/**
 * RequestListener in the form onStart / onFailure / onComplete. onComplete gets the resString of a
 * TResultSet, or the JSON of any other result; success is errCode == 0.
 */
public abstract class RequestInterface extends RequestListener<Object> {

    public abstract void onStart();

    public abstract void onFailure(int value, String errorInfo);

    public abstract void onComplete(boolean success, String response);

    @Override
    public void handlerStart() {
        onStart();
    }

    @Override
    public void handlerError(int failType) {
        onFailure(failType, "网络请求失败，请稍后重试(" + failType + ")");
    }

    @Override
    public void handlerSuccess(Object results) {
        if (results instanceof TResultSet) {
            TResultSet rs = (TResultSet) results;
            onComplete(Integer.valueOf(0).equals(rs.getErrCode()), rs.getResString());
        } else {
            onComplete(results != null, results == null ? null : new Gson().toJson(results));
        }
    }
}
