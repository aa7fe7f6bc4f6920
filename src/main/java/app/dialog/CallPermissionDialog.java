/*
 * Presents a call-permission prompt as a dialog fragment whose content is built in onCreateDialog
 * and placed in a material alert dialog. onCreateDialog fills binding, and onCreateView then uses
 * it to wire the allow button and return the root view; onDestroyView clears it. Pressing allow
 * runs the optional onAllow callback, dismisses the dialog and switches off the application's
 * AppOpenManager. onTouch maps a raw screen touch onto the allow button and passes it on as a
 * click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.aoa.AppOpenManager;

import ac.voicenote.voicerecorder.audio.R;
import databinding.CallPermissionBinding;

public final class CallPermissionDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set in onCreateDialog and cleared in onDestroyView. Every reader null-checks it.
     */
    public CallPermissionBinding binding;
    public final Function0<Unit> onAllow;
    public final int[] location;
    public final Rect outsideRect;

    public CallPermissionDialog() {
        this(null);
    }

    /**
     * resultSupplier becomes onAllow, the action run when allow is pressed, and may be null.
     */
    public CallPermissionDialog(Function0<Unit> resultSupplier) {
        super();
        this.onAllow = resultSupplier;
        this.outsideRect = new Rect();
        this.location = new int[2];
    }

    /**
     * binding comes from onCreateDialog, which DialogFragment runs before onCreateView, so with a
     * null bundle the allow button gets its listener here. With a saved bundle dismiss() is
     * called and no listener is set.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RelativeLayout relativeLayout;
        if (bundle == null) {
            CallPermissionBinding callPermissionBinding = this.binding;
            // The listener is set only when both the binding and its allow button exist.
            if (callPermissionBinding != null && (relativeLayout = callPermissionBinding.allowBT) != null) {
                relativeLayout.setOnClickListener(this);
            }
        } else {
            dismiss();
        }
        Dialog dialogY0 = this.getDialog();
        if (dialogY0 != null) {
            dialogY0.getWindow();
        }
        CallPermissionBinding callPermissionBinding2 = this.binding;
        // Returns the same root view that onCreateDialog already gave to the alert dialog, or null
        // once the binding is cleared.
        return callPermissionBinding2 != null ? callPermissionBinding2.rootView : null;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the view is handed to the dialog builder rather than to
        // a container.
        View view = getLayoutInflater().inflate(R.layout.callpermision, (ViewGroup) null, false);
        int i2 = R.id.AllowBT;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.AllowBT);
        if (relativeLayout != null) {
            // i2 tracks the id being checked so the exception names the first missing view. Only
            // the root and the allow button are kept in the binding.
            i2 = R.id.permistion_svg;
            if (((ImageView) view.findViewById(R.id.permistion_svg)) != null) {
                i2 = R.id.text1;
                if (((TextView) view.findViewById(R.id.text1)) != null) {
                    i2 = R.id.text2;
                    if (((TextView) view.findViewById(R.id.text2)) != null) {
                        i2 = R.id.text3;
                        if (((TextView) view.findViewById(R.id.text3)) != null) {
                            this.binding = new CallPermissionBinding((ConstraintLayout) view, relativeLayout);
                            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                            CallPermissionBinding binding = this.binding;
                            // checkNotNull throws if binding is null. It was assigned just above,
                            // so this only guards the builder call.
                            Intrinsics.checkNotNull(binding);
                            materialAlertDialogBuilder.setView(binding.rootView);
                            Dialog alertDialog = materialAlertDialogBuilder.create();
                            Window window = alertDialog.getWindow();
                            if (window != null) {
                                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window takes
                                // the full width and its height follows the content.
                                window.setLayout(-1, -2);
                            }

                            return alertDialog;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (numValueOf != null) {
            if (numValueOf.intValue() == R.id.AllowBT) {
                Function0<Unit> resultSupplier = this.onAllow;
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                }
                dismiss();
                // getContext() is read again after dismiss(). A null context makes the ternary
                // below yield null.
                Log.e("isAllowedToShowAd", "onClick  " + getContext() + ": ");
                Context context = getContext() != null ? getContext().getApplicationContext() : null;
                // The ad flag is cleared only after onAllow and d0 have run. When there is no context or
                // its application is not an App, the flag is left unchanged.
                App application = context instanceof App ? (App) context : null;
                AppOpenManager appOpenManager = application != null ? application.appOpenManager : null;
                if (appOpenManager != null) {
                    // enabled is cleared on the application-wide manager, so the effect lasts
                    // beyond this dialog.
                    appOpenManager.enabled = false;
                }
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Integer outsideX = motionEvent != null ? Integer.valueOf((int) motionEvent.getRawX()) : null;
        Integer totalX = motionEvent != null ? Integer.valueOf((int) motionEvent.getRawY()) : null;

        // The dialog cannot be cancelled during the gesture, and ACTION_UP makes it cancelable
        // again.
        setCancelable(false);
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            setCancelable(true);
        }

        // a touch inside the allow button on screen is passed on as a click
        CallPermissionBinding callPermissionBinding = this.binding;
        RelativeLayout relativeLayout = callPermissionBinding != null ? callPermissionBinding.allowBT : null;

        Rect rect = this.outsideRect;
        if (relativeLayout != null) {
            relativeLayout.getDrawingRect(rect);
        }
        int[] iArr = this.location;
        if (relativeLayout != null) {
            relativeLayout.getLocationOnScreen(iArr);
        }
        // Drawing bounds are local, and the offset puts them in the same space as getRawX and
        // getRawY. For example, a 600x120 button at (40, 900) covers (40, 900, 640, 1020).
        rect.offset(iArr[0], iArr[1]);

        // Null when the event was null, and the comparison with TRUE below treats that as outside.
        Boolean ret = (outsideX != null && totalX != null) ? Boolean.valueOf(rect.contains(outsideX, totalX.intValue())) : null;

        if (Intrinsics.areEqual(ret, Boolean.TRUE)) {
            CallPermissionBinding binding = this.binding;
            if (binding != null) {
                RelativeLayout allowBT = binding.allowBT;
                if (allowBT != null) {
                    allowBT.performClick();
                }
            }
        }
        // false leaves the event unconsumed for normal handling.
        return false;
    }


}
