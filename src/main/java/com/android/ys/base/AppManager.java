/*
 * Keeps a process-wide list of live activities in creation order, fed by BaseActivity1's onCreate
 * and onDestroy, so code anywhere can close the screens of one class or all of them. The single
 * instance is built eagerly with the class.
 */
package com.android.ys.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities; the base activities add themselves in onCreate and leave in onDestroy.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because matching activities are removed from the live list inside
        // the loop. The == test matches the exact class only, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
