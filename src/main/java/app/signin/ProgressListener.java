package app.signin;

import app.functional.Function1;

import t7.b_2;
import t7.c_2;

import zb.k_2;

public final class ProgressListener implements c_2 {
    public final long durationMs;
    public Function1<? super Float, k_2> listener;

    public ProgressListener(long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * A null progressInfo counts as state 0 and is ignored. Only state 4 reports progress.
     */
    @Override
    public final void a(b_2 progressInfo) {
        int state;
        if (progressInfo != null) {
            state = progressInfo.a;
        } else {
            state = 0;
        }

        if (state != 0) {
            switch(state) {
                case 4:
                    long durationMs = this.durationMs;
                    // A duration of zero or less gives 0 and avoids dividing by zero. For example,
                    // m=2500 and durationMs=10000 give 25.0.
                    float progressPercent = durationMs > 0 ? ((float) progressInfo.m / durationMs) * 100.0F : 0.0F;
                    progressPercent = b2.a_2.i(progressPercent, 0.0F, 100.0F);
                    if (listener != null) {
                        listener.accept(progressPercent);
                    }
                    break;
            }
        }

    }

}
