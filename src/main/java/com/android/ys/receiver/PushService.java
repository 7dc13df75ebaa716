/*
 * Subclasses the JPush JCommonService without adding any members, so all of its behavior comes
 * from the library.
 */
package com.android.ys.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
