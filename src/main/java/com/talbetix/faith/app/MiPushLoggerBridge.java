/*
 * Routes the push SDK's log output into the app's logging: plain messages go to LogUtil, and
 * messages that carry a throwable go to Android's debug log, both under the same tag.
 */
package com.talbetix.faith.app;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.talbetix.faith.util.LogUtil;

class MiPushLoggerBridge implements LoggerInterface
{
  final TalbeTixApplication application;

  MiPushLoggerBridge( TalbeTixApplication application2 )
  {
    application = application2;
  }

  @Override
  public void log( String content )
  {
    LogUtil.log( "VolleyPatterns", content );
  }

  @Override
  public void log( String content, Throwable t )
  {
    Log.d( "VolleyPatterns", content, t );
  }
}
