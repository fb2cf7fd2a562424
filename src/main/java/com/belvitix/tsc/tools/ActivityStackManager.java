/*
 * Keeps one shared, ordered list of activities so that code anywhere can find, finish or drop them
 * by instance or by class, and can shut the app down. The list is a Stack created on the first
 * push. Activities appear here only if they are pushed, and each push appends, so the most recent
 * push is the top. finishActivity and the finish-by-class methods end activities, while
 * removeActivity drops an entry without finishing it.
 */
package com.belvitix.tsc.tools;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {
    /**
     * Stays null until the first push; the methods that check for null treat that state as an
     * empty stack.
     */
    private Stack<Activity> activities;

    private ActivityStackManager() {
    }

    /**
     * Holder idiom: the JVM initialises this class, and so builds the single instance, only when
     * getInstance first touches it. That makes creation lazy and thread-safe without locking.
     */
    public static class SingletonHolder {
        private static final ActivityStackManager instance = new ActivityStackManager();

        private SingletonHolder() {
        }

        public static ActivityStackManager getInstance() {
            return instance;
        }
    }

    public static final ActivityStackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /**
     * finishAll runs first, so each tracked activity gets finish and the stack is emptied before
     * the process is killed; any exception on the way is only logged.
     */
    public void exitApp() {
        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activities.remove(activity);
        }
    }

    /**
     * Matching uses exact class equality, so subclasses do not match, and only the first hit in
     * push order is finished. The break is required: finishActivity removes the element from the
     * stack being iterated, and letting the for-each go on would throw
     * ConcurrentModificationException.
     */
    public void finishFirstOfClass(Class<?> cls) {
        for (Activity m : activities) {
            if (m.getClass().equals(cls)) {
                finishActivity(m);
                break;
            }
        }
    }

    /**
     * Calls finish on every entry and then empties the stack in one step; removing entries inside
     * this loop would break the iteration.
     */
    public void finishAll() {
        if (activities != null) {
            for (Activity m : activities) {
                m.finish();
            }
            activities.clear();
        }
    }

    public void finishAllExcept(Class<?> exceptionClass) {
        if (activities != null) {
            for (Activity m : activities) {
                if (!m.getClass().equals(exceptionClass)) {
                    m.finish();
                }
            }
        }
    }

    /**
     * Exact class match, first hit in push order; returns null when nothing matches or nothing has
     * been pushed yet.
     */
    public Activity findActivity(Class<?> cls) {
        if (activities != null) {
            for (Activity m : activities) {
                if (cls.equals(m.getClass())) {
                    return m;
                }
            }
        }
        return null;
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    public Activity getTopActivity() {
        // On an empty stack, lastElement throws NoSuchElementException, so that case returns null.
        if (activities != null && !activities.isEmpty()) return activities.lastElement();
        return null;
    }

    public void removeActivity(Activity activity) {
        if (activities != null)
            activities.remove(activity);
    }
}
