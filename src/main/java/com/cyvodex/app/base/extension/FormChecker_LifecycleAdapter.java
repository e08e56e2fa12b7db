/*
 * Lifecycle adapter that calls clear() on the wrapped FormChecker when its owner reaches
 * ON_DESTROY. Catch-all dispatches and every other event are ignored.
 */
package com.cyvodex.app.base.extension;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FormChecker_LifecycleAdapter implements GeneratedAdapter {

    public final FormChecker formChecker;

    public FormChecker_LifecycleAdapter(FormChecker formChecker) {
        this.formChecker = formChecker;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger, clear runs directly. With one, approveCall lets it run only if it
            // has not already been called in this dispatch.
            if (!hasLogger || logger.approveCall("clear", 1)) {
                formChecker.clear();
            }
        }
    }
}
