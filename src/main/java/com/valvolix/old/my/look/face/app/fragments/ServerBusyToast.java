/*
 * Shows a long server-busy toast through the load task's fragment activity; the task posts it to
 * the UI thread when JSON parsing throws.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.widget.Toast;

class ServerBusyToast implements Runnable {
    final BackgroundFragment.BackgroundLoadTask task;

    ServerBusyToast(BackgroundFragment.BackgroundLoadTask backgroundLoadTask) {
        task = backgroundLoadTask;
    }

    public void run() {
        Toast.makeText(task.fragment.getActivity(), "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
