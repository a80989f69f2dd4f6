/*
 * Callback receiving the start, the success result or a failure code, and the end of one proxied
 * call.
 */
package com.talbetix.faith.network.requestproxy;

public abstract interface MethodCallBack<Result>
{
  public abstract void notifyEnd();
  
  /**
   * MethodProxy.run passes 1 for a transport failure or a "null" reply, 2 for an HTTP status of
   * 400 or above, and 3 for an unparsable reply.
   */
  public abstract void notifyFaild(int errorCode);
  
  public abstract void notifyStart();
  
  public abstract void notifySuccess(Result result);
}
