/*
 * Shows a two-button confirm dialog and reports the answer through a callback. onCreateView
 * inflates the layout, requires four child views, builds the binding, registers this fragment as
 * the click listener of both buttons, and picks singular or plural texts from selectedCount. A
 * click on either button invokes resultCallback with true or false and then dismisses the dialog.
 * onTouch hit-tests raw screen coordinates against each button and forwards hits through
 * performClick, sharing touchRect and screenLocation with isPointInView.
 */
package app.dialog;

import ac.voicenote.voicerecorder.audio.R;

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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import ads.internal.DeleteDialogBinding;
import app.dispatch.WindowUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation dialog for deleting one or more files.
 */
public final class DeleteDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * May be null, as with the no-argument constructor; clicks then only dismiss.
     */
    public final Function1<? super Boolean, Unit> resultCallback;
    /**
     * Only a value above 1 selects the plural strings; 0, 1 and negatives all give the singular
     * ones.
     */
    public final int selectedCount;

    /**
     * Reused scratch state for isPointInView: the button's drawing rectangle is written here and
     * then shifted by the screen location, so no Rect is allocated per touch.
     */
    public final Rect touchRect;
    public final int[] screenLocation;

    /**
     * Null until a full bind in onCreateView and again after onDestroyView; every later access
     * checks for null.
     */
    public DeleteDialogBinding binding;

    /**
     * @param selectedCount number of selected files; more than one shows the plural texts
     * @param resultCallback receives true when deletion is confirmed, false when cancelled
     */
    public DeleteDialogFragment(final int selectedCount, final Function1<? super Boolean, Unit> resultCallback) {
        this.selectedCount = selectedCount;
        this.resultCallback = resultCallback;

        touchRect = new Rect();
        screenLocation = new int[2];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // On a restored instance no view is inflated or bound; the dialog is dismissed, and the
        // rest of the method runs against whatever binding holds.
        if (savedInstanceState == null) {
            final View view = inflater.inflate(R.layout.deletebottomtrash, container, false);

            bind:
            {
                // missingId always names the view about to be looked up, so any null lookup drops
                // out of the nested ifs to the throw with that ID; only the full chain reaches
                // break bind and skips it.
                int missingId = R.id.AllowBT;
                final CardView allowButton = (CardView) view.findViewById(R.id.AllowBT);
                if (allowButton != null) {
                    missingId = R.id.cancel_BT;
                    final CardView cancelButton = (CardView) view.findViewById(R.id.cancel_BT);
                    if (cancelButton != null) {
                        missingId = R.id.text1;
                        final TextView titleText = (TextView) view.findViewById(R.id.text1);
                        if (titleText != null) {
                            missingId = R.id.text2;
                            final TextView messageText = (TextView) view.findViewById(R.id.text2);
                            if (messageText != null) {
                                binding = new DeleteDialogBinding(
                                        (ConstraintLayout) view
                                        , allowButton
                                        , cancelButton
                                        , titleText
                                        , messageText
                                );

                                allowButton.setOnClickListener(this);

                                if (binding != null) {
                                    final View cancel = (CardView) binding.cancelButton;
                                    if (cancel != null) {
                                        cancel.setOnClickListener(this);
                                    }
                                }
                                break bind;
                            }
                        }
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            dismiss();
        }

        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            final Dialog dialog2 = this.getDialog();
            if (dialog2 != null) {
                final Window window2 = dialog2.getWindow();
                if (window2 != null) WindowUtils.configure(0, window2);
            }
        }

        // For example a count of 3 shows delete_files and are_you_sures, while 1 shows delete_file
        // and are_you_sure.
        if (selectedCount > 1) {
            if (binding != null && binding.titleText != null) {
                ((TextView) binding.titleText).setText(R.string.delete_files);
            }
            if (binding != null && binding.messageText != null) {
                ((TextView) binding.messageText).setText(R.string.are_you_sures);
            }
        } else {
            if (binding != null && binding.titleText != null) {
                ((TextView) binding.titleText).setText(R.string.delete_file);
            }
            if (binding != null && binding.messageText != null) {
                ((TextView) binding.messageText).setText(R.string.are_you_sure);
            }
        }

        // Returns null when no binding was built, as on the restored path.
        return (binding != null) ? (ConstraintLayout) binding.root : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding lets the inflated views be released; the touch and text code treat
        // null as no view.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (this.getView() != null) {
            /*
             * Set width to 95%
             */
            final Dialog dialog = this.getDialog();
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    final DisplayMetrics display_metrics = Resources.getSystem().getDisplayMetrics();
                    // Width is 95% of the full display width from system metrics, truncated to
                    // int: 1080 pixels gives 1026; height wraps the content.
                    window.setLayout(
                            (int) (new Rect(0, 0, display_metrics.widthPixels, display_metrics.heightPixels).width() * 0.95f),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }
            }
        }
    }

    /**
     * Returns whether the screen point lies inside the view, or null when a coordinate is missing.
     */
    public final Boolean isPointInView(final View view, final Integer x, final Integer y) {
        // touchRect and screenLocation are only refreshed for a non-null view.
        if (view != null) {
            view.getDrawingRect(touchRect);
        }
        if (view != null) {
            view.getLocationOnScreen(screenLocation);
        }
        // Converts the local drawing rectangle to screen coordinates: a rect (0,0,200,80) at
        // screen location (100,500) becomes (100,500,300,580), so a raw point (150,520) is inside.
        touchRect.offset(screenLocation[0], screenLocation[1]);
        return (x != null && y != null) ? touchRect.contains(x, y) : null;
    }

    @Override
    public final void onClick(final View view) {
        // Buttons are matched by view ID, so a null view or any other ID does nothing.
        final Integer id = (view != null) ? view.getId() : null;

        if (id != null && id.intValue() == R.id.AllowBT) {
            // Pass (true) when delete

            if (resultCallback != null) resultCallback.invoke(Boolean.TRUE);

            final Dialog dialog = this.getDialog();
            if (dialog != null) dialog.dismiss();
        } else if (id != null && id.intValue() == R.id.cancel_BT) {
            // Pass (false) when dismiss

            if (resultCallback != null) resultCallback.invoke(Boolean.FALSE);

            final Dialog dialog = this.getDialog();
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Despite their names these hold the raw screen x and y of the event, matching the
        // screen-based rectangle built in isPointInView.
        final Integer width = (event != null) ? (int) event.getRawX() : null;
        final Integer height = (event != null) ? (int) event.getRawY() : null;

        // Every event first makes the dialog non-cancelable; only ACTION_UP turns cancelation back
        // on, so it stays off while a gesture is in progress.
        setCancelable(false);

        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            setCancelable(true);
        }

        // The allow button is tested first, so a point inside both rectangles clicks only allow;
        // performClick goes through onClick, which invokes the callback and dismisses.
        if (Intrinsics.areEqual(isPointInView((binding != null) ? (CardView) binding.allowButton : null, width, height), Boolean.TRUE)) {
            if (binding != null && binding.allowButton != null) {
                ((CardView) binding.allowButton).performClick();
            }
        } else if (Intrinsics.areEqual(isPointInView((binding != null) ? (CardView) binding.cancelButton : null, width, height), Boolean.TRUE)) {
            if (binding != null && binding.cancelButton != null) {
                ((CardView) binding.cancelButton).performClick();
            }
        }

        // Returning false leaves the event unconsumed, so other handling of the touch still runs.
        return false;
    }

    /**
     * Gives a count of 0, so the singular texts, and a null callback.
     */
    public DeleteDialogFragment() {
        this(0, null);
    }
}
