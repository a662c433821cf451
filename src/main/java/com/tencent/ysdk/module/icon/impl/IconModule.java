/*
 * Drives a floating game-assistant icon from login events. When YSDK_ICON_SWITCH is on at init,
 * a() builds a UI-looper handler, a loader-looper handler and the pop-up preferences, and
 * registers a login listener. A successful login posts a load message; the load handler sends the
 * icon data request, and its callback stores the returned data in floatingviews.c and, on the
 * first success since the last removal, posts a show message and the position-1 pop-up. A failed
 * login posts a remove message instead. Show-once pop-ups are recorded by key in
 * SharedPreferences, so a stored key is not posted again.
 */
package com.tencent.ysdk.module.icon.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.config.Config;
import com.tencent.ysdk.framework.request.f;
import com.tencent.ysdk.libware.util.e;
import com.tencent.ysdk.module.icon.impl.floatingviews.y;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Floating icon module. Message 1 runs on loadHandler (framework looper 1); messages 2, 3 and 4 run
 * on uiHandler (looper 0).
 */
public class IconModule extends com.tencent.ysdk.module.a
  implements com.tencent.ysdk.module.icon.a
{
  // handles show, remove and pop-up messages (2, 3, 4)
  private Handler uiHandler = null;

  // handles loading the icon data (1)
  private Handler loadHandler = null;
  // whether the icon has been shown since the last removal
  private boolean iconShown = false;

  // remembers pop-ups that were already shown
  private SharedPreferences popPrefs = null;

  /**
   * Name of the SharedPreferences file that holds the keys of shown pop-ups.
   */
  private final String popPrefsName = "YSDK_ICON_POP_SP";

  public static final String TAG = "YSDK ICON";
  public static final String ICON_VERSION = "YSDK_1";

  public IconModule()
  {
    this.a_4 = "icon";
  }

  @Override
  public void a() {
    super.a();
    // With this switch off, uiHandler, loadHandler and popPrefs stay null and no login listener is
    // registered.
    if (Config.isSwitchEnabled("YSDK_ICON_SWITCH", false)) {
      Looper looper = com.tencent.ysdk.framework.f.a().a(0);

      this.uiHandler = new UiHandler(looper);
      looper = com.tencent.ysdk.framework.f.a().a(1);

      this.loadHandler = new LoadHandler(looper);

      // The preferences come from the context returned by the framework's e(), opened in private
      // mode.
      this.popPrefs = com.tencent.ysdk.framework.f.a().e().getSharedPreferences(this.popPrefsName, Context.MODE_PRIVATE);
      // Login results from this listener create or remove the icon (see LoginListener).
      UserApi.setUserInnerLoginListener(new LoginListener());
    } else {
      com.tencent.ysdk.libware.log.b.c(TAG, "icon is closed");
    }
  }

  /**
   * Posts the first pop-up item whose c() equals position. Example: items at positions 2, 1, 1
   * with position 1 post only the second item; if its key is already stored, the method returns
   * without trying the third.
   */
  @Override
  public void a(int position)
  {
    List list = com.tencent.ysdk.module.icon.impl.floatingviews.c.a().g();
    // A null or empty list posts nothing.
    if ((list == null) || (list.size() <= 0)) {
      return;
    }
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      y item = (y)iterator.next();

      if (item.c() == position) {
        if (Config.isSwitchEnabled("YSDK_ICON_POP_SHOW_ONCE", true)) {
          // The key is e.b applied to the concatenated b(), e() and d() values of the item, so
          // items that agree in all three share one key.
          String key = e.b(item.b() + item.e() + item.d());
          // With popPrefs null the check never matches, so the pop-up is posted on every call and
          // only the write failure is logged.
          if ((this.popPrefs != null) && (this.popPrefs.contains(key))) {
            com.tencent.ysdk.libware.log.b.c(" push info has been show");
            return;
          }
          Message message = this.uiHandler.obtainMessage(4);
          message.obj = item;
          this.uiHandler.sendMessage(message);
          // The key is stored right after posting, before the UI looper handles message 4.
          if (this.popPrefs != null)
            try {
              SharedPreferences.Editor editor = this.popPrefs.edit();
              editor.putString(key, "");
              // commit() writes synchronously, so the key is persisted before this method returns.
              editor.commit();
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          else
            com.tencent.ysdk.libware.log.b.c("write push info to sp failed, sp is null");
        }
        else
        {
          Message message = this.uiHandler.obtainMessage(4);
          message.obj = item;
          this.uiHandler.sendMessage(message);
        }
        // only the first pop-up for this position is handled
        return;
      }
    }
  }

  @Override
  public void b()
  {
    // Reads the switch again on each call, with true as its default.
    if (Config.isSwitchEnabled("YSDK_ICON_SWITCH", true)) {
      com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", "createGameAssistant");
      // Message 1 on loadHandler runs loadIconData(), which sends the icon data request.
      this.loadHandler.sendEmptyMessage(1);
    } else {
      com.tencent.ysdk.libware.log.b.b("createGameAssistant icon module is closed");
    }
  }

  @Override
  public void c() {
    if (Config.isSwitchEnabled("YSDK_ICON_SWITCH", true)) {
      com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", "removeGameAssistant");
      // Message 3 on uiHandler runs removeIcon().
      this.uiHandler.sendEmptyMessage(3);
    } else {
      com.tencent.ysdk.libware.log.b.b("createGameAssistant icon module is closed");
    }
  }

  /**
   * Posts message 2 so that showIcon runs on the UI looper; the data callback calls this after a
   * successful load.
   */
  public void g() {
    com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", "showGameAssistant");
    this.uiHandler.sendEmptyMessage(2);
  }

  @Override
  public void d() {
    com.tencent.ysdk.module.icon.impl.a.a().l();
  }

  @Override
  public void e() {
    com.tencent.ysdk.module.icon.impl.a.a().m();
  }

  @Override
  public void f() {
    com.tencent.ysdk.module.icon.impl.a.a().n();
  }

  /**
   * Runs on the loader looper. Platform 7 sends the pay token and every other platform the access
   * token; for example, a record with platform 7 passes getPayToken() to the request, together
   * with the open id and the d() value of floatingviews.c.
   */
  private void loadIconData() {
    IconDataCallback callback = new IconDataCallback();
    UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
    String token;
    if (7 == loginRecord.platform)
      token = loginRecord.getPayToken();
    else {
      token = loginRecord.getAccessToken();
    }
    com.tencent.ysdk.module.icon.impl.request.a request = new com.tencent.ysdk.module.icon.impl.request.a(ePlatform.getEnum(loginRecord.platform), loginRecord.open_id, token, com.tencent.ysdk.module.icon.impl.floatingviews.c.a().d(), callback);
    // The response is delivered to IconDataCallback.
    f.a().a(request);
  }

  /**
   * Called from message 4 on the UI looper to display one pop-up item through the icon singleton.
   */
  public void a(y item) {
    com.tencent.ysdk.module.icon.impl.a.a().a(item);
  }

  /**
   * An exception from c() is printed and skips the show event, so the UI handler keeps running.
   */
  private void showIcon() {
    try {
      com.tencent.ysdk.module.icon.impl.a.a().c();
      reportIconBasicEvent("YSDK_Icon_SHOW_ICON", 0, "showGameAssistantAsync", null);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * e() and f() forward to m() and n() of the icon singleton before the flag is cleared and the
   * removal is reported.
   */
  private void removeIcon() {
    e();
    f();
    // Clearing iconShown lets the next successful load show the icon again.
    this.iconShown = false;
    reportIconBasicEvent("YSDK_Icon_REMOVE_ICON", 0, "removeGameAssistantAsync", null);
  }

  /**
   * Receives the icon data response from the request queue; a_4 equal to 0 marks success.
   */
  private class IconDataCallback
    implements com.tencent.ysdk.framework.request.e
  {
    public IconDataCallback()
    {
    }

    @Override
    public void a(Object obj)
    {
      // The framework hands over an Object, cast here to the icon response type; any other type
      // throws ClassCastException.
      a((com.tencent.ysdk.module.icon.impl.request.b)obj);
    }

    public void a(com.tencent.ysdk.module.icon.impl.request.b response) {
      com.tencent.ysdk.libware.log.b.c(response.toString());
      if (response.a_4 == 0) {
        // Five response fields go into the floatingviews.c singleton before any show is posted.
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.i);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.g);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.d);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.f);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().b(response.h);
        // iconShown keeps repeated successful loads from showing the icon and the position-1
        // pop-up twice; only removeIcon clears it.
        if (!IconModule.this.iconShown) {
          IconModule.this.g();
          IconModule.this.a(1);
          IconModule.this.iconShown = true;
        }
      } else {
        com.tencent.ysdk.libware.log.b.b("load icon get bad response, don't show icon");
      }
      // The event is reported after both success and failure, with response.b_3 as its code.
      IconModule.reportIconBasicEvent("YSDK_Icon_REMOVE_ICON", response.b_3, "removeGameAssistantAsync", null);
    }
  }

  private class LoadHandler extends Handler
  {
    public LoadHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
        IconModule.this.loadIconData();
        break;
      default:
        break;
      }
    }
  }

  private class UiHandler extends Handler
  {
    public UiHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 2:
        IconModule.this.showIcon();
        break;
      case 3:
        IconModule.this.removeIcon();
        break;
      case 4:
        // Any payload that is not a y item is logged and dropped.
        if ((msg.obj != null) && (msg.obj instanceof y)) {
          IconModule.this.a((y)msg.obj);
          break;
        }
        com.tencent.ysdk.libware.log.b.a("showForcePopWindowAsync para is bad");
        break;
      default:
        break;
      }
    }
  }

  /**
   * Maps login results onto the icon: null results are ignored, ret 0 with flag 0 loads the icon
   * only for login types 0 and 1, and any other ret or flag removes it. Example: ret 0, flag 0,
   * login type 2 does nothing, while ret 0, flag 1 posts removal.
   */
  private class LoginListener
    implements com.tencent.ysdk.module.user.a
  {
    public LoginListener()
    {
    }

    @Override
    public void a(UserLoginRet ret)
    {
      if (ret != null) {
        if ((ret.ret == 0) && (ret.flag == 0)) {
          if ((ret.getLoginType() == 0) || (1 == ret.getLoginType()))
            IconModule.this.b();
        }
        else IconModule.this.c();
      }
    }
  }

  /**
   * Fills platform and open id from the current login record.
   */
  public static void reportIconBasicEvent(String eventName, int code, String detail, Map params)
  {
    UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
    reportIconEvent(eventName, code, detail, loginRecord.platform, loginRecord.open_id, params);
  }

  /**
   * A supplied params map is changed in place to add icon_version, and a null one is replaced by a
   * new map. The time passed on is in whole seconds, so 12345 ms becomes 12.
   */
  public static void reportIconEvent(String eventName, int code, String detail, int platform, String openId, Map params) {
    if (params == null) params = new HashMap();
    params.put("icon_version", ICON_VERSION);
    com.tencent.ysdk.module.stat.a.a(eventName, code, detail, platform, openId, params, System.currentTimeMillis() / 1000L, false, 10);
  }
}
