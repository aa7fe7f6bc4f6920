/*
 * Presents the settings-permission layout as a dialog fragment whose message depends on a config
 * flag and two permission checks, and turns a tap on its allow button into an optional callback
 * followed by dismissal. Here the layout is inflated in onCreateView, which checks the required
 * views, stores the binding and attaches the click listener; onDestroyView clears the binding.
 * onStart widens the window to 95% of the display width. onTouch forwards touches inside the allow
 * button to onClick via performClick, reusing touchRect and touchLocation on every call.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elreza.timer.App;

import ac.voicenote.voicerecorder.audio.R;
import app.config.ConfigFlags;
import app.databinding.SettingPermissionBinding;
import app.dispatch.WindowUtils;
import app.helpers.ActivityHelper;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PermissionFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set in onCreateView when there is no saved state and cleared in onDestroyView; every later
     * use null-checks it.
     */
    public SettingPermissionBinding binding;
    /**
     * Runs on an allow-button click before dismissal; it is null when the no-argument constructor
     * is used.
     */
    public final Function0<Unit> onAllowCallback;
    /**
     * Overwritten on each onTouch call with the allow button's bounds, which are then shifted to
     * screen coordinates.
     */
    public final Rect touchRect;
    /**
     * Receives the allow button's on-screen x and y for the rect offset.
     */
    public final int[] touchLocation;

    public PermissionFragment() {
        this(null);
    }

    public PermissionFragment(Function0<Unit> resultSupplier) {
        this.onAllowCallback = resultSupplier;
        this.touchRect = new Rect();
        this.touchLocation = new int[2];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        TextView textView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // On restore (non-null bundle) nothing is inflated and dismiss() runs instead.
        // binding keeps whatever it already held, so the method can return null.
        bind:
        {
            if (bundle == null) {
                // Inflated against the container without attaching to it; missingId is updated
                // before each lookup, so the exception names the first view that is absent.
                View view = inflater.inflate(R.layout.settingpermision, container, false);
                int missingId = R.id.AllowBT;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.AllowBT);
                if (relativeLayout != null) {
                    missingId = R.id.permisstion;
                    TextView permissionText = (TextView) view.findViewById(R.id.permisstion);
                    if (permissionText != null) {
                        missingId = R.id.permistion_svg;
                        ImageView permissionIcon = (ImageView) view.findViewById(R.id.permistion_svg);
                        if (permissionIcon != null) {
                            missingId = R.id.text1;
                            TextView text1 = (TextView) view.findViewById(R.id.text1);
                            if (text1 != null) {
                                missingId = R.id.text2;
                                TextView text2 = (TextView) view.findViewById(R.id.text2);
                                if (text2 != null) {
                                    missingId = R.id.text3;
                                    LinearLayout text3 = (LinearLayout) view.findViewById(R.id.text3);
                                    if (text3 != null) {
                                        missingId = R.id.text4;
                                        LinearLayout text4 = (LinearLayout) view.findViewById(R.id.text4);
                                        if (text4 != null) {
                                            missingId = R.id.text5;
                                            LinearLayout text5 = (LinearLayout) view.findViewById(R.id.text5);
                                            if (text5 != null) {
                                                missingId = R.id.text6;
                                                LinearLayout text6 = (LinearLayout) view.findViewById(R.id.text6);
                                                if (text6 != null) {
                                                    // Keeps the root, the allow button and the
                                                    // permission text; the remaining views only have to
                                                    // exist.
                                                    this.binding = new SettingPermissionBinding((ConstraintLayout) view, relativeLayout, permissionText);
                                                    relativeLayout.setOnClickListener(this);
                                                    // Leaves the labeled block, skipping both the throw
                                                    // and dismiss().
                                                    break bind;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup fails; for example, a layout missing text5 reports
                // text5's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            dismiss();
        }
        Dialog dialog = this.getDialog();
        // The window is styled only when the dialog already exists and has a window; otherwise
        // this step is skipped.
        if (dialog != null && dialog.getWindow() != null) {
            Dialog currentDialog = this.getDialog();
            if (currentDialog != null) {
                Window window = currentDialog.getWindow();
                if (window != null) {
                    WindowUtils.applyStyle(0, window);
                }
            }
        }
        // The message depends on which of the permissions (codes 4 and 1) are already granted
        if (ConfigFlags.isEnabled()) {
            // With the flag on, no permission is checked and abouve_test is shown.
            SettingPermissionBinding settingPermissionBinding = this.binding;
            if (settingPermissionBinding != null && (textView = settingPermissionBinding.permissionText) != null) {
                textView.setText(R.string.abouve_test);
            }
        } else {
            FragmentActivity activity = getActivity();
            // Code 4 granted and code 1 not granted shows storageon and returns at once.
            if (activity != null && ActivityHelper.isGranted(activity, 4)) {
                FragmentActivity activityAgain = getActivity();
                if (activityAgain != null && !ActivityHelper.isGranted(activityAgain, 1)) {
                    SettingPermissionBinding storageBinding = this.binding;
                    if (storageBinding != null && (textView = storageBinding.permissionText) != null) {
                        textView.setText(R.string.storageon);
                    }
                    SettingPermissionBinding resultBinding = this.binding;
                    return resultBinding != null ? resultBinding.root : null;
                }
            }
            FragmentActivity secondActivity = getActivity();
            // Code 4 not granted and code 1 granted shows abouve_test.
            if (secondActivity != null && !ActivityHelper.isGranted(secondActivity, 4)) {
                FragmentActivity secondActivityAgain = getActivity();
                if (secondActivityAgain != null && ActivityHelper.isGranted(secondActivityAgain, 1)) {
                    SettingPermissionBinding aboveBinding = this.binding;
                    if (aboveBinding != null && (textView = aboveBinding.permissionText) != null) {
                        textView.setText(R.string.abouve_test);
                    }
                    SettingPermissionBinding resultBinding = this.binding;
                    return resultBinding != null ? resultBinding.root : null;
                }
            }
            // Both granted, neither granted, or no activity all fall through to settings3.
            SettingPermissionBinding settingsBinding = this.binding;
            if (settingsBinding != null && (textView = settingsBinding.permissionText) != null) {
                textView.setText(R.string.settings3);
            }
        }
        SettingPermissionBinding rootBinding = this.binding;
        // Null when no binding was ever created, for example on restore.
        return rootBinding != null ? rootBinding.root : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        // Resizes only when a view and a dialog window exist; for a 720 px wide display the width
        // becomes (int)(0.95 × 720) = 684, and the height wraps content (-2).
        if (this.getView() != null) {
            Dialog dialog = this.getDialog();
            if (dialog == null || (window = dialog.getWindow()) == null) {
                return;
            }
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            window.setLayout((int) (0.95f * new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()), -2);
        }
    }

    @Override
    public final void onClick(View v) {
        App app;
        AppOpenManager appOpenManager;
        // A null view or any ID other than AllowBT does nothing.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.AllowBT) {
            // The callback runs before dismiss() and before the ad flag is cleared.
            Function0<Unit> resultSupplier = this.onAllowCallback;
            if (resultSupplier != null) {
                resultSupplier.invoke();
            }
            dismiss();
            Log.e("isAllowedToShowAd", "onClick  " + getContext() + ": ");
            // isAllowedToShowAd is cleared only when the application context is the App instance and
            // it has an appOpenManager; any other context leaves the flag as it was.
            Context context = getContext() != null ? getContext().getApplicationContext() : null;
            if (context instanceof App) {
                app = (App) context;
            } else {
                app = null;
            }
            if (app != null && (appOpenManager = app.appOpenManager) != null) {
                appOpenManager.enabled = false;
            }
        }
    }

    // Forwards a touch that lands inside the allow button to a click on it
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View clickTarget;
        View allowButton;
        Integer rawX;
        Integer rawY;
        if (motionEvent != null) {
            // Screen-relative raw coordinates are truncated to ints, so 99.9 becomes 99.
            rawX = Integer.valueOf((int) motionEvent.getRawX());
        } else {
            rawX = null;
        }
        if (motionEvent != null) {
            rawY = Integer.valueOf((int) motionEvent.getRawY());
        } else {
            rawY = null;
        }
        // The dialog cannot be cancelled during a gesture and becomes cancelable again on
        // ACTION_UP (action 1); a null event keeps it non-cancelable.
        setCancelable(false);
        if ((motionEvent == null || motionEvent.getAction() != 1 ? 0 : 1) != 0) {
            setCancelable(true);
        }
        SettingPermissionBinding settingPermissionBinding = this.binding;
        if (settingPermissionBinding != null) {
            allowButton = settingPermissionBinding.allowButton;
        } else {
            allowButton = null;
        }
        Rect rect = this.touchRect;
        if (allowButton != null) {
            // Local drawing bounds shifted by the screen location; a 200×80 button at (40, 600)
            // becomes (40, 600)-(240, 680), so (100, 650) triggers performClick, and y = 680 does
            // not because the bottom edge is exclusive.
            allowButton.getDrawingRect(rect);
        }
        int[] location = this.touchLocation;
        if (allowButton != null) {
            allowButton.getLocationOnScreen(location);
        }
        rect.offset(location[0], location[1]);
        Boolean inside = null;
        if (rawX != null && rawY != null) {
            // Without an event, inside stays null and never matches TRUE.
            inside = Boolean.valueOf(rect.contains(rawX.intValue(), rawY.intValue()));
        }
        if (Intrinsics.areEqual(inside, Boolean.TRUE)) {
            SettingPermissionBinding clickBinding = this.binding;
            if (clickBinding != null) {
                clickTarget = clickBinding.allowButton;
            } else {
                clickTarget = null;
            }
            if (clickTarget != null) {
                clickTarget.performClick();
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
