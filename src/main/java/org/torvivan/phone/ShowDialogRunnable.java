package org.torvivan.phone;

final class ShowDialogRunnable implements Runnable {

    Start activity;

    ShowDialogRunnable(Start activity) {
        this.activity = activity;
    }

    public void run() {
        android.app.FragmentTransaction ft = activity.getFragmentManager()
                .beginTransaction();

        android.app.Fragment prev = activity.getFragmentManager()
                .findFragmentByTag("cdialog");
        // Removing the fragment tagged cdialog keeps a single copy on screen.
        if (prev != null) {
            ft.remove(prev);
        }
        // Pressing Back then reverses the whole transaction; show() commits it.
        ft.addToBackStack(null);

        // Create and show the dialog.
        StartupDialogFragment newFragment = new StartupDialogFragment();
        newFragment.show(ft, "cdialog");
    }
}
