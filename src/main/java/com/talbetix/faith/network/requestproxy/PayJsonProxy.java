/*
 * Builds a dynamic proxy for an api interface whose calls are not sent over the network. Each call
 * is packed into the same InvokeClass shape that JsonInvokeHandle builds, serialized with Gson,
 * and passed synchronously to the PayJsonListener on the calling thread. The proxied method
 * returns null once the listener returns.
 */
package com.talbetix.faith.network.requestproxy;

import com.google.gson.Gson;
import com.talbetix.faith.network.requestlistener.PayJsonListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PayJsonProxy
  implements InvocationHandler
{
  private Class api = null;
  private PayJsonListener iPayJsonListener = null;
  
  public PayJsonProxy(PayJsonListener iPayJsonListener)
  {
    this.iPayJsonListener = iPayJsonListener;
  }
  
  public <T> T createAopProxyObj(Class<T> api)
  {
    // api is a single field shared by every proxy this handler creates, so a later call with
    // another interface changes the proxy name that earlier proxies report.
    this.api = api;
    return (T)Proxy.newProxyInstance(api.getClassLoader(), new Class[] { api }, this);
  }
  
  @Override
  public Object invoke(Object proxyObject, Method method, Object[] args)
    throws Throwable
  {
    InvokeClass invokeClass = new InvokeClass();
    invokeClass.setProxy(this.api.getSimpleName());
    invokeClass.setMethodName(method.getName());
    invokeClass.setArgsclass(new String[args.length]);
    int i = 0;
    while (i < invokeClass.getArgsclass().length)
    {
      String[] argsClasses = invokeClass.getArgsclass();
      // Runtime classes are recorded, so boxed primitives show up as e.g. "java.lang.Integer".
      argsClasses[i] = args[i].getClass().getName();
      i += 1;
    }
    invokeClass.setArgs(args);
    String json = new Gson().toJson(invokeClass);
    this.iPayJsonListener.payJsonSuccess(json);
    return null;
  }
}
