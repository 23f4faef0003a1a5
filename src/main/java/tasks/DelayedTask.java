/*
 * Runs a step for a DialogClickListener when invoked later. Only action 1 does anything,
 * dismissing the listener's dialog; any other value does nothing.
 */
package tasks;

import app.ui.handlers.DialogClickListener;

/**
 * Runs a dialog step after a delay. Action 1 dismisses the listener's dialog.
 */
public final class DelayedTask implements Runnable {
    private final DialogClickListener listener;
    private final int action;

    public DelayedTask(DialogClickListener listener, int action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void run() {
        if(action == 1) listener.dialog.dismiss();
    }
}
