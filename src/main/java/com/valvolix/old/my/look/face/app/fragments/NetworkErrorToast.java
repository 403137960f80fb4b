/*
 * Shows a long network-error toast through the load task's enclosing fragment activity; the task
 * posts it to the UI thread when the fetch returns null.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final BackgroundFragment.BackgroundLoadTask task;

    NetworkErrorToast(BackgroundFragment.BackgroundLoadTask backgroundLoadTask) {
        task = backgroundLoadTask;
    }

    public void run() {
        Toast.makeText(task.fragment.getActivity(), "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
