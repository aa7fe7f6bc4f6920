/*
 * Dialog fragment showing an allow-permission layout whose allow button runs an optional callback
 * and closes the dialog. onCreateView inflates and binds the layout, onStart sizes the window,
 * onClick handles the button, and onTouch turns a touch that lands inside the button's screen area
 * into a click. The binding is held only between onCreateView and onDestroyView, so the click and
 * touch paths check it for null. The callback is fixed at construction; the no-argument
 * constructor leaves it null, so allowing then just dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ac.voicenote.voicerecorder.audio.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.AllowPermissionBinding;
import kotlin.jvm.functions.Function0;
import app.dispatch.WindowUtils;
import kotlin.Unit;

public final class PermissionDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    public AllowPermissionBinding binding;
    /**
     * Scratch rect and coordinate pair reused by onTouch on every event instead of allocating new
     * ones.
     */
    public final Rect dialogBounds;
    public final int[] locationOnScreen;
    public final Function0<Unit> onAllowListener;

    public PermissionDialogFragment() {
        this(null);
    }

    public PermissionDialogFragment(Function0<Unit> resultSupplier) {
        this.onAllowListener = resultSupplier;
        this.dialogBounds = new Rect();
        this.locationOnScreen = new int[2];
    }

    @Override // androidx.fragment.app.n_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        bind:
        {
            // Inflation and binding happen only when no saved state is passed; with a saved state
            // the dialog is dismissed and, with no binding, null is returned as the view.
            if (bundle == null) {
                View inflate = layoutInflater.inflate(R.layout.allowpermision2, viewGroup, false);
                // missingId is updated before each lookup so the exception below names the first
                // required view that was not found.
                int missingId = R.id.AllowBT;
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.AllowBT);

                if (relativeLayout != null) {
                    missingId = R.id.permistion_svg;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.permistion_svg);
                    if (imageView != null) {
                        missingId = R.id.text1;
                        TextView textView = (TextView) inflate.findViewById(R.id.text1);
                        if (textView != null) {
                            missingId = R.id.text2;
                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.text2);
                            if (linearLayout != null) {
                                missingId = R.id.text3;
                                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.text3);
                                if (linearLayout2 != null) {
                                    // Only the root and the allow button are kept in the binding;
                                    // the other views are looked up just to check that they exist.
                                    this.binding = new AllowPermissionBinding((ConstraintLayout) inflate, relativeLayout);
                                    relativeLayout.setOnClickListener(this);
                                    break bind;
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            dismiss();
        }
        Dialog dialog = this.getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            Dialog dialog2 = this.getDialog();
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    WindowUtils.applyToWindow(0, window);
                }
            }
        }

        AllowPermissionBinding binding = this.binding;

        if (binding != null) {
            return binding.root;
        }
        return null;
    }

    @Override // androidx.fragment.app.n_2
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.n_2
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // Width is 95% of the full screen width and height wraps content (-2); on a 1080
                // px wide screen the dialog gets (int)(1080 * 0.95) = 1026 px.
                window.setLayout((int) (new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.95f), -2);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }
        // Clicks from any view other than the allow button are ignored.
        if (viewId != null && viewId == R.id.AllowBT) {
            Function0<Unit> resultSupplier = this.onAllowListener;
            if (resultSupplier != null) {
                resultSupplier.invoke();
            }
            dismiss();
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        Boolean bool = null;

        Number valueOf = event != null ? Integer.valueOf((int) event.getRawX()) : null;
        Number valueOf2 = event != null ? Integer.valueOf((int) event.getRawY()) : null;

        boolean z = false;
        // The dialog is made non-cancelable while a gesture is in progress and cancelable again
        // when it ends with ACTION_UP (1).
        setCancelable(false);
        if (event != null && event.getAction() == 1) {
            z = true;
        }
        if (z) {
            setCancelable(true);
        }
        AllowPermissionBinding bind = this.binding;
        View view2 = bind != null ? bind.allowButton : null;

        Rect rect = this.dialogBounds;
        if (view2 != null) {
            view2.getDrawingRect(rect);
        }
        int[] iArr = this.locationOnScreen;

        if (view2 != null) {
            view2.getLocationOnScreen(iArr);
        }
        // getDrawingRect gives the button's bounds in its own coordinates; shifting them by its
        // on-screen location puts them in the same space as the event's raw coordinates.
        rect.offset(iArr[0], iArr[1]);

        if (valueOf != null) {
            int rawX = valueOf.intValue();

            if (valueOf2 != null) {
                bool = Boolean.valueOf(rect.contains(rawX, valueOf2.intValue()));
            }
        }

        // A touch whose raw point falls inside the button's screen bounds triggers a click on the
        // allow button; bool stays null when the event is null, so nothing happens then.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            AllowPermissionBinding bind2 = this.binding;
            if (bind2 != null) {
                View view4 = bind2.allowButton;
                if (view4 != null) {
                    view4.performClick();
                }
            }
        }
        // Returns false so the touch is not consumed and other handling still sees it.
        return false;
    }
}
