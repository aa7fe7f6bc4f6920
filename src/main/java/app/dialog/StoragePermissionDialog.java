/*
 * Shows a Material alert dialog built from the storage-permission layout, fills its texts
 * according to the Android version, and turns a tap on its allow button into an optional callback
 * followed by dismissal. onCreateDialog inflates the layout, checks the required views and stores
 * the binding. onCreateView attaches the click listener to that binding, sets the message and
 * permission texts and returns its root. onDestroyView clears the binding, onStart widens the
 * window to 95% of the display width, and onTouch forwards touches on the allow button to onClick
 * through performClick.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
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

import com.elreza.timer.App;

import ac.voicenote.voicerecorder.audio.R;
import app.databinding.SettingStorageBinding;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;

public final class StoragePermissionDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set in onCreateDialog and cleared in onDestroyView; onCreateView and onTouch do nothing to
     * the views while it is null.
     */
    public SettingStorageBinding binding;
    /**
     * Invoked on an allow-button click before dismissal; null when the no-argument constructor is
     * used, so no callback runs.
     */
    public final Function0<Unit> onAllowCallback;
    /**
     * Reused by each onTouch call to hold the allow button's bounds in screen coordinates.
     */
    public final Rect touchRect;
    /**
     * Receives the allow button's on-screen x and y; it keeps 0,0 until a button is measured.
     */
    public final int[] touchLocation;

    public StoragePermissionDialog() {
        this(null);
    }

    public StoragePermissionDialog(Function0<Unit> resultSupplier) {
        this.onAllowCallback = resultSupplier;
        this.touchRect = new Rect();
        this.touchLocation = new int[2];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RelativeLayout relativeLayout;
        TextView textView;
        TextView storageText;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no saved state, the listener goes on the allow button of the binding that
        // onCreateDialog stored; without a binding nothing is attached.
        if (bundle == null) {
            SettingStorageBinding clickBinding = this.binding;
            if (clickBinding != null) {
                relativeLayout = clickBinding.allowButton;
            } else {
                relativeLayout = null;
            }
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(this);
            }
        } else {
            // A non-null bundle skips the listener and runs dismiss(); the texts are still
            // set below.
            dismiss();
        }
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow();
        }
        SettingStorageBinding textBinding = this.binding;
        if (textBinding != null) {
            textView = textBinding.messageText;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The message text is set the same way on every version; only permissionText depends
            // on the SDK level.
            textView.setText(getString(R.string.permistiontext));
        }
        // Android 13 and later use the audio media permission instead of storage access
        if (Build.VERSION.SDK_INT >= 33) {
            SettingStorageBinding audioBinding = this.binding;
            if (audioBinding != null) {
                storageText = audioBinding.permissionText;
            } else {
                storageText = null;
            }
            if (storageText != null) {
                storageText.setText(getString(R.string.storageaudio));
            }
        } else {
            SettingStorageBinding storageBinding = this.binding;
            if (storageBinding != null) {
                storageText = storageBinding.permissionText;
            } else {
                storageText = null;
            }
            if (storageText != null) {
                // Below API 33 the permission text is storageon.
                storageText.setText(getString(R.string.storageon));
            }
        }
        SettingStorageBinding rootBinding = this.binding;
        // The same root that onCreateDialog gave the builder, or null when there is no binding.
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
        // Runs only when a view and a dialog window exist; for a 1440 px wide display the width
        // becomes (int)(0.95 × 1440) = 1368, and the height wraps content (-2).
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
    public final Dialog onCreateDialog(Bundle bundle) {
        // Inflated without a parent; each lookup first records its ID in missingId, so a failure
        // names the exact view that is missing.
        View view = getLayoutInflater().inflate(R.layout.settingstoragepermision, (ViewGroup) null, false);
        int missingId = R.id.AllowBT;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.AllowBT);
        if (relativeLayout != null) {
            missingId = R.id.permisstion;
            TextView textView = (TextView) view.findViewById(R.id.permisstion);
            if (textView != null) {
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
                                            // Keeps the root, the allow button, the permission
                                            // text and text2; the other views are only checked to
                                            // exist.
                                            this.binding = new SettingStorageBinding((ConstraintLayout) view, relativeLayout, textView, text2);
                                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                                            SettingStorageBinding binding = this.binding;
                                            Intrinsics.checkNotNull(binding);
                                            builder.setView(binding.root);
                                            Dialog dialog = builder.create();
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; onStart
                                                // later narrows the width.
                                                window.setLayout(-1, -2);
                                            }
                                            return dialog;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; a layout without permistion_svg reports that ID's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onClick(View view) {
        AppOpenManager appOpenManager;
        // A null view or a view other than AllowBT makes the click a no-op.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.AllowBT) {
            // Order: optional callback, then dismiss(), then isAllowedToShowAd is cleared
            // if the application context is the App with an appOpenManager.
            Function0<Unit> resultSupplier = this.onAllowCallback;
            if (resultSupplier != null) {
                resultSupplier.invoke();
            }
            dismiss();
            Log.e("isAllowedToShowAd", "onClick  " + getContext() + ": ");
            // No context yields no App, so nothing is cleared.
            Context context = getContext() != null ? getContext().getApplicationContext() : null;
            App app = context instanceof App ? (App) context : null;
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
            // Raw screen coordinates are cast to int, dropping the fraction, so 512.4 becomes 512.
            rawX = Integer.valueOf((int) motionEvent.getRawX());
        } else {
            rawX = null;
        }
        if (motionEvent != null) {
            rawY = Integer.valueOf((int) motionEvent.getRawY());
        } else {
            rawY = null;
        }
        // Cancelation is blocked for every event and restored only on ACTION_UP (action 1); a null
        // event keeps it blocked.
        setCancelable(false);
        if ((motionEvent == null || motionEvent.getAction() != 1 ? 0 : 1) != 0) {
            setCancelable(true);
        }
        SettingStorageBinding settingStorageBinding = this.binding;
        if (settingStorageBinding != null) {
            allowButton = settingStorageBinding.allowButton;
        } else {
            allowButton = null;
        }
        Rect rect = this.touchRect;
        if (allowButton != null) {
            // The local rect plus the screen position gives screen bounds; a 400×100 button at
            // (60, 1200) becomes (60, 1200)-(460, 1300), so (300, 1250) is inside and forwards a
            // click.
            allowButton.getDrawingRect(rect);
        }
        int[] location = this.touchLocation;
        if (allowButton != null) {
            allowButton.getLocationOnScreen(location);
        }
        rect.offset(location[0], location[1]);
        Boolean inside = null;
        if (rawX != null && rawY != null) {
            // A null event leaves inside null, so no click is forwarded.
            inside = Boolean.valueOf(rect.contains(rawX.intValue(), rawY.intValue()));
        }
        if (Intrinsics.areEqual(inside, Boolean.TRUE)) {
            SettingStorageBinding clickBinding = this.binding;
            if (clickBinding != null) {
                clickTarget = clickBinding.allowButton;
            } else {
                clickTarget = null;
            }
            if (clickTarget != null) {
                clickTarget.performClick();
            }
        }
        // Always returns false, leaving the touch for the view's own handling.
        return false;
    }
}
