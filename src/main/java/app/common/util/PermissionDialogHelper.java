/*
 * Runs a runtime permission request through PermissionUtils and wraps it in two dialogs: a
 * rationale dialog shown before the system prompt and, after a permanent denial, a dialog that can
 * open the app's settings page. The camera, location and storage shortcuts supply texts and
 * delegate to showPermissionDialog, the first two through a bit-mask defaults method.
 * showPermissionDialog wires RationaleCallback, DeniedCallback and ActivityTracker into one
 * request. ActivityTracker stores the activity PermissionUtils creates in the static
 * currentActivity, which the next request and the rationale dialog's negative button read to
 * finish it. Any callback may be null, and a missing button callback falls back to the failure
 * callback.
 */
package app.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import lib.core.app.mapper.AppContext;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 权限申请弹窗工具：申请前显示说明弹窗，永久拒绝后引导去设置
 */
public final class PermissionDialogHelper {
    /**
     * Shared instance; ActivityTracker and the rationale dialog's negative button pass it to the
     * static accessors.
     */
    public static final PermissionDialogHelper INSTANCE = new PermissionDialogHelper();
    /**
     * 弱引用存储当前Activity
     */
    public static WeakReference<Activity> currentActivity;

    /**
     * The helper argument is not read; returns the shared static reference, which may be null.
     */
    public static final WeakReference getCurrentActivity(PermissionDialogHelper helper) {
        return currentActivity;
    }

    /**
     * The helper argument is not read; replaces the one reference shared by every caller.
     */
    public static final void setCurrentActivity(PermissionDialogHelper helper, WeakReference activity) {
        currentActivity = activity;
    }

    /**
     * 按 mask 填充默认参数后调用 showPermissionDialog
     */
    public static void showPermissionDialogWithDefaults(
            PermissionDialogHelper helper,
            /* Context */ Context context,
            /* String */ String permission,
            /* String */ String rationaleMessage,
            /* String */ String positiveButtonText,
            /* String */ String negativeButtonText,
            /* String */ String deniedMessage,
            /* String */ String settingsButtonText,
            /* String */ String deniedNegativeText,
        /* Kotlin lambda */ kotlin.jvm.functions.Function0 onGranted,
        /* Kotlin lambda */ kotlin.jvm.functions.Function0 onDeniedOrRationaleCanceled,
        /* Kotlin lambda */ kotlin.jvm.functions.Function0 onDeniedNegativeClick,
        /* Kotlin lambda */ kotlin.jvm.functions.Function0 onRationaleNegativeClick,
        int mask,
        Object ignored
    ) {
        // 处理 Kotlin 默认参数
        rationaleMessage = (mask & (1 << 2)) != 0 ? "权限未开启，是否打开" : rationaleMessage;
        // Each set bit in mask replaces one argument: bits 2 to 7 (4 to 128) swap the six texts,
        // in parameter order, for fixed defaults, and a clear bit keeps the passed value.
        positiveButtonText = (mask & (1 << 3)) != 0 ? "是" : positiveButtonText;
        negativeButtonText = (mask & (1 << 4)) != 0 ? "否" : negativeButtonText;
        deniedMessage = (mask & (1 << 5)) != 0 ? "权限未开启，是否打开" : deniedMessage;
        settingsButtonText = (mask & (1 << 6)) != 0 ? "去设置" : settingsButtonText;
        deniedNegativeText = (mask & (1 << 7)) != 0 ? "拒绝" : deniedNegativeText;
        // Bits 8 to 11 (256 to 2048) replace the four callbacks with null, so a set bit drops
        // whatever lambda was passed in that position.
        onGranted = (mask & (1 << 8)) != 0 ? null : onGranted;
        onDeniedOrRationaleCanceled = (mask & (1 << 9)) != 0 ? null : onDeniedOrRationaleCanceled;
        onDeniedNegativeClick = (mask & (1 << 10)) != 0 ? null : onDeniedNegativeClick;
        onRationaleNegativeClick = (mask & (1 << 11)) != 0 ? null : onRationaleNegativeClick;
        // Forwards the resolved arguments unchanged; the trailing ignored argument is never read.
        helper.showPermissionDialog(
            context, permission, rationaleMessage, positiveButtonText, negativeButtonText,
            deniedMessage, settingsButtonText, deniedNegativeText, onGranted,
            onDeniedOrRationaleCanceled, onDeniedNegativeClick, onRationaleNegativeClick
        );
    }

    /**
     * Same scheme for the location shortcut: bit 1 (2) nulls the success callback and bit 2 (4)
     * the failure callback before the call goes to showLocationPermissionDialog.
     */
    public static void showLocationPermissionDialogWithDefaults(
            PermissionDialogHelper helper,
            /* Context */ Context context,
        /* Kotlin lambda */ kotlin.jvm.functions.Function0 onGranted,
        /* Kotlin lambda */ kotlin.jvm.functions.Function0 onDeniedOrRationaleCanceled,
        int mask,
        Object ignored
    ) {
        // 处理 Kotlin 默认参数
        onGranted = (mask & (1 << 1)) != 0 ? null : onGranted;
        onDeniedOrRationaleCanceled = (mask & (1 << 2)) != 0 ? null : onDeniedOrRationaleCanceled;
        helper.showLocationPermissionDialog(context, onGranted, onDeniedOrRationaleCanceled);
    }

    /**
     * 申请权限：先关闭上一次的权限页面，需要时显示说明弹窗，永久拒绝后显示去设置弹窗
     *
     * @param context                      上下文
     * @param permission                   权限组
     * @param message                      说明弹窗提示文本
     * @param positiveText                 说明弹窗确认按钮文本
     * @param negativeText                 说明弹窗取消按钮文本
     * @param dialogMessage                永久拒绝后的提示内容
     * @param foreverDeniedText            去设置
     * @param noMoreRationaleAlertNegative 拒绝
     * @param onPermissionSuccess          授权成功回调
     * @param onPermissionFailure          授权失败回调，按钮回调为空时也用于按钮点击
     * @param onDeniedNegativeClick        永久拒绝弹窗拒绝按钮点击回调
     * @param onRationaleNegativeClick     说明弹窗取消按钮点击回调
     */
    public final void showPermissionDialog(
        Context context,
            String permission,
            String message,
            String positiveText,
            String negativeText,
            String dialogMessage,
            String foreverDeniedText,
            String noMoreRationaleAlertNegative,
        Function0<Unit> onPermissionSuccess,
        Function0<Unit> onPermissionFailure,
        Function0<Unit> onDeniedNegativeClick,
        Function0<Unit> onRationaleNegativeClick
    ) {
        // Finishes the activity ActivityTracker recorded for an earlier request, if it is still
        // reachable, before the new request starts.
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null) {
                activity.finish();
            }
        }

        // The permission string is used as a PermissionUtils permission group name, as with
        // CAMERA, LOCATION and STORAGE in the shortcuts below.
        PermissionUtils permissionUtils = PermissionUtils.permission(permission);
        // The rationale listener gets the rationale texts, with onPermissionFailure as its
        // fallback when onRationaleNegativeClick is null.
        permissionUtils.rationale(
            new RationaleCallback(message, positiveText, negativeText, onRationaleNegativeClick, onPermissionFailure)
        );
        // The full callback receives the grant and denial results and keeps the caller's context,
        // so the settings dialog is built on that context rather than on the permission activity.
        permissionUtils.callback(
            new DeniedCallback(onPermissionSuccess, context, dialogMessage, foreverDeniedText, noMoreRationaleAlertNegative, onDeniedNegativeClick, onPermissionFailure)
        );
        // The theme callback sees the activity PermissionUtils creates for this request and
        // records it in currentActivity.
        permissionUtils.theme(
            ActivityTracker.INSTANCE
        );
        // Comes last so the request runs with the rationale, result and theme callbacks registered
        // above.
        permissionUtils.request();
    }

    /**
     * 显示相机权限说明弹窗的便捷方法
     *
     * @param context               上下文
     * @param onPermissionSuccess   授权成功回调
     * @param onPermissionFailure   授权失败回调
     */
    public final void showCameraPermissionDialog(
        Context context,
        Function0<Unit> onPermissionSuccess,
        Function0<Unit> onPermissionFailure
    ) {
        String rationaleMessage = "需要相机权限进行拍照、扫码等操作，是否开启相机权限";
        // The app name appears twice: once in the message and once as a step in the settings path.
        String dialogMessage = "由于" + AppContext.getAppName() + "无法获取相机权限，不能拍照，是否前去开启\n\n设置路径:系统设置->" + AppContext.getAppName() + "->权限";
        // Mask 3072 is 1024 + 2048, bits 10 and 11, so only the two button callbacks are forced to
        // null; every text passed here is kept, and a negative click on either dialog falls back
        // to onPermissionFailure.
        showPermissionDialogWithDefaults(
            this,
            context,
            "CAMERA",
            rationaleMessage,
            "确定",
            "取消",
            dialogMessage,
            "去设置",
            "拒绝",
            onPermissionSuccess,
            onPermissionFailure,
            null,  // onDeniedNegativeClick
            null,  // onRationaleNegativeClick
            3072,
            null
        );
    }


    /**
     * 显示定位权限说明弹窗的便捷方法
     *
     * @param context             上下文
     * @param onPermissionSuccess 授权成功回调
     * @param onPermissionFailure 授权失败回调
     */
    public final void showLocationPermissionDialog(
        Context context,
        Function0<Unit> onPermissionSuccess,
        Function0<Unit> onPermissionFailure
    ) {
        String rationaleMessage = "需要定位权限进行定位操作，是否开启定位权限";
        String dialogMessage = "由于" + AppContext.getAppName() + "无法获取定位权限，不能定位，是否前去开启\n\n设置路径:系统设置->" + AppContext.getAppName() + "->权限";
        // Mask 3288 is 8 + 16 + 64 + 128 + 1024 + 2048: bits 3, 4, 6 and 7 replace the null button
        // texts with 是, 否, 去设置 and 拒绝, and bits 10 and 11 null the button callbacks. Bits 2 and 5
        // are clear, so the two messages built above are kept.
        showPermissionDialogWithDefaults(
            this,
            context,
            "LOCATION",
            rationaleMessage,
            null,
            null,
            dialogMessage,
            null,
            null,
            onPermissionSuccess,
            onPermissionFailure,
            null,  // onDeniedNegativeClick
            null,  // onRationaleNegativeClick
            3288,
            null
        );
    }

    /**
     * 显示存储权限说明弹窗的便捷方法
     *
     * @param activity                 页面
     * @param onPermissionSuccess      授权成功回调
     * @param onPermissionFailure      授权失败回调
     * @param onDeniedNegativeClick    永久拒绝弹窗拒绝按钮点击回调
     * @param onRationaleNegativeClick 说明弹窗关闭按钮点击回调
     */
    public final void showStoragePermissionDialog(
        Activity activity,
        Function0<Unit> onPermissionSuccess,
        Function0<Unit> onPermissionFailure,
        Function0<Unit> onDeniedNegativeClick,
        Function0<Unit> onRationaleNegativeClick
    ) {
        String rationaleMessage = "【" + AppContext.getAppName() + "】需要获取存储空间的权限，才能正常运行，是否开启";
        String dialogMessage = "由于无法获取存储空间的权限，不能正常运行，请开启后再使用\n\n设置路径:系统设置->" + AppContext.getAppName() + "->权限";
        // Calls showPermissionDialog directly, so no mask defaults apply and both button callbacks
        // pass through; a null one makes its button fall back to onPermissionFailure.
        showPermissionDialog(
            activity,
            "STORAGE",
            rationaleMessage,
            "开启",
            "关闭",
            dialogMessage,
            "去设置",
            "拒绝",
            onPermissionSuccess,
            onPermissionFailure,
            onDeniedNegativeClick,
            onRationaleNegativeClick
        );
    }

    /**
     * Registered as the PermissionUtils theme callback so it sees the activity created for each
     * request.
     */
    private static final class ActivityTracker implements PermissionUtils.ThemeCallback {
        public static final ActivityTracker INSTANCE = new ActivityTracker();

        private ActivityTracker() {
        }

        @Override
        public final void onActivityCreate(Activity it) {
            // Records the activity through the setter so the next request or the rationale
            // negative button can finish it.
            setCurrentActivity(PermissionDialogHelper.INSTANCE, new WeakReference<>(it));
            ScreenUtils.setFullScreen(it);
        }
    }

    /**
     * Shows the rationale dialog before the system prompt; its negative button uses
     * negativeCallback when set, otherwise fallbackCallback, and both may be null.
     */
    private static final class RationaleCallback implements PermissionUtils.OnRationaleListener {
        private final String message;
        private final String positiveText;
        private final String negativeText;
        private final Function0<Unit> negativeCallback;
        private final Function0<Unit> fallbackCallback;

        RationaleCallback(String message, String positiveText, String negativeText,
                          Function0<Unit> negativeCallback, Function0<Unit> fallbackCallback) {
            this.message = message;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.negativeCallback = negativeCallback;
            this.fallbackCallback = fallbackCallback;
        }

        @Override
        public final void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest it) {
            // Built on the permission activity itself, titled with the platform alert title and
            // not cancelable, so one of the two buttons must be pressed.
            new AlertDialog.Builder(transActivity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(this.message)
                .setPositiveButton(positiveText, new ConfirmClickListener(it))
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Finishes both the tracked activity and the activity this dialog sits on,
                        // then reports the refusal; the request stops here because again is not
                        // called on this path.
                        WeakReference activity1 = PermissionDialogHelper.getCurrentActivity(PermissionDialogHelper.INSTANCE);
                        Activity activity = null;
                        if (activity1 != null) {
                            activity = (Activity) activity1.get();
                        }

                        if (activity != null) {
                            activity.finish();
                        }

                        transActivity.finish();
                        // Prefers the button-specific callback and falls back to the failure
                        // callback; with both null, nothing is reported.
                        Function0<Unit> callback = negativeCallback != null ? negativeCallback : fallbackCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                })
                .setCancelable(false)
                .show();
        }

        /**
         * Continues the paused request: again(true) lets PermissionUtils go on to ask the system
         * for the permission.
         */
        private static final class ConfirmClickListener implements DialogInterface.OnClickListener {
            private final PermissionUtils.OnRationaleListener.ShouldRequest callback;

            ConfirmClickListener(PermissionUtils.OnRationaleListener.ShouldRequest callback) {
                this.callback = callback;
            }

            @Override
            public final void onClick(DialogInterface it, int which) {
                this.callback.again(true);
            }
        }
    }

    /**
     * Receives the final result: a grant calls grantedCallback, a permanent denial shows a
     * settings dialog on the stored context, and any other denial calls fallbackCallback at once.
     */
    private static final class DeniedCallback implements PermissionUtils.FullCallback {
        private final Function0<Unit> grantedCallback;
        private final Context context;
        private final String message;
        private final String positiveText;
        private final String negativeText;
        private final Function0<Unit> negativeCallback;
        private final Function0<Unit> fallbackCallback;

        DeniedCallback(Function0<Unit> grantedCallback, Context context, String message,
                       String positiveText, String negativeText,
                       Function0<Unit> negativeCallback, Function0<Unit> fallbackCallback) {
            this.grantedCallback = grantedCallback;
            this.context = context;
            this.message = message;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.negativeCallback = negativeCallback;
            this.fallbackCallback = fallbackCallback;
        }

        @Override
        public void onGranted(List<String> permissionsGranted) {
            // Null-checked because the defaults method can replace the success callback with null.
            if (grantedCallback != null) {
                grantedCallback.invoke();
            }
        }

        @Override
        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            // If any permission is permanently denied, the settings dialog is shown; for example,
            // one permanent and two ordinary denials still show it.
            if (!permissionsDeniedForever.isEmpty()) {
                new AlertDialog.Builder(this.context)
                    .setMessage(message)
                    .setPositiveButton(positiveText, OpenSettingsListener.INSTANCE)
                    .setNegativeButton(this.negativeText, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            // Only the negative button reports back; the settings button opens the
                            // settings page and calls no callback.
                            Function0<Unit> callback = negativeCallback != null ? negativeCallback : fallbackCallback;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    })
                    .setCancelable(false)
                    .show();
            } else {
                // An ordinary denial with no permanent one skips the dialog and goes straight to
                // the failure callback, if there is one.
                if (fallbackCallback != null) {
                    this.fallbackCallback.invoke();
                }
            }
        }

        /**
         * Holds no state, so one shared instance serves every settings dialog.
         */
        private static final class OpenSettingsListener implements DialogInterface.OnClickListener {
            public static final OpenSettingsListener INSTANCE = new OpenSettingsListener();

            private OpenSettingsListener() {
            }

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, where the permission can be
                // granted by hand.
                PermissionUtils.launchAppDetailsSettings();
            }
        }
    }
}
