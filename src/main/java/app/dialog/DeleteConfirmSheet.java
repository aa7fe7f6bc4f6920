/*
 * Asks the user to confirm deleting one or more files in a dialog fragment with two buttons. The
 * choice goes to an optional Function1 callback, TRUE for the AllowBT button and FALSE for
 * deleteBT, before the dialog is dismissed. onCreateView inflates the layout into a binding, wires
 * both buttons, applies window flags and chooses singular or plural texts from fileCount. onStart
 * sizes the window while a view exists, and onDestroyView clears the binding. onTouch uses
 * isInside, which shares the outsideRect and location buffers, to pass a screen touch on either
 * button on as a click.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import ac.voicenote.voicerecorder.audio.R;
import app.dispatch.WindowUtils;
import databinding.DeleteSheetBinding;

public final class DeleteConfirmSheet extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    public DeleteSheetBinding binding;
    /**
     * Number of files being deleted. Only whether it exceeds 1 matters, so 0 and 1 both give
     * singular texts.
     */
    public final int fileCount;
    /**
     * Receives TRUE for AllowBT and FALSE for deleteBT, and may be null.
     */
    public final Function1<? super Boolean, Unit> onConfirm;
    public final int[] location;
    public final Rect outsideRect;

    /**
     * Mask 3 has bit 2 set, so this form ends with fileCount 0 and a null onConfirm.
     */
    public DeleteConfirmSheet() {
        this(null, 3);
    }

    public DeleteConfirmSheet(int fileCount, Function1<? super Boolean, Unit> onConfirm) {
        super();
        this.fileCount = fileCount;
        this.onConfirm = onConfirm;
        this.outsideRect = new Rect();
        this.location = new int[2];
    }

    /**
     * Bit 2 of i drops onConfirm, and fileCount is always 0 here. For example, (cb, 0) keeps cb,
     * while (cb, 2) or (cb, 3) gives null.
     */
    public DeleteConfirmSheet(Function1 onConfirm, int i) {
        this(0, (i & 2) != 0 ? null : onConfirm);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflate:
        {
            if (bundle == null) {
                View view = inflater.inflate(R.layout.deletebottom, container, false);
                // i names the view being looked up so the exception reports the first missing one.
                // text3 must be a LinearLayout but is not stored.
                int i = R.id.AllowBT;
                AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.AllowBT);
                if (appCompatButton != null) {
                    i = R.id.deleteBT;
                    AppCompatButton appCompatButton2 = (AppCompatButton) view.findViewById(R.id.deleteBT);
                    if (appCompatButton2 != null) {
                        i = R.id.text1;
                        TextView textView = (TextView) view.findViewById(R.id.text1);
                        if (textView != null) {
                            i = R.id.text2;
                            TextView textView2 = (TextView) view.findViewById(R.id.text2);
                            if (textView2 != null) {
                                i = R.id.text3;
                                if (((LinearLayout) view.findViewById(R.id.text3)) != null) {
                                    this.binding = new DeleteSheetBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, textView, textView2);
                                    // Both buttons share this fragment as their listener, and
                                    // onClick tells them apart by id.
                                    appCompatButton.setOnClickListener(this);
                                    DeleteSheetBinding deleteSheetBinding = this.binding;
                                    if (deleteSheetBinding != null) {
                                        AppCompatButton appCompatButton3 = deleteSheetBinding.deleteBT;
                                        if (appCompatButton3 != null) {
                                            appCompatButton3.setOnClickListener(this);
                                        }
                                    }
                                    break inflate;
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // With a saved bundle the dialog is dismissed and binding stays null, so the text
            // updates below are skipped and null is returned.
            dismiss();
        }
        Dialog dialogY0 = getDialog();
        if (dialogY0 != null && dialogY0.getWindow() != null) {
            Dialog dialogY02 = getDialog();
            if (dialogY02 != null) {
                Window window = dialogY02.getWindow();
                if (window != null) {
                    // Given 0 and the dialog window, only when both the dialog and its window
                    // exist.
                    WindowUtils.setFlags(0, window);
                }
            }
        }
        // plural texts when more than one file is deleted
        if (this.fileCount > 1) {
            DeleteSheetBinding deleteSheetBinding2 = this.binding;
            TextView textView3 = deleteSheetBinding2 != null ? deleteSheetBinding2.text1 : null;
            if (textView3 != null) {
                textView3.setText(R.string.delete_files);
            }
            DeleteSheetBinding deleteSheetBinding3 = this.binding;
            TextView textView4 = deleteSheetBinding3 != null ? deleteSheetBinding3.text2 : null;
            if (textView4 != null) {
                textView4.setText(R.string.are_you_sures);
            }
        } else {
            DeleteSheetBinding deleteSheetBinding4 = this.binding;
            TextView textView5 = deleteSheetBinding4 != null ? deleteSheetBinding4.text1 : null;
            if (textView5 != null) {
                textView5.setText(R.string.delete_file);
            }
            DeleteSheetBinding deleteSheetBinding5 = this.binding;
            TextView textView6 = deleteSheetBinding5 != null ? deleteSheetBinding5.text2 : null;
            if (textView6 != null) {
                textView6.setText(R.string.are_you_sure);
            }
        }
        DeleteSheetBinding deleteSheetBinding6 = this.binding;
        if (deleteSheetBinding6 != null) {
            return deleteSheetBinding6.rootView;
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The window is resized only while the view exists.
        if (getView() != null) {
            Dialog dialogY0 = getDialog();
            if (dialogY0 != null) {
                Window window = dialogY0.getWindow();
                if (window != null) {
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    // 95% of the screen width, height wraps the content
                    float f = ((float) displayMetrics.widthPixels) * 0.95f;
                    float f2 = -2;
                    window.setLayout((int) f, (int) f2);
                }
            }
        }
    }

    /** Whether the raw screen point lies inside the view, or null when a coordinate is missing. */
    public final Boolean isInside(View view, Integer x, Integer y) {
        // rect and location are instance buffers, so each call overwrites the previous result.
        Rect rect = this.outsideRect;
        if (view != null) {
            view.getDrawingRect(rect);
        }
        int[] iArr = this.location;
        if (view != null) {
            view.getLocationOnScreen(iArr);
        }
        // Moves the local drawing bounds into screen space. A button drawn at (0, 0, 500, 140) and
        // located at (60, 1200) becomes (60, 1200, 560, 1340), so a touch at (300, 1250) falls
        // inside.
        rect.offset(iArr[0], iArr[1]);
        // Either null coordinate gives null, which onTouch treats as outside.
        if (x == null || y == null) {
            return null;
        }
        return Boolean.valueOf(rect.contains(x, y));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        Function1<? super Boolean, Unit> function1 = this.onConfirm;
        // AllowBT reports TRUE and deleteBT reports FALSE. Any other id, or a null view, does
        // nothing and keeps the dialog open.
        if (numValueOf != null && numValueOf.intValue() == R.id.AllowBT) {
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
            }
            dismiss();
        } else if (numValueOf != null && numValueOf.intValue() == R.id.deleteBT) {
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            dismiss();
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        Integer numValueOf = event != null ? Integer.valueOf((int) event.getRawX()) : null;
        Integer numValueOf2 = event != null ? Integer.valueOf((int) event.getRawY()) : null;
        // The dialog cannot be cancelled while the gesture runs, and ACTION_UP (action 1) restores
        // that.
        setCancelable(false);
        if (event != null && event.getAction() == 1) {
            setCancelable(true);
        }
        // a touch inside one of the two buttons is passed on as a click
        DeleteSheetBinding deleteSheetBinding = this.binding;
        View view = null;
        // AllowBT is tested first, so a touch inside both rectangles goes to AllowBT.
        if (Intrinsics.areEqual(isInside(deleteSheetBinding != null ? deleteSheetBinding.allowBT : null, numValueOf, numValueOf2), Boolean.TRUE)) {
            DeleteSheetBinding deleteSheetBinding2 = this.binding;
            if (deleteSheetBinding2 != null) {
                view = deleteSheetBinding2.allowBT;
            }
        } else {
            DeleteSheetBinding deleteSheetBinding3 = this.binding;
            if (!Intrinsics.areEqual(isInside(deleteSheetBinding3 != null ? deleteSheetBinding3.deleteBT : null, numValueOf, numValueOf2), Boolean.TRUE)) {
                // A touch outside both buttons returns without a click.
                return false;
            }
            DeleteSheetBinding deleteSheetBinding4 = this.binding;
            if (deleteSheetBinding4 != null) {
                view = deleteSheetBinding4.deleteBT;
            }
        }
        if (view == null) {
            return false;
        }
        // performClick runs onClick, which invokes onConfirm and dismisses the dialog. This
        // happens for every action type, not only ACTION_UP.
        view.performClick();
        // false leaves the event unconsumed.
        return false;
    }
}
