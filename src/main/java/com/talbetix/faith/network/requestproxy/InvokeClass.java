/*
 * Holds one interface call as plain data (interface simple name, method name, argument values and
 * each argument's runtime class name) so Gson can serialize it. JsonInvokeHandle and PayJsonProxy
 * fill all four public fields through the setters before serializing.
 */
package com.talbetix.faith.network.requestproxy;

import java.io.Serializable;
import java.lang.reflect.Method;

public class InvokeClass
  implements Serializable
{
  public Object[] args;
  public String[] argsclass;
  public String methodName;
  public String proxy;
  
  public Object[] getArgs()
  {
    return this.args;
  }
  
  public String[] getArgsclass()
  {
    return this.argsclass;
  }
  
  /**
   * Scans linearly and compares names only, ignoring parameter types, so with overloaded methods
   * the first match in the given array wins; it returns null when nothing matches.
   */
  public Method getMethod(Method[] methods, String name)
  {
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().equals(name)) {
        return methods[i];
      }
    }
    return null;
  }
  
  public String getMethodName()
  {
    return this.methodName;
  }
  
  public String getProxy()
  {
    return this.proxy;
  }
  
  public String invoke()
    throws Throwable
  {
    return null;
  }
  
  public void setArgs(Object[] args)
  {
    this.args = args;
  }
  
  public void setArgsclass(String[] argsclass)
  {
    this.argsclass = argsclass;
  }
  
  public void setMethodName(String methodName)
  {
    this.methodName = methodName;
  }
  
  public void setProxy(String proxy)
  {
    this.proxy = proxy;
  }
  
  /**
   * Builds "proxy--method--[--arg1--arg2]", e.g. args {"u","p"} give
   * "TUserManager--userLogin--[--u--p]", and null args give "...--[]".
   */
  @Override
  public String toString()
  {
    String text = this.proxy + "--" + this.methodName + "--[";
    String result = text;
    if (this.args != null)
    {
      int i = 0;
      for (;;)
      {
        // Resyncing result with text at the top of each pass means that after the loop exits it
        // holds every appended argument.
        result = text;
        if (i >= this.args.length) {
          break;
        }
        text = text + "--" + this.args[i].toString();
        i += 1;
      }
    }
    return result + "]";
  }
}
