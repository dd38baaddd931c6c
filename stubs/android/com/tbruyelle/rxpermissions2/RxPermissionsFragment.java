/*
 * Stand-in for the RxPermissions library (not served here): the headless Fragment that asks the
 * system for permissions and emits the answer (true when all were granted) to the waiting request.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<PublishSubject<Boolean>> waiting = new SparseArray<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    Observable<Boolean> request(String[] permissions) {
        // request codes of a support fragment must fit in the lower 16 bits
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 0xffff + 1;
        PublishSubject<Boolean> subject = PublishSubject.create();
        // Waiters are keyed by request code here, while the library keys them by permission name.
        waiting.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Boolean> subject = waiting.get(requestCode);
        if (subject == null) {
            return;
        }
        waiting.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
