/*
 * Intercepts calls on a dynamic proxy of the api interface and packs each call into an
 * InvokeClass. It then hands a MethodProxy to the factory's executor, so the request and its
 * callbacks run off the calling thread. The proxied call returns null at once, and results arrive
 * only through the factory's MethodCallBack.
 */
package com.talbetix.faith.network.requestproxy;

import com.talbetix.faith.util.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class JsonInvokeHandle
  implements InvocationHandler
{
  Class api = null;
  ProxyFactory factory = null;
  
  public JsonInvokeHandle(ProxyFactory factory, Class api)
  {
    this.factory = factory;
    this.api = api;
  }
  
  @Override
  public Object invoke(Object proxyObject, Method method, Object[] args)
    throws Throwable
  {
    InvokeClass invokeClass = new InvokeClass();
    // Only the simple name is sent, e.g. "UserManager" rather than the package-qualified name.
    invokeClass.setProxy(this.api.getSimpleName());
    invokeClass.setMethodName(method.getName());
    invokeClass.setArgsclass(new String[args.length]);
    int i = 0;
    while (i < invokeClass.getArgsclass().length)
    {
      String[] argsClasses = invokeClass.getArgsclass();
      // The runtime class of the value is recorded, so an int argument 5 arrives boxed and is
      // stored as "java.lang.Integer".
      argsClasses[i] = args[i].getClass().getName();
      i += 1;
    }
    invokeClass.setArgs(args);
    MethodProxy methodProxy = new MethodProxy(invokeClass, method, this.factory);
    LogUtil.logInfo(getClass().getName(), "---invoke");
    this.factory.getExecutor().execute(methodProxy);
    return null;
  }
}
