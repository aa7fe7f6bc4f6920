/*
 * Shows a single-button permission prompt. onCreateView inflates the layout, looks up five
 * required children through z_2.j, builds the binding and registers this fragment as the allow
 * button's click listener. A click on that button calls onAllowClick.get() and then d0(false,
 * false). onTouch hit-tests the event's raw screen point against the allow button and forwards a
 * hit through performClick; on API 33 and above the description text is replaced by the
 * newpermistionabove string.
 */
package app.dialog;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.z_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.dispatch.WindowUtils;
import app.functional.ResultSupplier;
import app.ui2.BackKeyListener;
import base.Unit;
import databinding.PermissionDialogBinding;
import internal.Intrinsics;
import util.BackgroundExecutor;

/**
 * Dialog asking the user to allow a permission.
 */
public final class PermissionDialogFragment2 extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    public static final int stable = 0;
    /**
     * Set only by a full bind in onCreateView and cleared in H(); all later reads check for null.
     */
    public PermissionDialogBinding binding;
    /**
     * Its result is ignored; null, as from the no-argument constructor, skips the call.
     */
    public final ResultSupplier<Unit> onAllowClick;
    /**
     * Scratch state reused by onTouch to turn the button's drawing rectangle into screen
     * coordinates without a new Rect per event.
     */
    public final Rect touchRect;
    public final int[] screenLocation;

    public PermissionDialogFragment2() {
        this(null);
    }

    /**
     * @param onAllowClick invoked when the allow button is clicked
     */
    public PermissionDialogFragment2(final ResultSupplier<Unit> onAllowClick) {
        this.onAllowClick = onAllowClick;

        touchRect = new Rect();
        screenLocation = new int[2];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        // With saved state nothing is inflated or bound and d0(false, false) is called instead;
        // the method then continues with the existing binding value.
        if (savedInstanceState == null) {
            final View view = inflater.inflate(R.layout.settingallowpermision, container, false);

            bind:
            {
                // missingId is updated before each lookup, so a null result falls through to the
                // throw naming exactly the view that was missing.
                int missingId = R.id.AllowBT;
                final View allowButton = (RelativeLayout) z_2.j(view, R.id.AllowBT);
                if (allowButton != null) {
                    missingId = R.id.permistion_svg;
                    final ImageView permissionImage = (ImageView) z_2.j(view, R.id.permistion_svg);
                    if (permissionImage != null) {
                        missingId = R.id.text1;
                        final TextView titleText = (TextView) z_2.j(view, R.id.text1);
                        if (titleText != null) {
                            missingId = R.id.text3;
                            final ConstraintLayout contentLayout = (ConstraintLayout) z_2.j(view, R.id.text3);
                            if (contentLayout != null) {
                                missingId = R.id.text4;
                                final TextView descriptionText = (TextView) z_2.j(view, R.id.text4);
                                if (descriptionText != null) {
                                    binding = new PermissionDialogBinding(
                                            (ConstraintLayout) view
                                            , allowButton
                                            , permissionImage
                                            , titleText
                                            , contentLayout
                                            , descriptionText
                                    );

                                    allowButton.setOnClickListener(this);
                                    break bind;
                                }
                            }
                        }
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            d0(false, false);
        }

        // The key listener and window setup are applied only when y0 is non-null.
        if (this.y0 != null) {
            this.y0.setOnKeyListener(new BackKeyListener(1, this));
        }

        if (this.y0 != null && this.y0.getWindow() != null) {
            final Dialog dialog2 = this.y0;
            if (dialog2 != null) {
                final Window window2 = dialog2.getWindow();
                if (window2 != null) WindowUtils.configure(0, window2);
            }
        }

        final int executorState = BackgroundExecutor.state;

        // Below API 33 the description keeps the text from the layout.
        if (Build.VERSION.SDK_INT >= 33) {
            if (binding != null && binding.descriptionText != null) {
                ((TextView) binding.descriptionText).setText(this.r(R.string.newpermistionabove));
            }
        }

        // Returns null when no binding exists, as on the saved-state path.
        return (binding != null) ? (ConstraintLayout) binding.root : null;
    }

    @Override
    public final void H() {
        T = true;

        // Later touch handling sees a null binding and then finds no button to click.
        binding = null;
    }

    @Override
    public final void P() {
        super.P();

        /*
         * Set width to 95%
         */
        final Dialog dialog = this.y0;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final DisplayMetrics display_metrics = Resources.getSystem().getDisplayMetrics();
                // Width is 95% of the display width from system metrics: a 720-pixel-wide screen
                // gives 684; height wraps the content.
                window.setLayout(
                        (int) (new Rect(0, 0, display_metrics.widthPixels, display_metrics.heightPixels).width() * 0.95f),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        final Integer id = (view != null) ? view.getId() : null;

        if (id != null && id.intValue() == R.id.AllowBT) {
            // The supplier runs before d0(false, false) is called.
            if (onAllowClick != null) onAllowClick.get();

            this.d0(false, false);
        }
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Despite the names these are the raw screen x and y of the event.
        final Integer width = (event != null) ? (int) event.getRawX() : null;
        final Integer height = (event != null) ? (int) event.getRawY() : null;

        // g0 gets false on every event and true again only on ACTION_UP, so during a gesture the
        // last call passes false until the finger lifts.
        g0(false);

        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            g0(true);
        }

        // Check whether the touch lies inside the allow button on screen
        final View allowButton = (binding != null) ? (RelativeLayout) binding.allowButton : null;
        if (allowButton != null) {
            allowButton.getDrawingRect(touchRect);
        }
        if (allowButton != null) {
            allowButton.getLocationOnScreen(screenLocation);
        }
        // Offsetting by the on-screen position maps the local rect to screen space: (0,0,300,120)
        // at (50,900) becomes (50,900,350,1020), so a raw point (200,950) counts as inside.
        touchRect.offset(screenLocation[0], screenLocation[1]);
        Boolean inside = null;
        // A null event leaves inside null, which never equals TRUE, so nothing is clicked.
        if (width != null && height != null) {
            inside = touchRect.contains(width, height);
        }

        if (Intrinsics.areEqual(inside, Boolean.TRUE)) {
            if (binding != null && binding.allowButton != null) {
                ((RelativeLayout) binding.allowButton).performClick();
            }
        }

        // Returning false leaves the event unconsumed.
        return false;
    }
}
