/*
 * Turns a text view into a countdown that shows "Ns" once a second and puts the earlier text back
 * when time runs out. The inner task object drives everything: start records the wall-clock send
 * time in the cache and calls resume with the full period. Resume can also be called with fewer
 * seconds to continue an earlier countdown. The countdown itself uses uptime and posts itself to
 * this view every second until the end time passes.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvetix.lib.util.CacheUtil;

/**
 * SMS code button that counts down 60 seconds after a send. The send time is cached under
 * "sms_time" so a reopened page can resume the countdown.
 */
public class TimingTextView extends AppCompatTextView {
    public static final int SECONDS = 60;

    public final TimingTask task = new TimingTask();
    private CharSequence idleText;
    /**
     * This is an uptimeMillis end time, so it is not affected by changes to the wall clock. 0
     * means no countdown has run.
     */
    private long endTime = 0;

    public TimingTextView(Context context) {
        super(context);
    }

    public TimingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isTiming() {
        return SystemClock.uptimeMillis() < endTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending tick is removed so the task stops posting to a detached view; the text is
        // left as it was.
        removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    public class TimingTask implements Runnable {

        public void start() {
            CacheUtil.getInstance().setProperty("sms_time", System.currentTimeMillis());
            resume(SECONDS);
        }

        public void resume(long seconds) {
            if (!isTiming()) {
                // The idle text is captured only when no countdown is running, so a restart
                // mid-count does not save "45s" as the text to restore.
                idleText = getText();
            }
            // Dropping any queued tick keeps two self-posting chains from running at once.
            removeCallbacks(this);
            endTime = SystemClock.uptimeMillis() + seconds * 1000;
            run();
        }

        @Override
        public void run() {
            // This rounds up to whole seconds: 59001 ms left gives (59001+999)/1000 = 60, and 1 ms
            // left still shows "1s".
            long left = (endTime - SystemClock.uptimeMillis() + 999) / 1000;
            if (left > 0) {
                setText(left + "s");
                postDelayed(this, 1000);
            } else {
                setText(idleText);
            }
        }
    }
}
