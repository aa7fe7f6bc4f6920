/*
 * Shows a Material alert dialog built from the call-setting permission layout and turns a tap on
 * its allow button into an optional callback followed by dismissal. onCreateDialog inflates the
 * layout, checks each required view and stores the binding. onCreateView then reads that binding
 * to attach the click listener and return its root, and onDestroyView clears it. onStart widens
 * the window to 95% of the system display width. onTouch forwards touches that land on the allow
 * button to onClick through performClick, reusing touchRect and touchLocation on every call.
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

import com.elreza.timer.App;

import ac.voicenote.voicerecorder.audio.R;
import app.viewbinding.CallSettingPermissionBinding;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;

public final class CallPermissionDialog2 extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set in onCreateDialog and cleared in onDestroyView; onCreateView and onTouch null-check it,
     * so calls made while it is null change no views.
     */
    public CallSettingPermissionBinding binding;
    /**
     * Invoked once per allow-button click, before dismissal; the no-argument constructor leaves it
     * null, so an instance built that way runs no callback.
     */
    public final Function0<Unit> onAllowCallback;
    /**
     * Scratch rect that onTouch overwrites with the allow button's bounds, then shifts into screen
     * coordinates.
     */
    public final Rect touchRect;
    /**
     * Receives the allow button's on-screen x and y; with no button it keeps its previous values,
     * starting at 0,0.
     */
    public final int[] touchLocation;

    public CallPermissionDialog2() {
        this(null);
    }

    public CallPermissionDialog2(Function0<Unit> resultSupplier) {
        this.onAllowCallback = resultSupplier;
        this.touchRect = new Rect();
        this.touchLocation = new int[2];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RelativeLayout relativeLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no saved state, the listener goes on the allow button held by the binding that
        // onCreateDialog stored; if there is no binding, nothing is attached.
        if (bundle == null) {
            CallSettingPermissionBinding binding = this.binding;
            if (binding != null) {
                relativeLayout = (RelativeLayout) binding.allowButton;
            } else {
                relativeLayout = null;
            }
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(this);
            }
        } else {
            // A non-null bundle sets no listener and runs dismiss() instead.
            dismiss();
        }
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow();
        }
        CallSettingPermissionBinding rootBinding = this.binding;
        // Returns the same root that onCreateDialog passed to the builder, or null when there is
        // no binding.
        return rootBinding != null ? (ConstraintLayout) rootBinding.root : null;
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
        // Resizes only when a view exists and the dialog has a window; otherwise the MATCH_PARENT
        // width set in onCreateDialog stays.
        if (this.getView() != null) {
            Dialog dialog = this.getDialog();
            if (dialog == null || (window = dialog.getWindow()) == null) {
                return;
            }
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // The width is 95% of the display width and the height wraps content (-2); for a 1080
            // px wide display the width is (int)(0.95 × 1080) = 1026.
            window.setLayout((int) (0.95f * new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()), -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Inflated without a parent; missingId is updated before each lookup, so the first lookup
        // that fails is the one the exception below names.
        View view = getLayoutInflater().inflate(R.layout.callsettingpermision, (ViewGroup) null, false);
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
                                            // Only the root and the allow button are kept; the
                                            // other views only have to exist.
                                            this.binding = new CallSettingPermissionBinding((ConstraintLayout) view, relativeLayout);
                                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                                            CallSettingPermissionBinding binding = this.binding;
                                            Intrinsics.checkNotNull(binding);
                                            builder.setView((ConstraintLayout) binding.root);
                                            Dialog dialog = builder.create();
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; onStart
                                                // later narrows the width to 95% of the display.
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
        // Reached when any lookup returns null; for example, a layout without text3 produces a
        // message ending in text3's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onClick(View view) {
        AppOpenManager appOpenManager;
        // A null view or any ID other than AllowBT makes the click do nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.AllowBT) {
            // The callback runs first, then dismiss(), then the ad flag is cleared, and the
            // flag only for an App context with an appOpenManager.
            Function0<Unit> resultSupplier = this.onAllowCallback;
            if (resultSupplier != null) {
                resultSupplier.invoke();
            }
            dismiss();
            Log.e("isAllowedToShowAd", "onClick  " + getContext() + ": ");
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
            // Raw coordinates are screen-relative and the cast truncates toward zero, so 250.7
            // becomes 250.
            rawX = Integer.valueOf((int) motionEvent.getRawX());
        } else {
            rawX = null;
        }
        if (motionEvent != null) {
            rawY = Integer.valueOf((int) motionEvent.getRawY());
        } else {
            rawY = null;
        }
        // The dialog is not cancelable while a gesture is in progress and becomes cancelable again
        // only on ACTION_UP (action 1); a null event leaves it not cancelable.
        setCancelable(false);
        if ((motionEvent == null || motionEvent.getAction() != 1 ? 0 : 1) != 0) {
            setCancelable(true);
        }
        CallSettingPermissionBinding callSettingPermissionBinding = this.binding;
        if (callSettingPermissionBinding != null) {
            allowButton = (RelativeLayout) callSettingPermissionBinding.allowButton;
        } else {
            allowButton = null;
        }
        Rect rect = this.touchRect;
        if (allowButton != null) {
            // getDrawingRect gives local bounds and the offset below adds the screen position; a
            // 300×120 button at (100, 800) becomes (100, 800)-(400, 920), so (250, 850) is inside,
            // while x = 400 falls outside because the right edge is exclusive.
            allowButton.getDrawingRect(rect);
        }
        int[] location = this.touchLocation;
        if (allowButton != null) {
            allowButton.getLocationOnScreen(location);
        }
        rect.offset(location[0], location[1]);
        Boolean inside = null;
        // A null event leaves inside null, which never equals TRUE, so no click is forwarded.
        if (rawX != null && rawY != null) {
            inside = Boolean.valueOf(rect.contains(rawX.intValue(), rawY.intValue()));
        }
        if (Intrinsics.areEqual(inside, Boolean.TRUE)) {
            CallSettingPermissionBinding clickBinding = this.binding;
            if (clickBinding != null) {
                clickTarget = (RelativeLayout) clickBinding.allowButton;
            } else {
                clickTarget = null;
            }
            if (clickTarget != null) {
                clickTarget.performClick();
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // itself.
        return false;
    }
}
