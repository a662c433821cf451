package com.tencent.ysdk.module.icon.impl;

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
 * Floating icon module. Message 1 runs on handler c_3 (framework looper 1); messages 2, 3 and 4
 * run on b_3 (looper 0).
 */
public class IconModule extends com.tencent.ysdk.module.a
  implements com.tencent.ysdk.module.icon.a
{
  // handles show, remove and pop-up messages (2, 3, 4)
  private Handler b_3 = null;

  // handles loading the icon data (1)
  private Handler c_3 = null;
  // whether the icon has been shown since the last removal
  private boolean d = false;

  // remembers pop-ups that were already shown
  private SharedPreferences e_3 = null;

  private final String f_2 = "YSDK_ICON_POP_SP";

  public static final String TAG = "YSDK ICON";
  public static final String ICON_VERSION = "YSDK_1";

  public IconModule()
  {
    this.a_4 = "icon";
  }

  @Override
  public void a() {
    super.a();
    // With this switch off, b_3, c_3 and e_3 stay null and no login listener is registered.
    if (Config.isSwitchEnabled("YSDK_ICON_SWITCH", false)) {
      Looper looper = com.tencent.ysdk.framework.f.a().a(0);

      this.b_3 = new c(looper);
      looper = com.tencent.ysdk.framework.f.a().a(1);

      this.c_3 = new b(looper);

      this.e_3 = com.tencent.ysdk.framework.f.a().e().getSharedPreferences("YSDK_ICON_POP_SP", 0);
      // Login results from this listener create or remove the icon (see class d).
      UserApi.setUserInnerLoginListener(new d());
    } else {
      com.tencent.ysdk.libware.log.b.c("YSDK ICON", "icon is closed");
    }
  }

  @Override
  public void a(int position)
  {
    List list = com.tencent.ysdk.module.icon.impl.floatingviews.c.a().g();
    // A null or empty list does nothing.
    if ((list == null) || (list.size() <= 0)) {
      return;
    }
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      y item = (y)iterator.next();

      // Only the first item whose position matches is handled; the method returns after it.
      if (item.c() == position) {
        if (Config.isSwitchEnabled("YSDK_ICON_POP_SHOW_ONCE", true)) {
          // The key is built from the item's b(), e() and d(). An item with the same three values
          // counts as already shown.
          String key = e.b(item.b() + item.e() + item.d());
          if ((this.e_3 != null) && (this.e_3.contains(key))) {
            com.tencent.ysdk.libware.log.b.c(" push info has been show");
            return;
          }
          // The pop-up is posted before it is recorded. If the write fails, the same pop-up can
          // show again later.
          Message message = this.b_3.obtainMessage(4);
          message.obj = item;
          this.b_3.sendMessage(message);
          // Without the preferences the pop-up still shows but is not remembered.
          if (this.e_3 != null)
            try {
              SharedPreferences.Editor editor = this.e_3.edit();
              editor.putString(key, "");
              // commit() writes synchronously; its boolean result is ignored.
              editor.commit();
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          else
            com.tencent.ysdk.libware.log.b.c("write push info to sp failed, sp is null");
        }
        else
        {
          Message message = this.b_3.obtainMessage(4);
          message.obj = item;
          this.b_3.sendMessage(message);
        }
        // only the first pop-up for this position is handled
        return;
      }
    }
  }

  @Override
  public void b()
  {
    if (Config.isSwitchEnabled("YSDK_ICON_SWITCH", true)) {
      com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", "createGameAssistant");
      // Message 1 on c_3 runs h(), which sends the icon data request.
      this.c_3.sendEmptyMessage(1);
    } else {
      com.tencent.ysdk.libware.log.b.b("createGameAssistant icon module is closed");
    }
  }

  @Override
  public void c() {
    if (Config.isSwitchEnabled("YSDK_ICON_SWITCH", true)) {
      com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", "removeGameAssistant");
      // Message 3 on b_3 runs j().
      this.b_3.sendEmptyMessage(3);
    } else {
      com.tencent.ysdk.libware.log.b.b("createGameAssistant icon module is closed");
    }
  }

  public void g() {
    com.tencent.ysdk.libware.log.b.d("YSDK_DOCTOR", "showGameAssistant");
    this.b_3.sendEmptyMessage(2);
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

  private void h() {
    a callback = new a();
    UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
    String token;
    // For platform value 7 the pay token is sent instead of the access token.
    if (7 == loginRecord.platform)
      token = loginRecord.getPayToken();
    else {
      token = loginRecord.getAccessToken();
    }
    com.tencent.ysdk.module.icon.impl.request.a request = new com.tencent.ysdk.module.icon.impl.request.a(ePlatform.getEnum(loginRecord.platform), loginRecord.open_id, token, com.tencent.ysdk.module.icon.impl.floatingviews.c.a().d(), callback);
    // The response is delivered to callback class a.
    f.a().a(request);
  }

  public void a(y item) {
    com.tencent.ysdk.module.icon.impl.a.a().a(item);
  }

  private void i() {
    try {
      // If showing throws, the exception is printed and the show event is not reported.
      com.tencent.ysdk.module.icon.impl.a.a().c();
      reportIconBasicEvent("YSDK_Icon_SHOW_ICON", 0, "showGameAssistantAsync", null);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void j() {
    e();
    f();
    // Clearing d lets the next successful load show the icon again.
    this.d = false;
    reportIconBasicEvent("YSDK_Icon_REMOVE_ICON", 0, "removeGameAssistantAsync", null);
  }

  private class a
    implements com.tencent.ysdk.framework.request.e
  {
    public a()
    {
    }

    @Override
    public void a(Object obj)
    {
      a((com.tencent.ysdk.module.icon.impl.request.b)obj);
    }

    public void a(com.tencent.ysdk.module.icon.impl.request.b response) {
      com.tencent.ysdk.libware.log.b.c(response.toString());
      // Only code 0 updates the floating-view data. The icon is shown, and position-1 pop-ups are
      // sent, only on the first success since the last removal.
      if (response.a_4 == 0) {
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.i);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.g);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.d);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().a(response.f);
        com.tencent.ysdk.module.icon.impl.floatingviews.c.a().b(response.h);
        if (!IconModule.this.d) {
          IconModule.this.g();
          IconModule.this.a(1);
          IconModule.this.d = true;
        }
      } else {
        com.tencent.ysdk.libware.log.b.b("load icon get bad response, don't show icon");
      }
      IconModule.reportIconBasicEvent("YSDK_Icon_REMOVE_ICON", response.b_3, "removeGameAssistantAsync", null);
    }
  }

  private class b extends Handler
  {
    public b(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
        IconModule.this.h();
        break;
      default:
        break;
      }
    }
  }

  private class c extends Handler
  {
    public c(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 2:
        IconModule.this.i();
        break;
      case 3:
        IconModule.this.j();
        break;
      case 4:
        // A message 4 without a y object is logged and dropped.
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

  private class d
    implements com.tencent.ysdk.module.user.a
  {
    public d()
    {
    }

    @Override
    public void a(UserLoginRet ret)
    {
      if (ret != null) {
        // A login with ret and flag both 0 and login type 0 or 1 creates the icon. Other
        // successful logins do nothing, and any failed result removes it.
        if ((ret.ret == 0) && (ret.flag == 0)) {
          if ((ret.getLoginType() == 0) || (1 == ret.getLoginType()))
            IconModule.this.b();
        }
        else IconModule.this.c();
      }
    }
  }

  public static void reportIconBasicEvent(String eventName, int code, String detail, Map params)
  {
    UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
    // Platform and open id come from the current login record.
    reportIconEvent(eventName, code, detail, loginRecord.platform, loginRecord.open_id, params);
  }

  public static void reportIconEvent(String eventName, int code, String detail, int platform, String openId, Map params) {
    // A null map is replaced. A map passed in is changed in place by adding icon_version.
    if (params == null) params = new HashMap();
    params.put("icon_version", "YSDK_1");
    // The event time is given in seconds.
    com.tencent.ysdk.module.stat.a.a(eventName, code, detail, platform, openId, params, System.currentTimeMillis() / 1000L, false, 10);
  }
}
