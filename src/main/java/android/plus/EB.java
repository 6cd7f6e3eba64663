/*
 * Posts any object to the default greenrobot EventBus instance.
 */
package android.plus;

import de.greenrobot.event.EventBus;

/**
 * 事件总线：把事件原样发给EventBus默认实例，订阅者按引用比较。
 */
public class EB {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
